/*
 * Robolectric tests of the scrambled-letters exercise, each started from the main screen's
 * random-words button with a chosen session size. Helpers press letter buttons by their text, read
 * the colour of the last typed letter, read a word's ScrambledScore, and record what media players
 * are given. The tests cover wrong and right letters, backspace, reset and hint, and the scores
 * saved for a solved word. They also cover moving to the next word and going home, the speaker
 * button for each list, and the printed PDF of the unit.
 */
package ca.pribelio.academicvocabulary;

import static ca.pribelio.academicvocabulary.MainActivityTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ScrambledLettersActivityTest extends AppTestSupport {

	/**
	 * Kept so tests can query the database through the main screen and resume it after the
	 * session.
	 */
	ActivityController<MainActivity> main;

	/** A scrambled session of the given size, started from the main screen's random words. */
	ScrambledLettersActivity session(int size) {
		main = Robolectric.buildActivity(MainActivity.class).setup();
		settle();
		main.get().randomWordsPicker.setValue(size);
		click(main.get(), R.id.btn_random_words_main);
		return (ScrambledLettersActivity) startNext(main.get());
	}

	/**
	 * Only enabled buttons match, because a pressed letter button is disabled. For a repeated
	 * letter, each press therefore takes the next button that shows it, and an AssertionError
	 * means none is left.
	 */
	static Button letterButton(ScrambledLettersActivity activity, char letter) {
		for (int i = 0; i < activity.letterLayout.getChildCount(); i++) {
			Button button = (Button) activity.letterLayout.getChildAt(i);
			if (button.isEnabled() && button.getText().toString().equals(String.valueOf(letter))) {
				return button;
			}
		}
		throw new AssertionError("no letter " + letter);
	}

	static void type(ScrambledLettersActivity activity, String letters) {
		for (char letter : letters.toCharArray()) {
			letterButton(activity, letter).performClick();
		}
		settle();
	}

	static int lastColor(ScrambledLettersActivity activity) {
		Spanned typed = (Spanned) activity.typedText.getText();
		// Takes the colour of the last span that covers the final typed character.
		ForegroundColorSpan[] spans = typed.getSpans(typed.length() - 1, typed.length(), ForegroundColorSpan.class);
		return spans[spans.length - 1].getForegroundColor();
	}

	int score(String word) {
		// Reuses count(), which reads the first column of the first row, to read the score.
		return count(main.get().database, "select ScrambledScore from AvbWord where Word = '" + word + "'");
	}

	/** The data sources that media players are given from now on, each playable. */
	static List<DataSource> recordPlayback() {
		List<DataSource> played = new ArrayList<DataSource>();
		// Every data source a player receives is recorded and given a 500 ms duration with no
		// preparation delay, so playback can go ahead.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo(500, 0);
		});
		return played;
	}

	@Test
	public void solvingAWordSavesItsScoreAndOffersNext() {
		List<DataSource> played = recordPlayback();
		ScrambledLettersActivity activity = session(2);
		String word = activity.currentWord;
		assertEquals("current unit: 1 / 2 words", text(activity, R.id.txt_unit_progress_scrambledletters));
		assertEquals(word.length(), activity.letterLayout.getChildCount());

		// Looks for a letter that differs from the word's first letter, so typing it first is
		// wrong. If every letter equals the first, wrong stays 0.
		char wrong = 0;
		for (char letter : word.toCharArray()) {
			if (letter != word.charAt(0)) {
				wrong = letter;
				break;
			}
		}
		Button wrongButton = letterButton(activity, wrong);
		wrongButton.performClick();
		// A wrong letter is still typed: it shows in red and its button is disabled. Backspace
		// removes it and enables the button again.
		assertFalse(wrongButton.isEnabled());
		assertEquals(activity.getResources().getColor(R.color.avb_red_main), lastColor(activity));
		click(activity, R.id.btn_backspace_scrambledletters);
		assertEquals("", text(activity, R.id.txt_letters_scrambledletters));
		assertTrue(wrongButton.isEnabled());

		// A correct first letter shows in blue, and reset clears the typed text.
		type(activity, word.substring(0, 1));
		assertEquals(activity.getResources().getColor(R.color.avb_blue_main), lastColor(activity));
		click(activity, R.id.btn_reset_scrambledletters);
		assertEquals("", text(activity, R.id.txt_letters_scrambledletters));

		type(activity, word);
		assertEquals("Correct!", ShadowToast.getTextOfLatestToast());
		// Solving without a hint saves 10, and by now exactly one data source has reached a media
		// player. Next shows and the hint button hides.
		assertEquals(10, score(word));
		assertEquals(1, played.size());
		assertTrue(shown(activity, R.id.btn_next_scrambledletters));
		assertFalse(shown(activity, R.id.btn_hint_scrambledletters));
	}

	@Test
	public void aHintScoresFive() {
		ScrambledLettersActivity activity = session(1);
		String word = activity.currentWord;
		type(activity, word.substring(0, 1));
		click(activity, R.id.btn_hint_scrambledletters);
		// The hint adds the next correct letter, so after one typed letter the text shows two.
		// Solving after a hint saves 5 instead of 10.
		assertEquals(word.substring(0, 2), text(activity, R.id.txt_letters_scrambledletters));
		type(activity, word.substring(2));

		assertEquals(5, score(word));
	}

	@Test
	public void nextThenHomeEndsTheSession() {
		ScrambledLettersActivity activity = session(2);
		type(activity, activity.currentWord);
		// Next moves to word 2 of 2 and shows the hint button again.
		click(activity, R.id.btn_next_scrambledletters);
		assertEquals("current unit: 2 / 2 words", text(activity, R.id.txt_unit_progress_scrambledletters));
		assertTrue(shown(activity, R.id.btn_hint_scrambledletters));
		type(activity, activity.currentWord);
		// Solving the last word shows the completed label in place of Next.
		assertTrue(shown(activity, R.id.txt_completed_scrambledletters));
		assertFalse(shown(activity, R.id.btn_next_scrambledletters));

		// Home finishes only this screen and clears every word's session flag. On the main
		// screen's next resume Continue is hidden and both solved words count as exercised.
		click(activity, R.id.btn_go_home_scrambledletters);
		assertTrue(activity.isFinishing());
		assertFalse(main.get().isFinishing());
		assertEquals(0, count(main.get().database, "select count(*) from AvbWord where IsInScrambledSession = 1"));
		main.pause().resume();
		settle();
		assertFalse(shown(main.get(), R.id.btn_previous_exercise_main));
		assertEquals("I have exercised 2 / " + MainActivityTest.listSize(R.array.vocabulary_NAWL) + " words.",
				text(main.get(), R.id.txt_app_progress_main));
	}

	@Test
	public void theSpeakerShowsOnlyForAListWithAudio() {
		List<DataSource> played = recordPlayback();
		ScrambledLettersActivity activity = session(1);
		assertTrue(shown(activity, R.id.ibtn_speaker_scrambledletters));
		click(activity, R.id.ibtn_speaker_scrambledletters);
		assertEquals(1, played.size());

		// Once NGSL is marked selected, the same session reopened through Continue hides the
		// speaker.
		main.get().database.execSQL("UPDATE AvbVocabulary SET IsSelected = (Name = 'NGSL')");
		main.pause().resume();
		settle();
		click(main.get(), R.id.btn_previous_exercise_main);
		assertFalse(shown(startNext(main.get()), R.id.ibtn_speaker_scrambledletters));
	}

	@Test
	public void printWritesTheUnitAsAPdfInDownloads() throws Exception {
		ScrambledLettersActivity activity = session(3);
		// The print menu item writes the PDF and names the file on the second line of the dialog's
		// message.
		shadowOf(activity).clickMenuItem(R.id.action_print_scrambledletters);
		settle();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Create PDF", shadowOf(dialog).getTitle().toString());
		String message = shadowOf(dialog).getMessage().toString();
		String name = message.split("\n")[1];
		// The name is "AVB_", 8 digits, an underscore, 6 digits and ".pdf".
		assertTrue(name, name.matches("AVB_\\d{8}_\\d{6}\\.pdf"));
		File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
		PdfReader reader = new PdfReader(pdf.getPath());
		String text = new PdfTextExtractor(reader).getTextFromPage(1);
		reader.close();

		assertTrue(text, text.contains("Academic Vocabulary Buster"));
		for (int row = 0; row < 3; row++) {
			String word = (String) activity.sessionWords.get(row);
			// Row n starts with "n." and runs to the next line break.
			String line = text.substring(text.indexOf((row + 1) + ".")).split("\n")[0];
			// Removing the number, spaces and underscores leaves the printed letters. Sorted, they
			// must equal the word's sorted letters, so "matrix" printed as "t r a m x i" passes
			// because both give "aimrtx".
			char[] printed = line.replaceAll("^\\d+\\.|[ _]", "").toCharArray();
			char[] letters = word.toCharArray();
			Arrays.sort(printed);
			Arrays.sort(letters);
			assertEquals(line, new String(letters), new String(printed));
		}
	}
}
