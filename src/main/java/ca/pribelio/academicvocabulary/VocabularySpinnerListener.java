/*
 * Reacts to spinner picks on the main screen. Each pick recolors the shown item's text. Unless the
 * pick is the list already active, it asks through showConfirmDialog whether to switch, passing
 * the item text and position on to the dialog's callback.
 */
package ca.pribelio.academicvocabulary;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class VocabularySpinnerListener implements AdapterView.OnItemSelectedListener {
    final MainActivity activity;

    VocabularySpinnerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ((TextView)parent.getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.avb_red_main));

        String item = this.activity.vocabularyItems.get(position);
        // Selecting the item that holds "(selectedVocabulary)", including the reset in the dialog
        // callback, opens no dialog.
        if (item.indexOf("(" + this.activity.selectedVocabulary + ")") < 0) {
            this.activity.showConfirmDialog("Vocabulary Change", "Change to " + this.activity.vocabularyItems.get(position) + " will lose your current progress. Are you sure?", item, position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
