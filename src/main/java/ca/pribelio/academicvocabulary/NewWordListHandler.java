/*
 * Receives NewWordLoader's message 1 on the thread that created it and builds the list views from
 * wordRecords; other codes are ignored.
 */
package ca.pribelio.academicvocabulary;

import android.os.Handler;
import android.os.Message;

class NewWordListHandler extends Handler {
	final WordListNewActivity activity;
	NewWordListHandler(WordListNewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.initViews(activity.wordRecords);
		}
	}
}
