/*
 * Runs the scrambled-letters exercise: each remaining session word is shown as a shuffled row of
 * one-letter buttons that the user presses in order. onCreate opens the database and starts
 * ReadWordsRunnable with scrambledHandler. loadSessionWords fills sessionWords with every word
 * flagged for the session, in random order, and fills remainingWords with those not yet completed.
 * Each press disables its button, records it in typedButtons and colors the typed letter by
 * comparing it with currentWord at the same position. On a full match, checkCompletion starts
 * ScoreUpdateTask and plays audio, and nextWord later drops the head of remainingWords and loads
 * the next word.
 */
package ca.pribelio.academicvocabulary;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import ca.pribelio.academicvocabulary.comm.BaseActivity;
import ca.pribelio.academicvocabulary.comm.DatabaseHelper;
import ca.pribelio.academicvocabulary.comm.GoogleAnalyticsApp;
import ca.pribelio.academicvocabulary.comm.TrackerName;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Scrambled-letters exercise over the words flagged IsInScrambledSession. Words are loaded on a
 * background thread and returned through scrambledHandler.
 */
public class ScrambledLettersActivity extends BaseActivity {

	FlowLayout letterLayout;
	TextView typedText;
	TextView completedText;
	TextView unitProgressText;
	Button hintButton;
	Button backspaceButton;
	Button resetButton;
	Button nextButton;
	Button homeButton;
	ImageButton speakerButton;
	
	/**
	 * letterButtons holds one button per letter of currentWord. typedButtons holds the pressed
	 * buttons in order, one per character in typedText, so the two can be unwound together.
	 */
	ArrayList letterButtons;
	ArrayList typedButtons;
	
	/**
	 * sessionWords is the whole session and sets the progress total. remainingWords holds the
	 * words not yet completed, and its head is the word that nextWord loads.
	 */
	ArrayList sessionWords;
	ArrayList remainingWords;
	
	String currentWord;
	float density;
	/**
	 * Starts at 10; nextWord resets it to 10 and showHint sets it to 5.
	 */
	int revealCount = 10;
	
	Boolean hasAudio = false;
	
	Handler scrambledHandler;

	DatabaseHelper databaseHelper;
	SQLiteDatabase database;

	/**
	 * Starts this screen from any Context with a plain explicit Intent.
	 */
	public static void launch(Context c) {
	    Intent intent = new Intent(c, ScrambledLettersActivity.class);
	    c.startActivity(intent);
	}
	
	// reset
	final void resetTyping(){
		typedText.setText("");

		// Only pressed buttons are re-enabled; buttons never pressed are already enabled.
		for (Button ib : (ArrayList<Button>) typedButtons) {
			ib.setEnabled(true);
		}
		typedButtons.clear();
	}
	
