/*
 * Runs off the UI thread. It reads the file at activity.filePath, counts its lines, and adds an
 * AvbVocabulary row only when no row already has that file's name. It then posts isSuccessful and
 * numOfWords in a what=1 Bundle carried in msg.obj. A name clash, or any exception in the inner
 * block, leaves isSuccessful false, while numOfWords keeps whatever was counted before the
 * failure.
 */
package ca.pribelio.academicvocabulary;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import ca.pribelio.academicvocabulary.comm.FileUtils;

/**
 * Reads the chosen file, copies it into app storage and registers it as a customized list. The
 * result always goes to uiHandler.
 */
class AddVocabularyRunnable implements Runnable {

    final EditOwnListActivity activity;

    AddVocabularyRunnable(EditOwnListActivity activity) {this.activity = activity;}

    @Override
    public void run(){
        int numOfWords = 0;
        try {
            Boolean isSuccessful = false;
            try {
                FileUtils fileUtils = new FileUtils(activity.getApplicationContext());
                String content = fileUtils.readFile(activity.filePath);
                // Words are one per line, CRLF or LF. An empty file also gives 1.
                String[] contents = content.split("\r?\n");
                // String.split drops trailing empty strings, so a text ending in a newline counts
                // no extra word: "a", newline, "b", newline gives 2.
                numOfWords = contents.length;
                String fileNameWithoutExtension = FileUtils.getFileNameWithoutExtension(activity.filePath);
                Cursor cursor = activity.database.rawQuery("SELECT * FROM AvbVocabulary WHERE Name = ?",  new String[] {fileNameWithoutExtension});
                if (cursor.getCount() == 0){
                    // Copied only once the name is known to be new, so an existing list's words
                    // stay as they are.
                    FileUtils.copyToInternalStorage(activity.filePath, activity.getApplication());

                    String description = activity.newListNameEdit.getText().toString();
                    // A blank description falls back to the name. A file whose name gives verbs,
                    // with no description, is stored with Description verbs and shows as "verbs
                    // (verbs)" in the list spinners.
                    if (description.length() != 0){
                        // IsSelected 0 leaves the active list unchanged. IsCustomized 1 is what
                        // lets the row appear in the customized-list query.
                        activity.database.execSQL("INSERT INTO AvbVocabulary (Name, Description, IsSelected, IsExistAudio, IsCustomized)"+
                                "SELECT ? AS 'Name', ? AS 'Description', 0 AS 'IsSelected', 0 AS 'IsExistAudio', 1 AS 'IsCustomized' ", new String[] { fileNameWithoutExtension, description });
                    }else{
                        activity.database.execSQL("INSERT INTO AvbVocabulary (Name, Description, IsSelected, IsExistAudio, IsCustomized)"+
                                "SELECT ? AS 'Name', ? AS 'Description', 0 AS 'IsSelected', 0 AS 'IsExistAudio', 1 AS 'IsCustomized' ", new String[] { fileNameWithoutExtension, fileNameWithoutExtension });
                    }
                    isSuccessful = true;
                }
                else{
                    Log.e("Add Vocabulary", "Existing Vocabulary");
                }
                cursor.close();
                Log.e("File Read", content);
            } catch (Exception e) {
                Log.e("EditActivity", "AddVocabularyThread Err");
                e.printStackTrace();
            }
            // Built outside the inner try, so the handler hears back even after a read or database
            // failure.
            Message msg = activity.uiHandler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isSuccessful", isSuccessful);
            bundle.putInt("numOfWords", numOfWords);
            msg.obj = bundle;
            msg.what = 1;
            activity.uiHandler.sendMessage(msg);
        } catch (Exception e) {
            Log.e("EditActivity", "AddVocabularyThread");
            e.printStackTrace();
        }
    }
}
