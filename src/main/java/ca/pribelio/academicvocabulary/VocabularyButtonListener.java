/*
 * Handles the list-management screen's buttons by view id. One opens the file chooser, and the
 * other asks for confirmation before a list is deleted. Any other view id is ignored.
 */
package ca.pribelio.academicvocabulary;

import android.view.View;

class VocabularyButtonListener implements View.OnClickListener{
    final EditOwnListActivity activity;

    VocabularyButtonListener(EditOwnListActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.btn_choose_file:
                this.activity.showFileChooser();
                break;
            case R.id.btn_delete_list:
                // Names the current spinner item in the prompt. The deletion itself is left to
                // showConfirmDialog.
                this.activity.showConfirmDialog("Vocabulary Delete", "Do you want to delete the vocabulary " + this.activity.ownListSpinner.getSelectedItem() + " ?");
                break;
            default:
                break;
        }
    }
}
