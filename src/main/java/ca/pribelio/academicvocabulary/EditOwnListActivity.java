/*
 * Lets the user manage their own vocabulary lists. It opens the shared SQLite database and loads
 * the list names on a worker thread, and a spinner shows them. Buttons let the user pick a .txt
 * file or delete the list chosen in the spinner. Button clicks go to VocabularyButtonListener, the
 * YES/NO dialog's answer goes to EditOwnListDialogCallback, and a chosen file goes to
 * FileSelectedListener. The loader's results come back through ListRefreshHandler. vocabularyNames
 * is the state shared between loading and populateSpinner, and deleteList reloads it after a
 * delete.
 */
package ca.pribelio.academicvocabulary;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import ca.pribelio.academicvocabulary.comm.BaseActivity;
import ca.pribelio.academicvocabulary.comm.DatabaseHelper;
import ca.pribelio.academicvocabulary.comm.FileDialog;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EditOwnListActivity extends BaseActivity {

    Button chooseFileButton, deleteListButton;
    View infoLayout;
    EditText newListNameEdit;
    TextView numberWordsEdit, newVocabularyEdit, numberWordsPreEdit, newVocabularyPreEdit;
    Spinner ownListSpinner;
    /**
     * Raw list that backs the spinner. Each item's toString is what the spinner shows, and
     * deleteList expects the list name inside parentheses in that text.
     */
    List vocabularyNames = new ArrayList();
    int selectedPosition = 0;
    String selectedListName;
    DatabaseHelper databaseHelper;
    SQLiteDatabase database;

    String filePath;

    Handler uiHandler, loadListHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_own_list);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        // get controls
        chooseFileButton = (Button) findViewById(R.id.btn_choose_file);
        deleteListButton = (Button) findViewById(R.id.btn_delete_list);

        newListNameEdit = (EditText) findViewById(R.id.edit_new_list_name_edit);

        numberWordsEdit = (TextView) findViewById(R.id.txt_number_words_edit);
        newVocabularyEdit = (TextView) findViewById(R.id.txt_new_vocabulary_edit);

        numberWordsPreEdit = (TextView) findViewById(R.id.txt_number_words_pre_edit);
        newVocabularyPreEdit = (TextView) findViewById(R.id.txt_new_vocabulary_pre_edit);

        ownListSpinner = (Spinner) findViewById(R.id.spinner_own_list_edit);
        infoLayout = findViewById(R.id.layout_new_vocabulary_edit);

        VocabularyButtonListener buttonListener = new VocabularyButtonListener(this);
        chooseFileButton.setOnClickListener(buttonListener);
        deleteListButton.setOnClickListener(buttonListener);

        // initialize database
        databaseHelper = DatabaseHelper.getInstance(this, "AVB.db", null, 4);
        // Writable database kept for the activity's lifetime; deleteList runs its queries on it
        // directly on the UI thread.
        database = databaseHelper.getWritableDatabase();

        // Loading starts only after the database field is set, since the rest of this class reads
        // and writes it.
        loadVocabularyList();
    }

    public static void start(Context context){
        Intent intent = new Intent(context, EditOwnListActivity.class);
        context.startActivity(intent);
    }

    // load vocabulary list in a background thread
    final void loadVocabularyList() {
        // A new handler is created on every load, here on the UI thread, before the worker thread
        // that receives this activity is started.
        loadListHandler = new ListRefreshHandler(this);
        GetOwnVocabularyRunnable getListRunnable = new GetOwnVocabularyRunnable(this);
        new Thread(getListRunnable, "Get Vacabulary List Thread").start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_edit_own_list, menu);
        hideMenuItems(menu);
        return true;
    }

    /**
     * Hides and disables every inflated item, so only the up arrow does anything; a null menu is
     * ignored.
     */
    private void hideMenuItems(Menu menu) {
        if (menu != null) {
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setVisible(false);
                menu.getItem(i).setEnabled(false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id)
        {
            // The up arrow enabled in onCreate closes the screen; every other item is still
            // reported as handled by returning true.
            case android.R.id.home:
                finish();
                break;

            default:
                break;
        }

        return true;
    }

    /**
     * Only shows the dialog; what YES or NO does is decided in EditOwnListDialogCallback.
     */
    final void showConfirmDialog(String title, String message) {
        new MaterialDialog.Builder(this)
                .titleColorRes(R.color.avb_red_dark)
                .title(title)
                .content(message)
                .positiveColorRes(R.color.avb_red_dark)
                .positiveText("YES")
                .negativeColorRes(R.color.avb_red_dark)
                .negativeText("NO")
                .callback(new EditOwnListDialogCallback(this))
                .show();
    }

    // delete the list selected in the spinner
    final void deleteList() {
        try {
            String nameWithWordCount = ownListSpinner.getSelectedItem().toString();

            // For spinner text "120 words (My List )", the parentheses are at the found indexes
            // and trim gives "My List". Without a '(' or ')', indexOf returns -1, substring
            // throws, and the catch below handles it.
            int startPosition = nameWithWordCount.indexOf('(');
            int endPosition = nameWithWordCount.indexOf(')');
            String listName = nameWithWordCount.substring(startPosition + 1, endPosition).trim();

            // delete words data file
            getApplication().deleteFile(listName);

            // check this list was selected and remove it from the database
            Cursor cursor = database.rawQuery("SELECT * FROM AvbVocabulary WHERE Name = ?", new String[] { listName });
            // Assumes a row exists for the name; with none, getInt throws and the remaining steps
            // are skipped.
            cursor.moveToFirst();

            int isSelected = cursor.getInt(cursor.getColumnIndex("IsSelected"));
            // If the deleted list was the selected one, all stored words are cleared, the file is
            // compacted with VACUUM, and NAWL becomes the selected list so that one stays
            // selected.
            if (isSelected > 0) {
                database.execSQL("DELETE FROM AvbWord");
                database.execSQL("VACUUM");
                database.execSQL("UPDATE AvbVocabulary SET IsSelected = 1 WHERE Name = 'NAWL'");
            }

            cursor.close();
            // The vocabulary row goes only after its IsSelected flag has been read and handled.
            database.execSQL("DELETE FROM AvbVocabulary WHERE Name = ?", new String[] { listName });

            // refresh list data and spinner display
            loadVocabularyList();

            Toast.makeText(this, "Delete Successfully", Toast.LENGTH_SHORT).show();
        }
        catch (Exception ex) {
            // Any failure skips the later steps, so the row, the reload and the toast may not
            // happen after the data file is already gone.
            Log.e("EditActivity", "deleteList Err");
            ex.printStackTrace();
        }
    }

    // show file chooser dialog
    final void showFileChooser() {
        // Opens the chooser at a folder under the external storage root and shows only .txt files.
        File fileDirectory = new File( Environment.getExternalStorageDirectory()+"//DIR//");
        FileDialog fileDialog = new FileDialog(this, fileDirectory);
        fileDialog.setExtensionFilter(".txt");
        fileDialog.addFileSelectListener(new FileSelectedListener(this));
        fileDialog.showDialog();
    }

    // init spinner ui
    final void populateSpinner() {
        // add list names to the spinner
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, vocabularyNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // A new adapter is built from vocabularyNames on each call, and the spinner is made
        // visible once it has one.
        ownListSpinner.setAdapter(adapter);
        ownListSpinner.setVisibility(View.VISIBLE);
    }
}
