/*
 * Receives the file a user picked from a FileDialog list.
 */
package ca.pribelio.academicvocabulary.comm;

import java.io.File;

public interface FileSelectListener {
	public void onFileSelected(File file);
}
