/*
 * Counts, on a worker thread, the AvbWord rows whose ScrambledScore is above zero across the whole
 * table. It stores the count in completedCount and then posts what=3 so the progress text is
 * redrawn.
 */
package ca.pribelio.academicvocabulary;

import android.database.Cursor;
import android.os.Message;
import android.util.Log;

class CheckCompletedWordsRunnable implements Runnable {
    final MainActivity activity;

    CheckCompletedWordsRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run () {
        try {
            Cursor cursor = this.activity.database.rawQuery("select count(*) from AvbWord where ScrambledScore > 0", null);
            cursor.moveToFirst();
            this.activity.completedCount = cursor.getInt(0);
            cursor.close();
        } catch (Exception e) {
            Log.e("MainActivity", "CheckCompletedThread");
            e.printStackTrace();
        }

        // Posted even after a failure, and the text then shows the earlier count.
        Message msg = this.activity.mainHandler.obtainMessage();
        msg.what = 3;
        this.activity.mainHandler.sendMessage(msg);
    }
}
