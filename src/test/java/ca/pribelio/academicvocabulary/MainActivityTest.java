/*
 * Robolectric tests of the main screen. They cover the first run through the launcher intent,
 * switching vocabulary through the spinner's confirmation dialog, starting a random-word session,
 * continuing a saved session, and the buttons that open other screens. listSize, count and
 * chooseInSpinner are static helpers that the other test classes import. Each test checks the
 * app's database through activity.database and the visible views, after settle() lets the app's
 * worker threads finish.
 */
package ca.pribelio.academicvocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

	/**
	 * Sizes come from the string-array resources, so the expected counts follow the lists packaged
	 * with the app.
	 */
	static int listSize(int arrayId) {
		return RuntimeEnvironment.getApplication().getResources().getStringArray(arrayId).length;
	}

	/**
	 * Returns the first column of the first row as an int. It serves count(*) queries here and
	 * single scores in the scrambled tests. The query needs at least one row.
	 */
	static int count(SQLiteDatabase database, String sql) {
		Cursor cursor = database.rawQuery(sql, null);
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		return count;
	}

	/** The start: the manifest's launcher loads NAWL on a first run and shows the first screen. */
	@Test
	public void startShowsFirstScreen() {
		// Starting from the package's launch intent also checks that the manifest names
		// MainActivity as the launcher.
		MainActivity activity = (MainActivity) start(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("ca.pribelio.academicvocabulary"));
		// Prints each visible text and spinner item, one per line, to the test output.
		System.out.println(screen(activity));

		assertEquals("I have exercised 0 / " + listSize(R.array.vocabulary_NAWL) + " words.", text(activity, R.id.txt_app_progress_main));
		assertEquals(listSize(R.array.vocabulary_NAWL), count(activity.database, "select count(*) from AvbWord"));
		assertEquals("New Academic Word List (NAWL)", activity.vocabularySpinner.getItemAtPosition(0));
		assertEquals("New General Service List (NGSL)", activity.vocabularySpinner.getItemAtPosition(1));
		assertFalse(shown(activity, R.id.progressbar_layout_main));
		assertTrue(shown(activity, R.id.pick_layout_main));
		assertFalse(shown(activity, R.id.btn_previous_exercise_main));
	}

	static AlertDialog chooseInSpinner(MainActivity activity, int position) {
		// Selecting a position does not switch lists at once; it opens a confirmation dialog that
		// the caller answers.
		activity.vocabularySpinner.setSelection(position);
		settle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Vocabulary Change", shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	@Test
	public void changeVocabularyYesLoadsTheOtherList() {
		MainActivity activity = start(MainActivity.class);
		chooseInSpinner(activity, 1).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();

		assertEquals("I have exercised 0 / " + listSize(R.array.vocabulary_NGSL) + " words.", text(activity, R.id.txt_app_progress_main));
		assertEquals(1, count(activity.database, "select count(*) from AvbWord where Word = 'government'"));
		assertEquals(1, count(activity.database, "select count(*) from AvbVocabulary where IsSelected = 1 and Name = 'NGSL'"));
		assertTrue(shown(activity, R.id.pick_layout_main));
		assertFalse(shown(activity, R.id.progressbar_layout_main));
	}

	@Test
	public void changeVocabularyNoKeepsTheList() {
		MainActivity activity = start(MainActivity.class);
		chooseInSpinner(activity, 1).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		settle();

		// Answering no also moves the spinner back to NAWL at position 0.
		assertEquals(0, activity.vocabularySpinner.getSelectedItemPosition());
		assertEquals(1, count(activity.database, "select count(*) from AvbVocabulary where IsSelected = 1 and Name = 'NAWL'"));
		assertEquals(1, count(activity.database, "select count(*) from AvbWord where Word = 'hypothesis'"));
	}

	@Test
	public void randomWordsStartASessionOfThePickedSize() {
		MainActivity activity = start(MainActivity.class);
		assertEquals(10, activity.randomWordsPicker.getValue());
		// Picking 3 must mark exactly 3 words as in the session before the scrambled screen
		// starts.
		activity.randomWordsPicker.setValue(3);
		click(activity, R.id.btn_random_words_main);

		assertEquals(3, count(activity.database, "select count(*) from AvbWord where IsInScrambledSession = 1"));
		assertTrue(startNext(activity) instanceof ScrambledLettersActivity);
	}

	@Test
	public void randomWordsWithNoneLeftSayTheListIsFinished() {
		MainActivity activity = start(MainActivity.class);
		// A solved word scores 10, so with every score at 10 no word is left to draw, and the
		// button shows a toast instead of starting a screen.
		activity.database.execSQL("UPDATE AvbWord SET ScrambledScore = 10");
		click(activity, R.id.btn_random_words_main);

		assertEquals("You have finished the selected list", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void continueShowsOnlyWithASessionAndReopensIt() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		settle();
		MainActivity activity = controller.get();
		// Marking a word as in session, then pausing and resuming, is enough for the main screen
		// to show Continue and reopen that word.
		activity.database.execSQL("UPDATE AvbWord SET IsInScrambledSession = 1 WHERE Word = 'matrix'");
		controller.pause().resume();
		settle();

		assertTrue(shown(activity, R.id.btn_previous_exercise_main));
		click(activity, R.id.btn_previous_exercise_main);
		ScrambledLettersActivity scrambled = (ScrambledLettersActivity) startNext(activity);
		assertEquals("matrix", scrambled.currentWord);

		// Solving the only word and going back ends the session, so after the next resume Continue
		// is hidden.
		ScrambledLettersActivityTest.type(scrambled, "matrix");
		scrambled.onBackPressed();
		controller.pause().resume();
		settle();
		assertFalse(shown(activity, R.id.btn_previous_exercise_main));
	}

	@Test
	public void ownWordsAndManageButtonsOpenTheirScreens() {
		MainActivity activity = start(MainActivity.class);
		click(activity, R.id.btn_own_words_main);
		// Each click asks for one activity, and startNext starts it so its type can be checked.
		assertTrue(startNext(activity) instanceof WordListNewActivity);
		click(activity, R.id.btn_mange_own_words_main);
		assertTrue(startNext(activity) instanceof EditOwnListActivity);
	}
}
