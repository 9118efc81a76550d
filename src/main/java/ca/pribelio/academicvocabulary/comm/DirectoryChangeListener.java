/*
 * Receives the directory a user confirmed in a FileDialog.
 */
package ca.pribelio.academicvocabulary.comm;

import java.io.File;

public interface DirectoryChangeListener {
	public void onDirectoryChanged(File directory);
}
