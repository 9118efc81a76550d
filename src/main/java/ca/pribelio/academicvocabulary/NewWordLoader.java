/*
 * Background job for WordListNewActivity that loads every word into wordRecords and then sends
 * message 1. Failures are only printed, and then no message follows.
 */
package ca.pribelio.academicvocabulary;

import android.os.Message;

class NewWordLoader implements Runnable {
	final WordListNewActivity activity;
	NewWordLoader(WordListNewActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		Message msg;
		try {
			activity.wordRecords = activity.loadWords();

			msg = activity.wordsHandler.obtainMessage();
			msg.what = 1;
			activity.wordsHandler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
