/*
 * On a worker thread, refills the shared vocabularyNames list from the customized rows of
 * AvbVocabulary and stores a selected row's name in selectedListName. It then posts a what=1
 * Bundle in msg.obj to loadListHandler. The list is cleared before the query, so a failed or empty
 * query leaves it empty.
 */
package ca.pribelio.academicvocabulary;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

/**
 * Rebuilds vocabularyNames from customized lists only, as "Description (Name)".
 */
class GetOwnVocabularyRunnable implements Runnable {
    final EditOwnListActivity activity;

    GetOwnVocabularyRunnable(EditOwnListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run(){
        String result;
        try {
            Boolean isSuccessful = false;
            this.activity.vocabularyNames.clear();
            try {
                // Selected rows sort first, then by Name. If several rows are selected, the last
                // one read sets selectedListName.
                Cursor cursor = this.activity.database.rawQuery("SELECT * FROM AvbVocabulary WHERE IsCustomized = 1 ORDER BY IsSelected DESC, Name", null);
                if (cursor.moveToFirst())
                {
                    do{
                        // Description "Unit 1" and Name "u1" give "Unit 1 (u1)".
                        result = cursor.getString(cursor.getColumnIndex("Description")) + " (" + cursor.getString(cursor.getColumnIndex("Name")) + ")";
                        this.activity.vocabularyNames.add(result);
                        if (cursor.getInt(cursor.getColumnIndex("IsSelected")) > 0) {
                            this.activity.selectedListName = cursor.getString(cursor.getColumnIndex("Name"));
                        }
                    }while (cursor.moveToNext());
                    // result always holds the text " (", so this is true whenever at least one row
                    // was read.
                    if (!result.isEmpty()) {
                        isSuccessful = true;
                    }
                }
                cursor.close();
            } catch (Exception e) {
                Log.e("MainActivity", "CreateRandomWordsThread");
                e.printStackTrace();
            }
            Message msg = this.activity.loadListHandler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isSuccessful", isSuccessful);
            msg.obj = bundle;
            msg.what = 1;
            this.activity.loadListHandler.sendMessage(msg);
        } catch (Exception e) {
            Log.e("MainActivity", "GetVocabularyThread");
            e.printStackTrace();
        }
    }
}
