/*
 * Main screen: the user picks a vocabulary list in a spinner and a count of random words from 1 to
 * 50, and the AvbWord table is rebuilt from the chosen list. onCreate binds the views, routes all
 * four buttons to one MainClickListener and opens the database. Each onResume starts four
 * background threads, each given this activity, and they run with no order among them. The
 * database methods share the database field and meet through AvbVocabulary.IsSelected:
 * updateVocabularySelection sets which row is selected, and loadWordsIntoDatabase imports the
 * words of that row.
 */
package ca.pribelio.academicvocabulary;

import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import ca.pribelio.academicvocabulary.comm.BaseActivity;
import ca.pribelio.academicvocabulary.comm.DatabaseHelper;
import ca.pribelio.academicvocabulary.comm.FileUtils;
import ca.pribelio.academicvocabulary.comm.GoogleAnalyticsApp;
import ca.pribelio.academicvocabulary.comm.TrackerName;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

	NumberPicker randomWordsPicker;
	Button randomWordsButton;
	Button ownWordsButton;
	Button previousExerciseButton;
	Button manageOwnWordsButton;
	TextView progressText;
	LinearLayout contentLayout;
	LinearLayout progressLayout;
	Spinner vocabularySpinner;
	
	Handler sessionHandler;
	Handler mainHandler;
	Handler vocabularyListHandler;
	
	DatabaseHelper databaseHelper;
	SQLiteDatabase database;
	
	Boolean hasSession = false;

	/**
	 * Set by hasWords from a row count of AvbWord; it keeps its last value when that count query
	 * fails.
	 */
	int wordCount;
	int completedCount;
	int selectedPosition = 0;
	
	List<String> vocabularyItems = new ArrayList<String>();
	
	String selectedVocabulary;
	
	// Load Vocabulary List into spinner
	final void setupVocabularySpinner(){
		// The spinner lists whatever vocabularyItems holds when this runs, and item selections go
		// to VocabularySpinnerListener.
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
				MainActivity.this, android.R.layout.simple_spinner_item,
				vocabularyItems);
		spinnerArrayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		vocabularySpinner.setAdapter(spinnerArrayAdapter);
		vocabularySpinner
				.setOnItemSelectedListener(new VocabularySpinnerListener(
						MainActivity.this));
		vocabularySpinner.setVisibility(View.VISIBLE);
	}
	
	// customize number picker
	private void customizePickerDivider(NumberPicker picker) {
		// The private field named mSelectionDivider is found by reflection and given the app's
		// divider drawable. If no field has that name, the loop ends and the picker is unchanged;
		// errors while setting the field are only printed.
		java.lang.reflect.Field[] pickerFields = NumberPicker.class
				.getDeclaredFields();

		for (java.lang.reflect.Field pf : pickerFields) {
			if (pf.getName().equals("mSelectionDivider")) {
				pf.setAccessible(true);

				try {
					pf.set(picker, getResources().getDrawable(
							R.drawable.custom_number_picker_divider));

				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}

				break;
			}
		}
	}
	
	// show confirm dialog
	final void showConfirmDialog(String title, String content, String setAction, int setIndex){
		// Show dialog
		new MaterialDialog.Builder(this)
						  .titleColorRes(R.color.avb_red_dark)
						  .title(title)
						  .content(content)
						  .positiveColorRes(R.color.avb_red_dark)
						  .positiveText("YES")
						  .negativeColorRes(R.color.avb_red_dark)
						  .negativeText("NO")
						  .callback(new VocabularyChangeCallback(this, setAction, setIndex))
						  .show();
	}

	private void setupRandomWordsPicker() {
		customizePickerDivider(randomWordsPicker);

		// Allows 1 to 50 random words and starts at 10.
		randomWordsPicker.setMinValue(1);
		randomWordsPicker.setMaxValue(50);
		randomWordsPicker.setValue(10);
	}

	/**
	 * Returns true when the helper opens a writable database and false if that throws. The
	 * returned handle is not kept; only the success of opening it matters here.
	 */
	final Boolean openDatabase(){
		Boolean isCreated = false;
		
		try {
			// Create any database data missing
			databaseHelper.getWritableDatabase();
			isCreated = true;
		} catch (Exception e) {
			Log.e("MainActivity", "createDB");
			e.printStackTrace();
			isCreated = false;
		}
		
		return isCreated;
	}
	
	/**
	 * On a query error the failure is logged and the answer comes from the previous wordCount,
	 * which is 0 if it was never set.
	 */
	final Boolean hasWords(){ 
		try{
			// Check to see if there is any words in the database
			Cursor columnCursor = database.rawQuery("select count(*) from AvbWord", null);
			columnCursor.moveToFirst();
			wordCount = columnCursor.getInt(0);
			// Close cursor
			columnCursor.close();
		}catch(Exception e){
			Log.e("MainActivity", "isExistData");
			e.printStackTrace();
		}finally{
		}
		
		// Check if any records exist
		return (wordCount > 0) ? true : false;
	}
	
	/**
	 * AvbWord is emptied and vacuumed before any word is read, so a failed import leaves the table
	 * empty. A customized list is read from an internal file named after it; otherwise the NGSL
	 * array is used for NGSL and the NAWL array for any other name. If no row is selected,
	 * selectedVB is null and the switch throws. The error is logged, and the word array stays
	 * empty.
	 */
	final Boolean loadWordsIntoDatabase(){
		database.execSQL("DELETE FROM AvbWord");
		database.execSQL("VACUUM");
		
		String [] wordListArray = new String[] {};
		Boolean isCustomVocabulary = false;
		try{			
			// Get selected Vocabulary Info
			String selectedVB = null;
			Cursor columnCursor = database.rawQuery("SELECT Name, IsCustomized FROM AvbVocabulary WHERE IsSelected = 1", new String [] {});
			columnCursor.moveToFirst();
			if(columnCursor.getCount() > 0){
				isCustomVocabulary = (columnCursor.getInt(columnCursor.getColumnIndex("IsCustomized")) > 0) ? true : false;
				selectedVB = columnCursor.getString(columnCursor.getColumnIndex("Name"));
			}
			columnCursor.close();
			
			// If it's from custom file, read words from file
			if(isCustomVocabulary){
				// Read custom words file
				String fileContent = new FileUtils(getApplicationContext()).readInternalFile(selectedVB, getApplication());
				
				// One word a line, with CRLF or bare LF line endings.
				wordListArray = fileContent.split("\r?\n");
			}
			// Load from string arrays
			else{
				// Import selected vocabulary
				switch(selectedVB){
					case "NAWL": 
						wordListArray = getResources().getStringArray(R.array.vocabulary_NAWL);
						break;
					case "NGSL": wordListArray = getResources().getStringArray(R.array.vocabulary_NGSL); break;
					default: 
						wordListArray = getResources().getStringArray(R.array.vocabulary_NAWL);
						break;
				}
			}
			
			// Close cursor
			columnCursor.close();
		}catch(Exception e){
			Log.e("ScrambledLetterActivity", "getAudioInfo");
			e.printStackTrace();
		}finally{
			
		}
		
		Boolean isSuccess = false;
		// The unique index is dropped for the bulk insert and rebuilt afterward. An empty word
		// array gives zero batches, so the method only recreates the index and returns true.
		try{
			// Delete Index
			database.execSQL("DROP INDEX IF EXISTS AvbWord_idx_Word");
			
			// Calculate Maximum Insertion times
			int ceilNum = (int)Math.ceil(wordListArray.length / 500d);
		
			// Insert data efficiently
			for(int i = 1; i <= ceilNum; i++){
				String unionSelect = "";
				// Batch i holds 500 words, except for the last batch. For example, 1203 words give
				// ceilNum 3 and batch sizes 500, 500 and 1203 - 1000 = 203. For 1000 words, batch
				// 2 gets 1000 - 500 = 500, because 1000 - 1000 is not above 0.
				int topNum = (wordListArray.length - i*500 > 0) ? 500 : wordListArray.length - (i*500 - 500);
				for(int j = 0; j < topNum; j++){
					// Quotes inside a word are doubled for the SQL string literal
					if(j == 0){
						// First select with columns
						unionSelect += "SELECT '" + wordListArray[j+i*500-500].replace("'", "''") + "' AS 'Word', 0 AS 'IsInSession', 0 AS 'IsCompletedInScrambledSession', 0 AS 'ScrambledScore' ";
					}else{
						// Union select with no columns
						unionSelect += "UNION SELECT '" + wordListArray[j+i*500-500].replace("'", "''") + "', 0, 0, 0 ";
					}				
				}
				// INSERT takes the SELECT columns by position, so the aliases in the first SELECT
				// need not match the target names. UNION drops a word repeated within one batch. A
				// word repeated across batches makes CREATE UNIQUE INDEX throw, and the method
				// then returns false.
				database.execSQL("INSERT INTO AvbWord (Word, IsInScrambledSession, IsCompletedInScrambledSession, ScrambledScore)" + unionSelect);
			}
			
			// Create unique index on word field
			database.execSQL("CREATE UNIQUE INDEX AvbWord_idx_Word ON AvbWord (Word ASC)");
			
			isSuccess = true;
		}catch(Exception e){
			Log.e("MainActivity", "addWords");
			e.printStackTrace();
			isSuccess = false;
		}finally{
			
		}
		
		return isSuccess;
	}
	
	/**
	 * Every IsSelected flag is cleared, then the row named selectedVocabulary is set, with the
	 * name bound as a parameter. A name that matches no row leaves no vocabulary selected.
	 */
	final void updateVocabularySelection(){
		try{
			// Update Selected vocabulary
			database.execSQL("UPDATE AvbVocabulary SET IsSelected = 0");
			database.execSQL("UPDATE AvbVocabulary SET IsSelected = 1 WHERE Name = ?", new String [] { selectedVocabulary } );
		}catch(Exception e){
			Log.e("MainActivity", "updateVocabularySelect");
			e.printStackTrace();
		}finally{
			
		}
	}
	
	
	/** Life Cycle methods **/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Get contexts
		randomWordsPicker = (NumberPicker) findViewById(R.id.pick_random_words_main);
		randomWordsButton = (Button) findViewById(R.id.btn_random_words_main);
		ownWordsButton = (Button) findViewById(R.id.btn_own_words_main);
		previousExerciseButton = (Button) findViewById(R.id.btn_previous_exercise_main);
		manageOwnWordsButton = (Button) findViewById(R.id.btn_mange_own_words_main);
		progressText = (TextView) findViewById(R.id.txt_app_progress_main);
		contentLayout = (LinearLayout)findViewById(R.id.pick_layout_main);
		progressLayout = (LinearLayout)findViewById(R.id.progressbar_layout_main);
		vocabularySpinner = (Spinner)findViewById(R.id.spinner_vocabulary_list_main);
	
		// Set Events
		MainClickListener mainClickListener = new MainClickListener(this);
		
		randomWordsButton.setOnClickListener(mainClickListener);
		ownWordsButton.setOnClickListener(mainClickListener);
		previousExerciseButton.setOnClickListener(mainClickListener);
		manageOwnWordsButton.setOnClickListener(mainClickListener);
		
		setupRandomWordsPicker();
		
		// Database
		databaseHelper = DatabaseHelper.getInstance(MainActivity.this,"AVB.db", null, 5);
		// Opened once in onCreate and kept as the handle that every query method here uses.
		database = databaseHelper.getWritableDatabase();
		
		// Create Load session handler
		sessionHandler = new SessionLoadedHandler(this);
		
		// Google Analytics
		GoogleAnalyticsApp app = (GoogleAnalyticsApp) getApplication();
		Tracker mTracker = app.getTracker(TrackerName.APP_TRACKER);
		mTracker.setScreenName("ca.pribelio.academicvocabulary.MainActivity");
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();		
		
		// Both handlers are made anew on every resume before the threads start, and the four
		// threads start again each time the screen returns.
		vocabularyListHandler = new WordsLoadedHandler(this);
		new Thread(new GetVocabularyRunnable(MainActivity.this), "Get Vacabulary List Thread").start();
			
		// Set up update words handler
		mainHandler = new MainUpdateHandler(this);
		// Read word list
		new Thread(new GetWordsRunnable(MainActivity.this), "Get Words Thread").start();
		// Check for session
		new Thread(new CheckSessionRunnable(MainActivity.this), "Check Session Thread").start();
		// Check completed words
		new Thread(new CheckCompletedWordsRunnable(MainActivity.this), "Check Completed Words Thread").start();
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
