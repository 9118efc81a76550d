package ca.pribelio.academicvocabulary.comm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * File or directory picker shown as an AlertDialog over one directory at a time; picks go to the
 * listeners added to it.
 */
public class FileDialog {
	private final Activity activity;
	File currentDir;
	String extensionFilter;
	boolean directoryMode;

	private ListenerList fileSelectListeners = new ListenerList();
	private ListenerList directoryListeners = new ListenerList();

	public FileDialog(Activity activity, File file) {
		this.activity = activity;
		// A start path that does not exist falls back to the external storage root.
		if (!file.exists())
			file = Environment.getExternalStorageDirectory();
		setCurrentDirectory(file);
	}

	/**
	 * Rebuilds items for the new directory. ".." comes first unless the directory is a root, and a
	 * missing directory gives an empty list. One that cannot be listed offers only "..".
	 */
	final void setCurrentDirectory(File dir) {
		currentDir = dir;
		List items = new ArrayList();
		if (dir.exists()) {
			if (dir.getParentFile() != null)
				items.add("..");
			String[] files = dir.list(new FileNameFilterImpl(this));
			for (String file : files != null ? files : new String[0]) {
				items.add(file);
			}
		}

		this.items = (String[]) items.toArray(new String[0]);
	}

	public Dialog createDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				activity);
		builder.setTitle(currentDir.getPath());
		// Only directory mode offers a button that picks the directory being shown.
		if (directoryMode)
			builder.setPositiveButton("Select directory",
					new SelectDirectoryClickListener(this));
		builder.setItems(items, new FileListClickListener(this));
		return builder.show();
	}

	public void addFileSelectListener(FileSelectListener listener) {
		fileSelectListeners.add(listener);
	}

	/**
	 * Stored lower-cased so FileNameFilterImpl can match names regardless of case; null turns
	 * filtering off. The shown directory is listed again under the new filter.
	 */
	public void setExtensionFilter(String extension) {
		extensionFilter = extension != null ? extension.toLowerCase()
				: extension;
		setCurrentDirectory(currentDir);
	}

	void notifyFileSelected(File file) {
		fileSelectListeners.dispatch(new FileSelectCallback(this, file));
	}

	public void showDialog() {
		createDialog().show();
	}

	/**
	 * ".." is listed only when a parent exists, so it resolves to a non-null parent.
	 */
	File resolveChild(String name) {
		return name.equals("..") ? currentDir.getParentFile() : new File(
				currentDir, name);
	}

	void notifyDirectoryChanged(File f) {
		directoryListeners.dispatch(new DirectoryChangeCallback(this, f));
	}

	final String tag = getClass().getName();

	String[] items;

}
