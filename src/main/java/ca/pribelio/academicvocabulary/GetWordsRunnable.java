package ca.pribelio.academicvocabulary;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

/**
 * Loads words when any exist and posts what=1 to mainHandler.
 */
class GetWordsRunnable implements Runnable {
    final MainActivity activity;

    GetWordsRunnable(MainActivity paramsMainActivity) {
        this.activity = paramsMainActivity;
    }

    @Override
    public void run() {
        try {
            // Stays true when there are no words, so the screen is still restored.
            Boolean isSuccessful = true;
            if (this.activity.hasWords()) {
                // loadSelectedWords runs only if loadWords returned false. Failure needs both to
                // fail.
                if (!this.activity.loadWords() && !this.activity.loadSelectedWords()) {
                    isSuccessful = false;
                }

                this.activity.loadWords();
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
