package ca.pribelio.academicvocabulary;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

/**
 * Switches the active list on a worker thread and posts what=1 to sessionHandler.
 */
class ChangeVocabularyRunnable implements Runnable {
    final MainActivity activity;

    ChangeVocabularyRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        try
        {
            boolean isSuccessful = false;
            // The selection is cleared before loading, so a failed load leaves none selected.
            this.activity.updateVocabularySelection();
            if (this.activity.loadWordsIntoDatabase()) {
                isSuccessful = true;
            }
            // Runs even when loadWordsIntoDatabase failed. Only isSuccessful reflects that failure.
            this.activity.hasWords();

            Message msg = this.activity.sessionHandler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isSuccessful", isSuccessful);
            msg.obj = bundle;
            msg.what = 1;
            this.activity.sessionHandler.sendMessage(msg);
        }
        catch (Exception e)
        {
            Log.e("MainActivity", "ChangeVocabularyThread");
            e.printStackTrace();
        }
    }
}
