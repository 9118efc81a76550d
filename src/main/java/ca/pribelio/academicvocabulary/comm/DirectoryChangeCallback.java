/*
 * Carries a chosen directory to each DirectoryChangeListener when FileDialog dispatches it through
 * its ListenerList.
 */
package ca.pribelio.academicvocabulary.comm;

import java.io.File;

class DirectoryChangeCallback
        implements Callback {
    public void deliverDirectory(DirectoryChangeListener listener) {
        listener.onDirectoryChanged(directory);
    }

    final File directory;
    final FileDialog fileDialog;

    DirectoryChangeCallback(FileDialog filedialog, File file) {
        fileDialog = filedialog;
        directory = file;
    }

    @Override
    public void onEvent(Object listener) {
        // The cast means only DirectoryChangeListener objects may be in the list this callback is
        // dispatched over.
        deliverDirectory((DirectoryChangeListener) listener);
    }
}
