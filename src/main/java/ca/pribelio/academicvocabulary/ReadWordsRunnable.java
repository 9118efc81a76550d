/*
 * Loads the session words and audio info through the activity on a worker thread. It then posts
 * what=1 with isReadSuccessful in the message's data Bundle, which ScrambledLettersHandler reads
 * with getData.
 */
package ca.pribelio.academicvocabulary;

import android.os.Bundle;
import android.os.Message;

class ReadWordsRunnable implements Runnable {
    final ScrambledLettersActivity activity;

    ReadWordsRunnable(ScrambledLettersActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Boolean isReadSuccessful = false;

            if (this.activity.loadSessionWords()) {
                isReadSuccessful = true;
            }
            // Runs even when loadSessionWords failed.
            this.activity.loadAudioInfo();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isReadSuccessful", isReadSuccessful);
            Message message = this.activity.scrambledHandler.obtainMessage();
            message.setData(bundle);
            message.what = 1;
            activity.scrambledHandler.sendMessage(message);

        } catch (Exception e) {
            // An exception here sends no message, so the screen never loads a first word.
            e.printStackTrace();
        }
    }
}
