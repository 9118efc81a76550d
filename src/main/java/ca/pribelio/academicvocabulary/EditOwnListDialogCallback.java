package ca.pribelio.academicvocabulary;

import com.afollestad.materialdialogs.f;
import com.afollestad.materialdialogs.l;

/**
 * Dialog callback for EditOwnListActivity: a deletes the current list, and b does nothing.
 */
class EditOwnListDialogCallback extends l {
	final EditOwnListActivity activity;
	
	EditOwnListDialogCallback(EditOwnListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(f dialog) {
		activity.deleteList();
	}
	
	@Override
	public void b (f dialog) {
		// do nothing
	}
}
