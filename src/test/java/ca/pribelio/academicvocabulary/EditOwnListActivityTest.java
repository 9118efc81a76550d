/*
 * Robolectric tests of the own-list screen reached from the main screen. They cover importing a
 * text file from external storage, the file dialog's entries, deleting lists behind a
 * confirmation, and how an own list appears on the main screen. open() writes a text list and
 * another file, builds MainActivity through its controller, clicks the manage button and starts
 * the screen that click asked for. importFile and deleteAnswering drive the dialogs, then call
 * settle() so the worker threads and the looper finish before assertions read the database or
 * views.
 */
package ca.pribelio.academicvocabulary;

import static ca.pribelio.academicvocabulary.MainActivityTest.chooseInSpinner;
import static ca.pribelio.academicvocabulary.MainActivityTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.widget.EditText;

import ca.pribelio.academicvocabulary.comm.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditOwnListActivityTest extends AppTestSupport {

	/**
	 * Kept so a test can pause and resume the main screen after lists change on this one.
	 */
	ActivityController<MainActivity> main;

	EditOwnListActivity open() throws IOException {
		write("bio.txt", "cell\ngene\ntissue");
		// A file the file dialog must leave out, which importFile asserts.
		write("notes.pdf", "not a list");
		main = Robolectric.buildActivity(MainActivity.class).setup();
		settle();
		click(main.get(), R.id.btn_mange_own_words_main);
		return (EditOwnListActivity) startNext(main.get());
	}

	static void write(String name, String content) throws IOException {
		// Files go in the external storage root, where importFile finds them in the dialog by
		// name.
		FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), name));
		out.write(content.getBytes("UTF-8"));
		out.close();
	}

	/** Choose file, then pick the named entry in the file dialog. */
	static void importFile(EditOwnListActivity activity, String description, String name) {
		((EditText) activity.findViewById(R.id.edit_new_list_name_edit)).setText(description);
		click(activity, R.id.btn_choose_file);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The name must be among the items, since indexOf gives -1 otherwise.
		List<CharSequence> items = Arrays.asList(shadowOf(dialog).getItems());
		assertFalse(items.contains("notes.pdf"));
		shadowOf(dialog).clickOnItem(items.indexOf(name));
		settle();
	}

	static void deleteAnswering(EditOwnListActivity activity, int button) {
		click(activity, R.id.btn_delete_list);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Vocabulary Delete", shadowOf(dialog).getTitle().toString());
		// button is an AlertDialog constant: BUTTON_POSITIVE answers yes, BUTTON_NEGATIVE answers
		// no.
		dialog.getButton(button).performClick();
		settle();
	}

	@Test
	public void importCopiesAndRegistersAList() throws IOException {
		EditOwnListActivity activity = open();
		importFile(activity, "Biology", "bio.txt");

		assertEquals("Add Successfully", ShadowToast.getTextOfLatestToast());
		assertTrue(shown(activity, R.id.layout_new_vocabulary_edit));
		// The list takes the file name without ".txt", and the file's three lines count as three
		// words.
		assertEquals("bio", text(activity, R.id.txt_new_vocabulary_edit));
		assertEquals("3", text(activity, R.id.txt_number_words_edit));
		// The spinner entry reads "description (name)".
		assertEquals("Biology (bio)", activity.ownListSpinner.getSelectedItem());
		// The import stores a copy of the list in the app's internal files under the list name.
		assertTrue(activity.getFileStreamPath("bio").exists());
		assertEquals(1, count(activity.database, "select count(*) from AvbVocabulary where Name = 'bio' and IsCustomized = 1"));
	}

	@Test
	public void anEmptyDescriptionTakesTheName() throws IOException {
		EditOwnListActivity activity = open();
		importFile(activity, "", "bio.txt");
		assertEquals("bio (bio)", activity.ownListSpinner.getSelectedItem());
	}

	@Test
	public void anExistingNameAddsNothing() throws IOException {
		EditOwnListActivity activity = open();
		importFile(activity, "Biology", "bio.txt");
		ShadowToast.reset();
		// Rewriting bio.txt before the second import shows that the import changed nothing: there
		// is still one row and one spinner entry, and the stored copy keeps the first contents.
		write("bio.txt", "other");
		importFile(activity, "Other", "bio.txt");

		assertEquals(0, ShadowToast.shownToastCount());
		assertEquals(1, count(activity.database, "select count(*) from AvbVocabulary where Name = 'bio'"));
		assertEquals(1, activity.ownListSpinner.getCount());
		assertEquals("cell\ngene\ntissue", new FileUtils(activity).readInternalFile("bio", activity));
	}

	@Test
	public void deleteRemovesTheFileAndRowOnlyOnYes() throws IOException {
		EditOwnListActivity activity = open();
		write("chem.txt", "acid\r\nbase");
		importFile(activity, "Biology", "bio.txt");
		importFile(activity, "Chemistry", "chem.txt");
		// Position 0 is Biology, so both deletes below act on it.
		activity.ownListSpinner.setSelection(0);

		// Answering no leaves both lists.
		deleteAnswering(activity, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(2, activity.ownListSpinner.getCount());
		deleteAnswering(activity, AlertDialog.BUTTON_POSITIVE);

		assertFalse(activity.getFileStreamPath("bio").exists());
		assertEquals(0, count(activity.database, "select count(*) from AvbVocabulary where Name = 'bio'"));
		assertEquals(Arrays.asList("Chemistry (chem)"), activity.vocabularyNames);
		// Chemistry is now the only list, so deleting it leaves the spinner empty.
		deleteAnswering(activity, AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, activity.ownListSpinner.getCount());
	}

	@Test
	public void aStartFolderThatCannotBeListedOffersOnlyTheWayUp() throws IOException {
		EditOwnListActivity activity = open();
		// With a plain file named DIR in the storage root, the dialog offers nothing but "..".
		write("DIR", "a file, not a folder");
		click(activity, R.id.btn_choose_file);
		assertEquals(Arrays.asList(".."), Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
	}

	@Test
	public void anOwnListLoadsOnTheMainScreenAndDeletingItBringsBackNawl() throws IOException {
		EditOwnListActivity activity = open();
		importFile(activity, "Biology", "bio.txt");
		// After a pause and resume, the main screen lists the own list at position 2, after NAWL
		// and NGSL.
		main.pause().resume();
		settle();
		MainActivity home = main.get();
		assertEquals("Biology (bio)", home.vocabularySpinner.getItemAtPosition(2));

		// Answering yes makes the own list's three words the main screen's vocabulary.
		chooseInSpinner(home, 2).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("I have exercised 0 / 3 words.", text(home, R.id.txt_app_progress_main));
		assertEquals(1, count(home.database, "select count(*) from AvbWord where Word = 'tissue'"));

		// Deleting the selected own list marks NAWL as selected again, and the main screen shows
		// NAWL's size after its next resume.
		deleteAnswering(activity, AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, count(home.database, "select count(*) from AvbVocabulary where IsSelected = 1 and Name = 'NAWL'"));
		main.pause().resume();
		settle();
		assertEquals("I have exercised 0 / " + MainActivityTest.listSize(R.array.vocabulary_NAWL) + " words.", text(home, R.id.txt_app_progress_main));
	}
}
