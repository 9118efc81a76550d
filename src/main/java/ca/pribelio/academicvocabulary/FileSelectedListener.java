/*
 * Reacts to a file chosen in the picker by storing its path on EditOwnListActivity. It then
 * installs a fresh AddVocabularyHandler as the activity's uiHandler and starts a background thread
 * running AddVocabularyRunnable for that activity.
 */
package ca.pribelio.academicvocabulary;

import android.util.Log;

import java.io.File;

import ca.pribelio.academicvocabulary.comm.FileSelectListener;

class FileSelectedListener implements FileSelectListener {
	final EditOwnListActivity activity;
	FileSelectedListener(EditOwnListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onFileSelected(File file) {
		Log.d(getClass().getName(), "selected file " + file.toString());
		activity.filePath = file.toString();
		activity.uiHandler = new AddVocabularyHandler(activity);
		AddVocabularyRunnable addRunnable = new AddVocabularyRunnable(activity);
		Thread wordThread = new Thread(addRunnable, "Add Vacabulary List Thread");
		wordThread.start();
	}
	
}
