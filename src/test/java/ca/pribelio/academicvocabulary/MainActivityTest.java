package ca.pribelio.academicvocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

	static int nawlSize() {
		return RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.vocabulary_NAWL).length;
	}

	/** The start: the launcher loads NAWL on a first run and shows the first screen. */
	@Test
	public void startShowsFirstScreen() {
		MainActivity activity = start(MainActivity.class);
		System.out.println(screen(activity));

		assertEquals("I have exercised 0 / " + nawlSize() + " words.", text(activity, R.id.txt_app_progress_main));
		assertEquals("New Academic Word List (NAWL)", activity.vocabularySpinner.getItemAtPosition(0));
		assertEquals("New General Service List (NGSL)", activity.vocabularySpinner.getItemAtPosition(1));
		assertFalse(shown(activity, R.id.progressbar_layout_main));
		assertTrue(shown(activity, R.id.pick_layout_main));
		assertFalse(shown(activity, R.id.btn_previous_exercise_main));
	}
}
