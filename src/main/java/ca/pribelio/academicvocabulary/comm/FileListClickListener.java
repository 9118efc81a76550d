/*
 * Handles a tap on a FileDialog entry: a directory, including "..", becomes the current one and
 * the dialog is rebuilt for it, while a file is reported to the file-select listeners.
 */
package ca.pribelio.academicvocabulary.comm;

import android.content.DialogInterface;

import java.io.File;

class FileListClickListener
        implements android.content.DialogInterface.OnClickListener {
    final FileDialog fileDialog;

    FileListClickListener(FileDialog filedialog) {
        fileDialog = filedialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes the items array the dialog was built from, so items must not change while
        // the dialog is showing.
        String fileChosen = fileDialog.items[which];
        File chosenFile = fileDialog.resolveChild(fileChosen);
        if (chosenFile.isDirectory()) {
            fileDialog.setCurrentDirectory(chosenFile);
            // The old dialog is closed before the one listing the new directory is shown.
            dialog.cancel();
            dialog.dismiss();
            fileDialog.showDialog();
        } else {
            fileDialog.notifyFileSelected(chosenFile);
        }
    }
}
