package ca.pribelio.academicvocabulary;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

/**
 * Loads the selected list's words when AvbWord is empty and posts what=1 to mainHandler.
 */
class GetWordsRunnable implements Runnable {
    final MainActivity activity;

    GetWordsRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Stays true when words already exist, so the screen is restored without a load.
            Boolean isSuccessful = true;
            if (!this.activity.hasWords()) {
                // loadWordsIntoDatabase runs only if hasWords returned false. Failure needs both to
                // fail.
                if (!this.activity.hasWords() && !this.activity.loadWordsIntoDatabase()) {
                    isSuccessful = false;
                }

                this.activity.hasWords();
            }
            Message msg = this.activity.mainHandler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isSuccessful", isSuccessful);
            msg.obj = bundle;
            msg.what = 1;
            this.activity.mainHandler.sendMessage(msg);
        } catch (Exception e) {
            Log.e("MainActivity", "GetWordsThread");
            e.printStackTrace();
        }
    }
}
