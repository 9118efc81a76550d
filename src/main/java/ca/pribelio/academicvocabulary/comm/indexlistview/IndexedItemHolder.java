package ca.pribelio.academicvocabulary.comm.indexlistview;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Caches one row's views; stored as that row view's tag.
 */
public final class IndexedItemHolder {
	public TextView section;
	public TextView label;
	public CheckBox checkBox;
}
