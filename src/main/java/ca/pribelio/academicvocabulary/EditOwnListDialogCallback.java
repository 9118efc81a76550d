package ca.pribelio.academicvocabulary;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog callback for EditOwnListActivity: the positive button deletes the current list, and the
 * negative one does nothing.
 */
class EditOwnListDialogCallback extends MaterialDialog.ButtonCallback {
	final EditOwnListActivity activity;
	
	EditOwnListDialogCallback(EditOwnListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPositive(MaterialDialog dialog) {
		activity.deleteList();
	}
	
	@Override
	public void onNegative(MaterialDialog dialog) {
		// do nothing
	}
}