	// type letters
	final void typeLetter(View v){
		typedButtons.add((Button)v);
		String buttonText = ((Button)v).getText().toString();
		String typedLetters = typedText.getText().toString();
		
		((Button)v).setEnabled(false);
		
		Spannable span = new SpannableString(buttonText);
		
		// One button exists per letter and each press disables its button, so the typed text is
		// shorter than currentWord here and charAt stays in range. For example, with "data" and
		// "da" typed, pressing "t" matches charAt(2) and the letter is colored blue.
		if(buttonText.equals(currentWord.charAt(typedLetters.length()) + "")){
			span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.avb_blue_main)), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}else{
			span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.avb_red_main)), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		
		typedText.append(span);
		checkCompletion();
	}
	
	// Draw Paragraph
	final void drawText(PdfContentByte canvas, float x, float y, String paragraph, BaseFont font, int fontSize) {
		// beginText and endText must enclose the font, position and showText calls of the PDF text
		// block.
		canvas.beginText();
		canvas.setFontAndSize(font, fontSize);
		canvas.moveText(x, y );
		canvas.showText(paragraph.trim());
		canvas.endText();
	}
	
	// play audio
	final void playAudio(String word){
		String fName = word + ".mp3";
		
		// play sound
		MediaPlayer player = new MediaPlayer();
	    try {
	    	// The asset is looked up as the word plus ".mp3". A missing or unreadable asset makes
	    	// openFd throw, and the catch releases the player without playing.
	    	AssetFileDescriptor afd = getAssets().openFd(fName);
	    	// Assign current audio item data to the player
	    	player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
	                         afd.getLength());
	    	afd.close();
		   player.prepare();
		   
		   if( !player.isPlaying() )
			   player.start();
		}catch (Exception e) {
			e.printStackTrace();
			player.release();
		}
		
		// The completion listener is attached even when prepare failed; that player was released
		// above and never started.
		player.setOnCompletionListener(new ReleasePlayerListener(this, player));
	}
	
	// show dialog
	final void showMessageDialog(String title, String content){
		// Show dialog
		new MaterialDialog.Builder(this)
				    .titleColorRes(R.color.avb_red_dark)
				    .title(title)
				    .content(content)
				    .positiveColorRes(R.color.avb_red_dark)
			        .positiveText("OK")
			        .show();
	}
	
	// delete last letter
	final void deleteLastLetter(){
		if(typedText.getText().length() > 0){
			// Removes the last character together with the last pressed button. After a hint, this
			// also removes revealed letters, because showHint puts their buttons into
			// typedButtons.
			typedText.setText(typedText.getText().subSequence(0, typedText.getText().length() - 1));
			
			((Button)typedButtons.get(typedButtons.size() - 1)).setEnabled(true);
			typedButtons.remove(typedButtons.size() - 1);
		}
	}
	
	// Load Word
	final void loadWord(String newWord){
		// Runs before the lists change, so the count reflects remainingWords as it is when the
		// word loads.
		updateUnitProgress();
		
		// Remove everything
		letterLayout.removeAllViews();
		
		currentWord = newWord;
		
		typedButtons = new ArrayList();
		letterButtons = new ArrayList();
		
		ArrayList scrambledLetters = shuffleLetters(currentWord);
		
		// Converts 50dp to pixels, with +0.5 rounding before the int cast: density 2.0 gives 100.5
		// and then 100, and density 1.5 gives 75.5 and then 75.
		int dimension = (int) (50 * density + 0.5);

		for(int i = 0; i < scrambledLetters.size(); i++){
			Button letterButton = new Button(this);
			
			letterButton.setId(i + 1);  // View ids must be > 0
			FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(dimension, dimension);
			
			letterButton.setLayoutParams(layoutParams); 
			letterButton.setText((String)scrambledLetters.get(i));
			letterButton.setOnClickListener(new ScrambledLettersClickListener(this));
			letterLayout.addView(letterButton);
			
			letterButtons.add(letterButton);
		}
	}
	
	// Scramble letters
	final ArrayList shuffleLetters(String word){
		// Break string to array
		String [] letters = word.split("");
		// A word with repeated letters keeps each copy, so "data" gives four buttons d, a, t, a in
		// shuffled order.
		ArrayList letterArray = new ArrayList<String>(Arrays.asList(letters));
		// Drop the leading empty entry that split("") yields on some runtimes
		if(!letterArray.isEmpty() && "".equals(letterArray.get(0))){
			letterArray.remove(0);
		}
		
		Collections.shuffle(letterArray);
		
		// Return shuffled array list
		return letterArray;
	}

	// Show Hint - reveal the typed letters up to the next correct one
	final void showHint(){
		revealCount = 5;
		
		// Reveals one letter past what was typed, capped at the word length. With "data" and "dx"
		// typed, revealSize is 3 and the text becomes "dat", so the wrong letter is replaced.
		int revealSize = Math.min(typedText.getText().toString().length() + 1, currentWord.length());
		
		Spannable span = new SpannableString(currentWord.substring(0, revealSize));
		span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.avb_blue_main)), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	 
		typedText.setText(span);
		typedButtons.clear();
		
		// All buttons are re-enabled first. Then, for each revealed character, the first enabled
		// button with that letter is disabled and recorded, so repeated letters use separate
		// buttons.
		for (Button ib : (ArrayList<Button>) letterButtons) {
			ib.setEnabled(true);
		}
		
		for(int i = 0; i < revealSize; i++){
			for (Button ib : (ArrayList<Button>) letterButtons) {
				if(ib.getText().equals(currentWord.charAt(i) + "") && ib.isEnabled() == true){
					ib.setEnabled(false);
					
					typedButtons.add(ib);				
					break;
				}
			}
		}
		
		// A hint that reveals the whole word completes it just as typing would.
		checkCompletion();
	}

	// Next Word
	final void nextWord(){
		revealCount = 10;
		
		// checkCompletion shows the next button only when more than one word remains, so after
		// this removal the list still has a head to load.
		remainingWords.remove(0);
		typedText.setText("");
		
		loadWord( (String) remainingWords.get(0) );
		
		hintButton.setVisibility(View.VISIBLE);
		backspaceButton.setVisibility(View.VISIBLE);
		resetButton.setVisibility(View.VISIBLE);
		nextButton.setVisibility(View.GONE);
	}
	
	// start session update
	final void startSessionUpdate(){
		new Thread(new ResetScrambledSessionTask(ScrambledLettersActivity.this), "Update Session Thread").start();
	}

	// update unit progress
	private void updateUnitProgress(){
		int totalCount = sessionWords.size();
		// With 10 session words and 7 remaining, completedCount is 3 and the text reads "current
		// unit: 4 / 10 words".
		int completedCount = totalCount - remainingWords.size();
		unitProgressText.setText("current unit: " + (completedCount + 1) + " / " + totalCount + " words");
	}
	
	// load session words
	final Boolean loadSessionWords(){
		sessionWords = new ArrayList();
		remainingWords = new ArrayList();
		
		Boolean isSuccess = false;
		
		// Get Session words
		try{
			// ORDER BY RANDOM gives a new word order on each load. Completed words go only into
			// sessionWords, so they count toward progress but are not asked again.
			Cursor cursor = database.rawQuery("select * from AvbWord where IsInScrambledSession = 1 ORDER BY RANDOM()", new String [] {});
			// Move Pointer
			if(cursor.moveToFirst()){
				// Do stuff while records are present
				do{
					String word = cursor.getString(cursor.getColumnIndex("Word"));
					Boolean isCompleted = (cursor.getInt(cursor.getColumnIndex("IsCompletedInScrambledSession")) > 0) ? true : false;
					
					sessionWords.add(word);
					
					if(!isCompleted)
						remainingWords.add(word);
				}while(cursor.moveToNext());
			}
			
			// Close cursor
			cursor.close();
			
			isSuccess = true;
		}catch(Exception e){
			e.printStackTrace();
			
			isSuccess = false;
		}finally{

		}
		
		return isSuccess;
	}
	
	// load audio info
	final void loadAudioInfo(){
		Cursor columnCursor = null;
		try{
			// Get Audio status for selected vocabulary list
			columnCursor = database.rawQuery("SELECT IsExistAudio FROM AvbVocabulary WHERE IsSelected = 1 LIMIT 1", null);
			// With no selected vocabulary, getInt on the empty cursor throws and hasAudio keeps
			// its previous value. finally closes the cursor either way.
			columnCursor.moveToFirst();
			
			// Column 0 is IsExistAudio, the only column selected.
			int isExistAudio = columnCursor.getInt(0);
			
			if(isExistAudio > 0){
				hasAudio = true;
			}else{
				hasAudio = false;
			}
		}catch(Exception e){
			Log.e("ScrambledLetterActivity", "getAudioInfo");
			e.printStackTrace();
		}finally{
			if(columnCursor != null)
				columnCursor.close();
		}
	}
	
	// Check for completion
	private void checkCompletion(){
		String typedWord = typedText.getText().toString();
		
		if (typedWord.length() == currentWord.length() && typedWord.equals(currentWord)) {
			// Update current word
			new Thread(new ScoreUpdateTask(ScrambledLettersActivity.this), "Update Completed Word Thread").start();
			
			// Play audio
			playAudio(currentWord);
			
			// Make Toast
			Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
			
			// A size of 1 means the word just finished is the last one remaining, so the finished
			// state and home button are shown in place of the next button. The word stays in
			// remainingWords, because only nextWord removes words.
			if (remainingWords.size() == 1) {
				hintButton.setVisibility(View.GONE);
				backspaceButton.setVisibility(View.GONE);
				resetButton.setVisibility(View.GONE);
				completedText.setVisibility(View.VISIBLE);
				
				homeButton.setVisibility(View.VISIBLE);
			} else {
				hintButton.setVisibility(View.GONE);
				backspaceButton.setVisibility(View.GONE);
				resetButton.setVisibility(View.GONE);
				nextButton.setVisibility(View.VISIBLE);
			}
		
		}
	}
	
	// print session
	private void printSession(){
		new Thread(new PdfCreatorRunnable(ScrambledLettersActivity.this), "Print Session Thread").start();
		
	}
	
	// disable permanent menu key
	private void disablePermanentMenuKey(){
	    try {
	        ViewConfiguration config = ViewConfiguration.get(this);
	        // Sets the private static sHasPermanentMenuKey flag to false by reflection, so the
	        // action bar offers an overflow menu even on devices with a hardware menu key. Any
	        // reflection failure is only printed.
	        Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
	        menuKeyField.setAccessible(true);
	        menuKeyField.setBoolean(config, false);
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scrambled_letters);

		getActionBar().setDisplayHomeAsUpEnabled(true);
		
		// disable permanent menu key
		disablePermanentMenuKey();
		
		// Convert pixels to dp
		density = getResources().getDisplayMetrics().density;
		
		/* Get contexts */
		letterLayout = (FlowLayout)findViewById(R.id.flow_layout_scrambledletters);
		typedText = (TextView)findViewById(R.id.txt_letters_scrambledletters);
		completedText = (TextView)findViewById(R.id.txt_completed_scrambledletters);
		unitProgressText = (TextView)findViewById(R.id.txt_unit_progress_scrambledletters);
		hintButton = (Button)findViewById(R.id.btn_hint_scrambledletters);
		backspaceButton = (Button)findViewById(R.id.btn_backspace_scrambledletters);
		resetButton = (Button)findViewById(R.id.btn_reset_scrambledletters);
		nextButton = (Button)findViewById(R.id.btn_next_scrambledletters);
		homeButton = (Button)findViewById(R.id.btn_go_home_scrambledletters);
		speakerButton = (ImageButton)findViewById(R.id.ibtn_speaker_scrambledletters);
		
		// Set Event
		ScrambledLettersButtonListener buttonListener = new ScrambledLettersButtonListener(this);
		
		hintButton.setOnClickListener(buttonListener);
		backspaceButton.setOnClickListener(buttonListener);
		resetButton.setOnClickListener(buttonListener);
		nextButton.setOnClickListener(buttonListener);
		homeButton.setOnClickListener(buttonListener);
		speakerButton.setOnClickListener(buttonListener);
		
		// Database
		databaseHelper = DatabaseHelper.getInstance(ScrambledLettersActivity.this, "AVB.db", null, 4);
		database = databaseHelper.getWritableDatabase();
		
		// Create Load random words handler
		scrambledHandler = new ScrambledLettersHandler(this);
		
		// Read random words
		new Thread(new ReadWordsRunnable(ScrambledLettersActivity.this), "Get Random Words Thread").start();	
		
		// Google Analytics
		GoogleAnalyticsApp app = (GoogleAnalyticsApp) getApplication();
		Tracker mTracker = app.getTracker(TrackerName.APP_TRACKER);
		mTracker.setScreenName("ca.pribelio.academicvocabulary.ScrambledLettersActivity");
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.menu_scrambled_letters, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		// The home arrow closes the screen, and the print item starts PDF creation on its own
		// thread. The superclass is called in every case, and its return value is the result.
		case android.R.id.home:
			finish();
			break;
		case R.id.action_print_scrambledletters: 
			printSession();
			break;
		}
		
		return super.onOptionsItemSelected(item);
	}


	@Override
	protected void onStart() {
		super.onStart();
		// reportActivityStart here and reportActivityStop in onStop mark the visible period for
		// analytics.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}


	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
}
