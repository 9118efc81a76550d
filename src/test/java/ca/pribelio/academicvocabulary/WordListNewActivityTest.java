/*
 * Exercises the own-words screen, which open() reaches through the main screen's button, keeping
 * the main activity for database queries and reopening. Helpers find rows by name in the adapter,
 * tap them, type into the filter box, and touch the side bar at a letter's slot. The tests check
 * the session that Start writes, the refusal when nothing is checked, sort order and section
 * headers, filtering with its empty label, and side-bar jumps.
 */
package ca.pribelio.academicvocabulary;

import static ca.pribelio.academicvocabulary.MainActivityTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import ca.pribelio.academicvocabulary.comm.indexlistview.IndexedItem;
import ca.pribelio.academicvocabulary.comm.indexlistview.SideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WordListNewActivityTest extends AppTestSupport {

	/**
	 * Set by open(); tests query its database and click it again to reopen the screen.
	 */
	MainActivity main;

	WordListNewActivity open() {
		main = start(MainActivity.class);
		click(main, R.id.btn_own_words_main);
		return (WordListNewActivity) startNext(main);
	}

	static int positionOf(WordListNewActivity activity, String word) {
		for (int i = 0; i < activity.adapter.getCount(); i++) {
			if (((IndexedItem) activity.adapter.getItem(i)).getName().equals(word)) {
				return i;
			}
		}
		// A missing word fails the test with that word's name rather than yielding a bad position.
		throw new AssertionError("no row " + word);
	}

	static void tapRow(WordListNewActivity activity, String word) {
		tapRow(activity.wordListView, positionOf(activity, word));
	}

	static void filter(WordListNewActivity activity, String text) {
		((TextView) activity.findViewById(R.id.filter_edit)).setText(text);
		settle();
	}

	@Test
	public void pickedWordsBecomeTheSession() {
		WordListNewActivity activity = open();
		assertEquals(MainActivityTest.listSize(R.array.vocabulary_NAWL), activity.adapter.getCount());
		tapRow(activity, "matrix");
		tapRow(activity, "cohort");
		tapRow(activity, "velocity");
		// The second tap unchecks velocity, so the count stays at two.
		tapRow(activity, "velocity");
		assertEquals("2 selected", text(activity, R.id.btn_selected_word_wordlistnew));
		click(activity, R.id.btn_selected_word_wordlistnew);
		assertEquals("cohort\nmatrix", ShadowToast.getTextOfLatestToast());

		click(activity, R.id.btn_start_wordlistnew);
		assertEquals(2, count(main.database, "select count(*) from AvbWord where IsInScrambledSession = 1 and Word in ('matrix', 'cohort')"));
		assertEquals(2, count(main.database, "select count(*) from AvbWord where IsInScrambledSession = 1"));
		assertTrue(startNext(activity) instanceof ScrambledLettersActivity);
	}

	@Test
	public void startWithNoneCheckedOpensNothing() {
		WordListNewActivity activity = open();
		tapRow(activity, "matrix");
		click(activity, R.id.btn_start_wordlistnew);
		// Takes the activity started by the first Start off the queue, so the null check below
		// sees only what the second Start does.
		shadowOf(activity).getNextStartedActivity();
		click(main, R.id.btn_own_words_main);
		activity = (WordListNewActivity) startNext(main);
		click(activity, R.id.btn_start_wordlistnew);
		assertEquals("Choose your words first", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// The refused Start leaves the earlier session in place, with matrix still flagged.
		assertEquals(1, count(main.database, "select count(*) from AvbWord where IsInScrambledSession = 1 and Word = 'matrix'"));
	}

	@Test
	public void sectionsAreSortedWithTheirTitleOnTheFirstRow() {
		WordListNewActivity activity = open();
		// The empty string sorts before any non-empty name, so the first row always passes; the
		// strict comparison also rules out duplicate names.
		String previous = "";
		for (int i = 0; i < activity.adapter.getCount(); i++) {
			IndexedItem item = (IndexedItem) activity.adapter.getItem(i);
			assertTrue(previous.compareTo(item.getName()) < 0);
			// The section is the name's first letter in upper case, so matrix falls under M.
			assertEquals(item.getName().substring(0, 1).toUpperCase(), item.getSection());
			previous = item.getName();
		}
		ListView list = activity.wordListView;
		// Only a section's first row shows its catalog header: row 0 shows A and row 1 hides its
		// header.
		TextView first = (TextView) list.getChildAt(0).findViewById(R.id.catalog);
		TextView second = (TextView) list.getChildAt(1).findViewById(R.id.catalog);
		assertEquals("A", first.getText().toString());
		assertTrue(first.isShown());
		assertFalse(second.isShown());
		assertEquals("A", text(activity, R.id.title_layout_catalog));
	}

	@Test
	public void filterNarrowsTheListAndShowsTheEmptyLabel() {
		WordListNewActivity activity = open();
		tapRow(activity, "matrix");
		filter(activity, "matr");
		assertEquals(1, activity.adapter.getCount());
		// A check made before filtering is still set afterwards.
		assertTrue(((android.widget.CheckBox) activity.wordListView.getChildAt(0).findViewById(R.id.check)).isChecked());
		filter(activity, "zzz");
		assertEquals(0, activity.adapter.getCount());
		assertTrue(shown(activity, R.id.title_layout_no_friends));
		filter(activity, "");
		assertFalse(shown(activity, R.id.title_layout_no_friends));
		// Clearing the filter brings back the full list.
		assertEquals(MainActivityTest.listSize(R.array.vocabulary_NAWL), activity.adapter.getCount());
	}

	static void touch(SideBar sideBar, String letter) {
		// The bar is split into 27 equal slots, A to Z and then #, and y is the middle of the
		// letter's slot: S is index 18, so on a 540-pixel bar y = 18.5 * 540 / 27 = 370.
		int index = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf(letter);
		float y = (index + 0.5f) * sideBar.getHeight() / 27;
		long now = SystemClock.uptimeMillis();
		// A single ACTION_DOWN at x 5 is the whole touch; no up event is sent.
		sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
		settle();
	}

	@Test
	public void theSideBarJumpsToALettersSection() {
		WordListNewActivity activity = open();
		SideBar sideBar = (SideBar) activity.findViewById(R.id.sidrbar);
		touch(sideBar, "S");
		assertEquals("S", text(activity, R.id.dialog));
		assertTrue(shown(activity, R.id.dialog));
		// This holds only if simulation is the first S word.
		assertEquals(positionOf(activity, "simulation"), activity.wordListView.getFirstVisiblePosition());
		assertEquals("S", text(activity, R.id.title_layout_catalog));
		touch(sideBar, "Z");
		// After Z is touched, the list stays at the S section.
		assertEquals(positionOf(activity, "simulation"), activity.wordListView.getFirstVisiblePosition());
	}
}
