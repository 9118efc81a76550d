/*
 * Works in two steps on one worker thread: every word still flagged from the last session is
 * cleared, then a random set of unscored words is read and each is flagged. The two flags in the
 * posted msg.obj Bundle let the main handler tell a finished list from a newly started session.
 */
package ca.pribelio.academicvocabulary;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

/**
 * Starts a new scrambled session of randomWordsPicker words with ScrambledScore = 0, then posts what=4.
 */
class CreateRandomWordsRunnable implements Runnable {
    final MainActivity activity;

    CreateRandomWordsRunnable(MainActivity activity) {this.activity = activity;}

    @Override
    public void run() {
        boolean isUpdateSuccessful = false;
        boolean isCompleted = false;
        int wordCount = this.activity.randomWordsPicker.getValue();

        try
        {
            // Clearing first keeps words from an older session out of the new one.
            this.activity.database.execSQL("UPDATE AvbWord set IsInScrambledSession = 0, IsCompletedInScrambledSession = 0 where IsInScrambledSession = 1", new String[0]);

            Cursor cursor = this.activity.database.rawQuery("SELECT * FROM AvbWord WHERE ScrambledScore = 0 ORDER BY RANDOM() LIMIT ?", new String[] { wordCount+"" });
            // No unscored word left means the whole selected list has been scored.
            if (cursor.getCount() == 0) {
                isCompleted = true;
            }
            else if (cursor.moveToFirst()){
                do {
                    // Flags by Word text, so every row sharing that text is flagged. With a picker
                    // value of 10 and only 4 unscored words, all 4 are flagged.
                    this.activity.database.execSQL("UPDATE AvbWord SET IsInScrambledSession = 1 WHERE Word = ?", new String[] { cursor.getString(cursor.getColumnIndex("Word")) });
                } while (cursor.moveToNext());
                isUpdateSuccessful = true;
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("MainActivity", "CreateRandomWordsThread");
            e.printStackTrace();
        }

        // On an exception both flags stay false, and case 4 then opens nothing.
        Message message = this.activity.mainHandler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isUpdateSuccessful", isUpdateSuccessful);
        bundle.putBoolean("isCompleted", isCompleted);
        message.obj = bundle;
        message.what = 4;
        this.activity.mainHandler.sendMessage(message);
    }
}
