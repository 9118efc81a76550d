/*
 * Shows every word in AvbWord as a checkable list with a tappable letter index beside it. onCreate
 * opens the database and starts WordLoader on a background thread. WordLoader calls loadWords and
 * posts the list to WordListHandler, which sets the adapter and then builds the section index and
 * side index. Row taps update selectedWords, and the start button's saveSession marks those words
 * as the scrambled session.
 */
package ca.pribelio.academicvocabulary;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import ca.pribelio.academicvocabulary.comm.BaseActivity;
import ca.pribelio.academicvocabulary.comm.DatabaseHelper;
import ca.pribelio.academicvocabulary.comm.ViewHolder;
import ca.pribelio.academicvocabulary.comm.WordListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WordListActivity extends BaseActivity implements View.OnClickListener {
	private ArrayList selectedWords = new ArrayList();
	ListView wordListView;
	Button selectedWordsButton;
	Button startButton;
	/**
	 * Maps each first letter to its first row index, in list order; side index taps read it.
	 */
	Map sectionIndex;
	WordListAdapter wordAdapter;
	float scaledDensity;
	float density;
	Handler wordsHandler;
	DatabaseHelper databaseHelper;
	SQLiteDatabase database;

	/**
	 * Count of checked rows, kept by WordItemClickListener.
	 */
	int selectedCount;

	/**
	 * Runs on the loader thread and returns Word values in query order. An empty table gives an
	 * empty list; if reading fails part way, the inner catch keeps the words already read.
	 */
	final ArrayList loadWords() {
		ArrayList wordList = null;
		String sql;
		Cursor cursor;

		try {
			wordList = new ArrayList();
			try {

				sql = "select * from AvbWord";
				cursor = database.rawQuery(sql, new String[] {});
				if (cursor.moveToFirst()) {
					do {
						wordList.add(cursor.getString(cursor
								.getColumnIndex("Word")));
					} while (cursor.moveToNext());
				}
				cursor.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
			wordList = null;
		}

		return wordList;
	};

	/**
	 * Clears the flag on every row first, so words from an earlier session drop out. If the loop
	 * fails, only the words before the failure stay flagged.
	 */
	final void saveSession() {
		String sql;

		sql = "update AvbWord set IsInScrambledSession = 0";
		database.execSQL(sql, new String[] {});

		try {
			for (String word : (ArrayList<String>) selectedWords) {
				sql = "update AvbWord set IsInScrambledSession = 1 where word = ?";
				database.execSQL(sql, new String[] { word });
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	};

	void updateSelection(ViewHolder tag) {
		String word = (String) tag.label.getText();
		if (tag.checkBox.isChecked()) {
			selectedWords.add(word);
		} else {
			selectedWords.remove(word);
		}

	}

	/**
	 * Keeps only the first index of each leading character, in order of first appearance; for
	 * apple, axis, bond this gives a→0, b→2.
	 */
	void buildSectionIndex(String[] array) {
		sectionIndex = new LinkedHashMap<String, Integer>();
		for (int i = 0; i < array.length; i++) {
			String ch = array[i].substring(0, 1);
			if (sectionIndex.get(ch) == null)
				sectionIndex.put(ch, i);
		}
	}

	/**
	 * Does nothing with no selection; otherwise sorts selectedWords in place and shows them one
	 * per line in a long toast.
	 */
	final void showSelectedWords() {
		if (selectedWords.size() > 0) {
			StringBuilder sb = new StringBuilder();
			Collections.sort(selectedWords);
			for (String string : (ArrayList<String>) selectedWords) {
				if (sb.length() > 0) {
					sb.append("\n" + string);
				} else {
					sb.append(string);
				}
			}
			Toast toast = Toast.makeText(this, sb.toString(), Toast.LENGTH_LONG);
			toast.show();
		}
	}

	/**
	 * Adds one tappable TextView per section key to side_index, with 2 dp of vertical padding
	 * converted to pixels through density.
	 */
	final void buildSideIndex() {
		int padding;
		int textSize;

		padding = (int) (2 * density);
		textSize = 12;
		Display display = this.getWindowManager().getDefaultDisplay();

		LinearLayout sideIndex = (LinearLayout) findViewById(R.id.side_index);
		List<String> keys = new ArrayList<String>(sectionIndex.keySet());

		// Text grows from 12 to 13 sp only with at most 24 sections on a display wider than 720
		// pixels.
		if (keys.size() <= 24 && display.getWidth() > 720) {
			textSize = 13;
		}
		for (String key : keys) {
			TextView ch = (TextView) getLayoutInflater().inflate(
					R.layout.side_index_item, null);
			ch.setPadding(0, padding, 0, padding);
			ch.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
			ch.setText(key);

			ch.setOnClickListener(this);
			sideIndex.addView(ch);

		}
	}

	/**
	 * Side index taps land here; the letter's first row comes from sectionIndex.
	 */
	@Override
	public void onClick(View v) {
		TextView label = (TextView) v;
		int position = (Integer) sectionIndex.get(label.getText());

		wordListView.setSelection(position);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_word_list);

		getActionBar().setDisplayHomeAsUpEnabled(true);

		density = this.getResources().getDisplayMetrics().density;
		scaledDensity = this.getResources().getDisplayMetrics().scaledDensity;
		wordListView = (ListView) findViewById(R.id.list_words);

		selectedWordsButton = (Button) findViewById(R.id.btn_selected_word_wordlist);
		startButton = (Button) findViewById(R.id.btn_start_wordlist);
		WordButtonListener clickListener = new WordButtonListener(this);

		selectedWordsButton.setOnClickListener(clickListener);
		startButton.setOnClickListener(clickListener);

		databaseHelper = DatabaseHelper.getInstance(this, "AVB.db", null, 1);
		database = databaseHelper.getWritableDatabase();

		// Created on the UI thread before the loader starts, so the loader can post to it and
		// handleMessage runs on the UI thread.
		wordsHandler = new WordListHandler(this);
		Runnable loader = new WordLoader(this);
		Thread wordThread = new Thread(loader, "Get Words Thread");
		wordThread.start();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_word_list, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		default:
			break;
		}
		return true;
	}

}
