/*
 * Decides which entries FileDialog lists: an unreadable entry is never listed, in directory mode
 * only directories are, and otherwise a directory always passes while a file passes when no
 * extension filter is set or its lower-cased name ends with the filter.
 */
package ca.pribelio.academicvocabulary.comm;

import java.io.File;
import java.io.FilenameFilter;

class FileNameFilterImpl
        implements FilenameFilter {
    final FileDialog fileDialog;

    FileNameFilterImpl(FileDialog filedialog) {
        fileDialog = filedialog;
    }

    @Override
    public boolean accept(File dir, String filename) {
        boolean accepted = false;
        File file = new File(dir, filename);
        if (file.canRead()) {
            if (fileDialog.directoryMode) {
                accepted = file.isDirectory();
            } else {
                if (fileDialog.extensionFilter != null) {
                    // The dialog stores the filter lower-cased, so with filter "txt" the name
                    // "Words.TXT" becomes "words.txt" and matches.
                    if (filename.toLowerCase().endsWith(fileDialog.extensionFilter)) {
                        accepted = true;
                    }
                } else {
                    accepted = true;
                }
                if (file.isDirectory()) {
                    accepted = true;
                }
            }
        }
        return accepted;
    }
}
