/*
 * Runnable that records the activity's current word as completed in AvbWord, storing the
 * activity's reveal count as its ScrambledScore, then posts a what-2 message to the activity's
 * handler saying whether that update worked.
 */
package ca.pribelio.academicvocabulary;

import android.os.Bundle;
import android.os.Message;

class ScoreUpdateTask
        implements Runnable {
    final ScrambledLettersActivity activity;

    ScoreUpdateTask(ScrambledLettersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        boolean isUpdateSuccessful = false;
        try {
            activity.database.execSQL("UPDATE AvbWord set IsCompletedInScrambledSession = 1, ScrambledScore = ? WHERE Word = ?", new String[]{Integer.toString(activity.revealCount), activity.currentWord});
            isUpdateSuccessful = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The message is sent even when the update throws, so the handler always gets a reply;
        // isUpdateSuccessful stays false in that case.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isUpdateSuccessful", isUpdateSuccessful);
        Message message = activity.scrambledHandler.obtainMessage();
        message.setData(bundle);
        message.what = 2;
        activity.scrambledHandler.sendMessage(message);
    }

}
