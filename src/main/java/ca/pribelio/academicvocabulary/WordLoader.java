/*
 * Background job for WordListActivity that loads the words and sends them as message 1, with the
 * list in a Bundle under WordList. WordListHandler unpacks that Bundle. An exception before
 * sending is printed, and no message goes out.
 */
package ca.pribelio.academicvocabulary;

import android.os.Bundle;
import android.os.Message;

import java.util.ArrayList;

class WordLoader implements Runnable {
	final WordListActivity activity;
	WordLoader(WordListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		ArrayList list = null;
		Bundle bundle;
		Message msg;
		try {
			list = activity.loadWords();

			msg = activity.wordsHandler.obtainMessage();
			bundle = new Bundle();
			bundle.putStringArrayList("WordList", list);
			msg.obj = bundle;
			msg.what = 1;
			activity.wordsHandler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
