/*
 * Dialog click handler that calls ActivityStack.finishAll, whichever button was pressed.
 */
package ca.pribelio.academicvocabulary;

import android.content.DialogInterface;

import ca.pribelio.academicvocabulary.comm.ActivityStack;

class DialogConfirmListener implements DialogInterface.OnClickListener{
	@Override
	public void onClick(DialogInterface dialog, int which) {
		ActivityStack.finishAll();
	}
}
