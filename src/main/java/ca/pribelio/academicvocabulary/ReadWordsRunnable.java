package ca.pribelio.academicvocabulary;

import android.os.Bundle;
import android.os.Message;

/**
 * Loads and prepares the session words off the UI thread, then posts what=1.
 */
class ReadWordsRunnable implements Runnable {
    final ScrambledLettersActivity activity;

    ReadWordsRunnable(ScrambledLettersActivity paramsScrambledLettersActivity){
        this.activity = paramsScrambledLettersActivity;
    }

    @Override
    public void run() {
        try {
            Boolean isReadSuccessful = false;

            if (this.activity.loadWords()) {
                isReadSuccessful = true;
            }
            // Runs even when loadWords failed.
            this.activity.prepareWords();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isReadSuccessful", isReadSuccessful);
            Message paramsMessage = this.activity.scrambledHandler.obtainMessage();
            paramsMessage.setData(bundle);
            paramsMessage.what = 1;
            activity.scrambledHandler.sendMessage(paramsMessage);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
