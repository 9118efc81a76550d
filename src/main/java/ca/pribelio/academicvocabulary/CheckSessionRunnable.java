/*
 * On a worker thread, opens the readable database into the shared activity.database field and sets
 * hasSession from the count of unfinished session words. It then posts what=2 so the
 * previous-exercise button is shown or hidden.
 */
package ca.pribelio.academicvocabulary;

import android.database.Cursor;
import android.os.Message;
import android.util.Log;

class CheckSessionRunnable implements Runnable {
    final MainActivity activity;

    CheckSessionRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run(){
        try {
            this.activity.database = this.activity.databaseHelper.getReadableDatabase();
            Cursor cursor = this.activity.database.rawQuery("select count(*) from AvbWord where IsInScrambledSession = 1 and IsCompletedInScrambledSession = 0", null);
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            cursor.close();
            // A word flagged in a session and not yet solved means there is one to continue.
            this.activity.hasSession = count > 0;
        }
        catch (Exception e)
        {
            Log.e("MainActivity", "CheckSessionThread");
            e.printStackTrace();
        }
        // Sent even if the query threw, in which case hasSession keeps its earlier value.
        Message msg = this.activity.mainHandler.obtainMessage();
        msg.what = 2;
        this.activity.mainHandler.sendMessage(msg);
    }
}
