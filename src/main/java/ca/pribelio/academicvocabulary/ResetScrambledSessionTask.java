/*
 * Runs against ScrambledLettersActivity's open database and touches only rows that are currently
 * in the session. The result travels in the message's Bundle rather than as a thrown exception.
 */
package ca.pribelio.academicvocabulary;

import android.os.Bundle;
import android.os.Message;

/**
 * Background task that clears the scrambled session flags, then reports to scrambledHandler as
 * message 3.
 */
class ResetScrambledSessionTask implements Runnable {
	final ScrambledLettersActivity activity;
	ResetScrambledSessionTask(ScrambledLettersActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		Bundle bundle;
		Message msg;
		Boolean successful = false;
			
		try {
			activity.database.execSQL("UPDATE AvbWord set IsInScrambledSession = 0, IsCompletedInScrambledSession = 0 where IsInScrambledSession = 1", new String[] {});
			// Set only after execSQL returns, so an error leaves it false.
			successful = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The reply is sent whether or not the update worked, and the handler reads
		// isUpdateSuccessful to tell.
		bundle = new Bundle();
		bundle.putBoolean("isUpdateSuccessful", successful);
		msg = activity.scrambledHandler.obtainMessage();
		msg.setData(bundle);
		msg.what = 3;
		activity.scrambledHandler.sendMessage(msg);
	}
}
