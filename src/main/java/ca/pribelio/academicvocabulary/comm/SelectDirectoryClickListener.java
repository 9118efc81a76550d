/*
 * Handles the dialog's "Select directory" button by logging the shown directory's path and
 * reporting it to the directory listeners.
 */
package ca.pribelio.academicvocabulary.comm;

import android.content.DialogInterface;
import android.util.Log;

class SelectDirectoryClickListener implements
        android.content.DialogInterface.OnClickListener {
    final FileDialog fileDialog;

    SelectDirectoryClickListener(FileDialog filedialog) {
        fileDialog = filedialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.d(fileDialog.tag, fileDialog.currentDir.getPath());
        // Reports the directory being shown when the button is pressed, not any list entry.
        fileDialog.notifyDirectoryChanged(fileDialog.currentDir);
    }
}
