/*
 * Receives WordLoader's message 1 and takes the word list out of the Bundle in msg.obj. It then
 * sets the adapter and row listener, and builds the section index before buildSideIndex reads its
 * keys.
 */
package ca.pribelio.academicvocabulary;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import ca.pribelio.academicvocabulary.comm.WordListAdapter;

import java.util.ArrayList;

class WordListHandler extends Handler {
	final WordListActivity activity;
	WordListHandler(WordListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		String[] entries;

		if (msg.what == 1) {
			Bundle b = (Bundle) msg.obj;
			ArrayList list = b.getStringArrayList("WordList");

			entries = new String[list.size()];
			entries = (String[]) list.toArray(entries);
			activity.wordAdapter = new WordListAdapter(list, activity);
			activity.wordListView.setAdapter(activity.wordAdapter);
			activity.wordListView.setOnItemClickListener(new WordItemClickListener(this));
			activity.buildSectionIndex(entries);
			activity.buildSideIndex();
		}
	}
}
