/*
 * Lists each word with its score in an indexed, filterable list for choosing a scrambled-letters
 * session. onCreate opens the database and starts NewWordLoader, which fills wordRecords and
 * signals NewWordListHandler to call initViews on the UI thread. initViews turns the records into
 * sorted IndexedItems with a section letter and hooks up the side bar, scroll header and filter
 * box. Those listeners call back into the section lookups and filterItems. Row taps fill
 * selectedWords, which saveScrambledSession writes before the game opens.
 */
package ca.pribelio.academicvocabulary;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import ca.pribelio.academicvocabulary.comm.BaseActivity;
import ca.pribelio.academicvocabulary.comm.DatabaseHelper;
import ca.pribelio.academicvocabulary.comm.GoogleAnalyticsApp;
import ca.pribelio.academicvocabulary.comm.TrackerName;
import ca.pribelio.academicvocabulary.comm.indexlistview.ClearEditText;
import ca.pribelio.academicvocabulary.comm.indexlistview.IndexedItem;
import ca.pribelio.academicvocabulary.comm.indexlistview.IndexedItemComparator;
import ca.pribelio.academicvocabulary.comm.indexlistview.IndexedItemHolder;
import ca.pribelio.academicvocabulary.comm.indexlistview.IndexedListAdapter;
import ca.pribelio.academicvocabulary.comm.indexlistview.SideBar;
import ca.pribelio.academicvocabulary.comm.indexlistview.TextConverter;
import ca.pribelio.academicvocabulary.model.WordInfo;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WordListNewActivity extends BaseActivity implements SectionIndexer {
	/**
	 * WordInfo objects written by the loader thread and read by initViews after message 1.
	 */
	ArrayList wordRecords = new ArrayList();
	ArrayList selectedWords = new ArrayList();
	Button selectedWordsButton;
	private Button startButton;

	Handler wordsHandler;
	DatabaseHelper databaseHelper;
	SQLiteDatabase database;

	int selectedCount;
	/**
	 * First visible row at the previous scroll callback; starting at -1 makes the first callback
	 * always relabel the header.
	 */
	int scrollPosition = -1;
	IndexedListAdapter adapter;
    ListView wordListView;
    private SideBar sideBar;
    private TextView dialogText;
    LinearLayout titleLayout;
    TextView titleCatalog;
    private TextView emptyText;
    
    private ClearEditText filterEdit;

	/**
	 * Sorted IndexedItems; filterItems leaves this list as it is and hands a subset to the
	 * adapter.
	 */
	List items;
	private TextConverter converter;
	private IndexedItemComparator comparator;

	public static void launch(Context context) {
		context.startActivity(new Intent(context, WordListNewActivity.class));
	}

	/**
	 * Runs once the words are loaded and must be on the UI thread, since it finds views and sets
	 * listeners. The items are sorted before the adapter is built, so each section's rows sit
	 * together.
	 */
	void initViews(ArrayList list) {
        titleLayout = (LinearLayout) findViewById(R.id.title_layout);
        titleCatalog = (TextView) findViewById(R.id.title_layout_catalog);
        emptyText = (TextView) findViewById(R.id.title_layout_no_friends);
        
        converter = TextConverter.getInstance();
        comparator = new IndexedItemComparator();

        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialogText = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialogText);

        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SectionBarListener(this)
                 );

        wordListView = (ListView) findViewById(R.id.country_lvcountry);
        wordListView.setOnItemClickListener(new NewWordItemClickListener(this));

        items = toIndexedItems(list);
        Collections.sort(items, comparator);

		adapter = new IndexedListAdapter(this, items);
		wordListView.setAdapter(adapter);
		wordListView.setOnScrollListener(new SectionScrollListener(this));
        // 根据输入框输入值的改变来过滤搜索
        filterEdit = (ClearEditText) findViewById(R.id.filter_edit);
        filterEdit.addTextChangedListener(new FilterTextWatcher(this)
        );

	}

    /**
     * 为ListView填充数据
     */
    private List toIndexedItems(ArrayList data) {
        List sortList = new ArrayList();
        
        for (int i = 0; i < data.size(); i++) {
            IndexedItem indexedItem = new IndexedItem();
            
            indexedItem.setName(((WordInfo)data.get(i)).word);
            indexedItem.setScore(((WordInfo)data.get(i)).score);
            // The section is the first character of the converted word, upper-cased: a word
            // converting to apple goes under A, and one starting with a digit or symbol goes under
            // #.
            String converted = converter.convert(((WordInfo)data.get(i)).word);
            String sortString = converted.substring(0, 1).toUpperCase();
            
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                indexedItem.setSection(sortString.toUpperCase());
            } else {
                indexedItem.setSection("#");
            }
            sortList.add(indexedItem);
        }
        return sortList;

    }

	/**
	 * Runs on the loader thread, and each row becomes a WordInfo. completed is true when
	 * IsInScrambledSession is above zero. If reading fails part way, the words already read are
	 * still returned.
	 */
	final ArrayList loadWords() {
		ArrayList wordList = null;
		String sql;
		Cursor cursor;
		WordInfo wordInfo;
		try {
			wordList = new ArrayList();
			try {

				sql = "select * from AvbWord";
				cursor = database.rawQuery(sql, new String[] {});
				if (cursor.moveToFirst()) {
					do {
						wordInfo = new WordInfo();
						wordInfo.word = cursor.getString(cursor
								.getColumnIndex("Word"));
						wordInfo.completed = cursor.getInt(cursor
								.getColumnIndex("IsInScrambledSession")) > 0;
						wordInfo.score = cursor.getInt(cursor
								.getColumnIndex("ScrambledScore"));
						wordList.add(wordInfo);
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
	 * First clears both flags on the rows of the current session, then marks each selected word as
	 * in the session and not completed. An exception from the first statement reaches the caller;
	 * one inside the loop leaves only the earlier words flagged.
	 */
	final void saveScrambledSession() {
		String sql;

		sql = "UPDATE AvbWord set IsInScrambledSession = 0, IsCompletedInScrambledSession = 0 where IsInScrambledSession = 1";
		database.execSQL(sql, new String[] {});

		try {
			for (String word : (ArrayList<String>) selectedWords) {
				sql = "update AvbWord set IsInScrambledSession = 1, IsCompletedInScrambledSession = 0 where word = ?";
				database.execSQL(sql, new String[] { word });
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	};

	/**
	 * Follows the checkbox state that NewWordItemClickListener has already toggled.
	 */
	void updateSelection(IndexedItemHolder tag) {
		String word = (String) tag.label.getText();
		if (tag.checkBox.isChecked()) {
			selectedWords.add(word);
		} else {
			selectedWords.remove(word);
		}

	}

	/**
	 * Shows nothing with no selection; otherwise sorts selectedWords in place and shows them one
	 * per line.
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
	 * Returns the first index in items whose section starts with the given character code, or -1;
	 * for example 'B' (66) finds the first B word.
	 */
	@Override
	public int getPositionForSection(int sectionIndex) {
	    for (int i = 0; i < items.size(); i++) {
	        String section = ((IndexedItem)items.get(i)).getSection();
	        char firstChar = section.toUpperCase().charAt(0);
	        if (firstChar == sectionIndex) {
	            return i;
	        }
	    }
	    return -1;
	}

	/**
	 * Returns the section's first character as an int, which getPositionForSection accepts back.
	 */
	@Override
	public int getSectionForPosition(int position) {
	    return ((IndexedItem)items.get(position)).getSection().charAt(0);
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_word_list_new);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		selectedWordsButton = (Button) findViewById(R.id.btn_selected_word_wordlistnew);
		startButton = (Button) findViewById(R.id.btn_start_wordlistnew);
		NewWordButtonListener clickListener = new NewWordButtonListener(this);

		selectedWordsButton.setOnClickListener(clickListener);
		startButton.setOnClickListener(clickListener);

		databaseHelper = DatabaseHelper.getInstance(this, "AVB.db", null, 4);
		database = databaseHelper.getWritableDatabase();

		// Set before the loader starts, so the loader's message always finds a handler that runs
		// initViews on the UI thread.
		wordsHandler = new NewWordListHandler(this);
		NewWordLoader loader = new NewWordLoader(this);
		Thread wordThread = new Thread(loader, "Get Words Thread");
		wordThread.start();

	      // Get tracker.
        Tracker t = ((GoogleAnalyticsApp) this.getApplication()).getTracker(
            TrackerName.APP_TRACKER);
        // Set screen name.
        t.setScreenName("ca.pribelio.academicvocabulary.WordListNewActivity");

        // Send a screen view.
        t.send(new HitBuilders.ScreenViewBuilder().build());

	}

	/**
	 * Rewrites each menu title as a SpannableString coloured avb_white over its whole length.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_word_list_new, menu);

		MenuItem item;
		SpannableString s;
		int color = this.getResources().getColor(R.color.avb_white);

		for (int i = 0; i < menu.size(); i++) {
			item = menu.getItem(i);
			s = new SpannableString(menu.getItem(i).getTitle().toString());

			s.setSpan(new ForegroundColorSpan(color), 0, s.length(), 0);
			item.setTitle(s);
		}

		return true;
	}

	/**
	 * Only the up button is acted on; every item is reported as handled.
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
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

	/**
	 * Paired with onStop so the analytics library sees when this screen is visible.
	 */
	@Override
	protected void onStart() {
	  	super.onStart();
	  	GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
	  super.onStop();
	  GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
	


    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    void filterItems(String filterStr) {
        List filteredItems = new ArrayList();
        // An empty filter shows the whole items list, with no empty-state text.
        if (TextUtils.isEmpty(filterStr)) {
            filteredItems = items;
            emptyText.setVisibility(View.GONE);
        } else {
            filteredItems.clear();
            
            for (IndexedItem indexItem : (List<IndexedItem>)items) {
                String name = indexItem.getName();
                int x = name.indexOf(filterStr);
                // A word matches if the filter text appears anywhere in it, case-sensitively, or
                // if its converted form starts with it; for example, ab keeps abandon and
                // vocabulary.
                if (x != -1 || converter.convert(name).startsWith(filterStr)) {
                    filteredItems.add(indexItem);
                }
            }
        }
        // With an empty filter this sorts items itself, since both names point to the same list.
        Collections.sort(filteredItems, comparator);
        adapter.updateItems(filteredItems);
        // The empty-state text shows only when no word matched.
        if(filteredItems.size() == 0) {
        	emptyText.setVisibility(View.VISIBLE);
        } else {
        	emptyText.setVisibility(View.GONE);
        }
    }

}
