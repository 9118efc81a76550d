/*
 * On a worker thread, refills vocabularyItems with one "Description (Name)" string for every row
 * of AvbVocabulary, customized or not. It sets selectedVocabulary from a selected row, then posts
 * a what=1 Bundle in msg.obj to vocabularyListHandler.
 */
package ca.pribelio.academicvocabulary;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class GetVocabularyRunnable implements Runnable {
    final MainActivity activity;

    GetVocabularyRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run(){
        String result;
        try {
            Boolean isSuccessful = false;
            // Cleared first, so after a failed or empty query the list stays empty.
            this.activity.vocabularyItems.clear();
            try {
                Cursor cursor = this.activity.database.rawQuery("SELECT * FROM AvbVocabulary ORDER BY IsSelected DESC, Name", null);
                if (cursor.moveToFirst())
                {
                    do{
                            // VocabularyChangeCallback recovers the name as the text between the
                            // first "(" and the first ")".
                            result = cursor.getString(cursor.getColumnIndex("Description")) + " (" + cursor.getString(cursor.getColumnIndex("Name")) + ")";
                            this.activity.vocabularyItems.add(result);
                            // With several selected rows, the one read last decides. The
                            // IsSelected DESC order puts all of them at the front.
                            if (cursor.getInt(cursor.getColumnIndex("IsSelected")) > 0) {
                                this.activity.selectedVocabulary = cursor.getString(cursor.getColumnIndex("Name"));
                            }
                    }while (cursor.moveToNext());
                    // Every built string contains " (", so any row read makes this true.
                    if (!result.isEmpty()) {
                        isSuccessful = true;
                    }
                }
                cursor.close();
            } catch (Exception e) {
                Log.e("MainActivity", "CreateRandomWordsThread");
                e.printStackTrace();
            }
            Message msg = this.activity.vocabularyListHandler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isSuccessful", isSuccessful);
            msg.obj = bundle;
            msg.what = 1;
            this.activity.vocabularyListHandler.sendMessage(msg);
        } catch (Exception e) {
            Log.e("MainActivity", "GetVocabularyThread");
            e.printStackTrace();
        }
    }
}
