/*
 * Carries a chosen file to each FileSelectListener when FileDialog dispatches a selection.
 */
package ca.pribelio.academicvocabulary.comm;

import java.io.File;

class FileSelectCallback
        implements Callback {
    public void deliverFile(FileSelectListener listener) {
        listener.onFileSelected(file);
    }

    final File file;
    final FileDialog fileDialog;

    FileSelectCallback(FileDialog filedialog, File file) {
        fileDialog = filedialog;
        this.file = file;
    }

    @Override
    public void onEvent(Object listener) {
        // The cast means only FileSelectListener objects may be in the list this callback is
        // dispatched over.
        deliverFile((FileSelectListener) listener);
    }
}
