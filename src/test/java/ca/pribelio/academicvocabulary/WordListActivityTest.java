/*
 * Drives the word-list screen end to end: it is opened by an explicit intent that must resolve
 * through the manifest, jumped to a letter through the side index, and given two checked rows.
 * Start must then flag exactly those words in the database and open the scrambled-letters screen.
 * tapRow finds a row by its text and passes its position to the positional overload.
 */
package ca.pribelio.academicvocabulary;

import static ca.pribelio.academicvocabulary.MainActivityTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WordListActivityTest extends AppTestSupport {

	/**
	 * The word must be an adapter item, because the scan ends only on a match; items are compared
	 * to the String with equals.
	 */
	static void tapRow(ListView list, String word) {
		int position = 0;
		while (!list.getAdapter().getItem(position).equals(word)) {
			position++;
		}
		tapRow(list, position);
	}

	/** The host starts the screen from its manifest entry; Start makes the checked words the session. */
	@Test
	public void checkedWordsBecomeTheSession() {
		MainActivity main = start(MainActivity.class);
		Intent intent = new Intent().setClassName(main, WordListActivity.class.getName());
		// Fails here, before any start, if the manifest has no entry for the screen.
		assertNotNull(main.getPackageManager().resolveActivity(intent, 0));
		WordListActivity activity = (WordListActivity) start(intent);
		assertEquals(MainActivityTest.listSize(R.array.vocabulary_NAWL), activity.wordListView.getCount());

		LinearLayout sideIndex = (LinearLayout) activity.findViewById(R.id.side_index);
		for (int i = 0; i < sideIndex.getChildCount(); i++) {
			if (((TextView) sideIndex.getChildAt(i)).getText().equals("p")) {
				sideIndex.getChildAt(i).performClick();
			}
		}
		settle();
		// After the p entry is clicked, the top visible row starts with p.
		assertEquals("p", ((String) activity.wordListView.getItemAtPosition(activity.wordListView.getFirstVisiblePosition())).substring(0, 1));

		tapRow(activity.wordListView, "paradigm");
		tapRow(activity.wordListView, "cohort");
		assertEquals("2 selected words", text(activity, R.id.btn_selected_word_wordlist));
		click(activity, R.id.btn_selected_word_wordlist);
		// cohort is listed first even though paradigm was tapped first.
		assertEquals("cohort\nparadigm", ShadowToast.getTextOfLatestToast());

		click(activity, R.id.btn_start_wordlist);
		assertEquals(2, count(main.database, "select count(*) from AvbWord where IsInScrambledSession = 1 and Word in ('paradigm', 'cohort')"));
		// With the previous check, this shows that only those two words are flagged.
		assertEquals(2, count(main.database, "select count(*) from AvbWord where IsInScrambledSession = 1"));
		ScrambledLettersActivity next = (ScrambledLettersActivity) startNext(activity);
		// Either flagged word may come up first, so both are accepted.
		assertTrue(next.currentWord.equals("paradigm") || next.currentWord.equals("cohort"));
	}
}
