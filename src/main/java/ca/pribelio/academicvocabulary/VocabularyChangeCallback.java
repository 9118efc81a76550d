/*
 * Answers the confirmation dialog shown when another vocabulary is picked in the spinner, and
 * holds the picked item's text and position. Confirming switches the list on a worker thread while
 * the screen shows its loading state. Declining normally puts the spinner back at the previous
 * position.
 */
package ca.pribelio.academicvocabulary;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class VocabularyChangeCallback extends MaterialDialog.ButtonCallback {

    final MainActivity activity;
    final String item;
    final int index;

    VocabularyChangeCallback(MainActivity activity, String item, int index) {
        this.activity = activity;
        this.item = item;
        this.index = index;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {

        // Takes the text between the first "(" and the first ")", so "Unit 1 (u1)" gives "u1".
        this.activity.selectedVocabulary = this.item.substring(this.item.indexOf("(")+1, this.item.indexOf(")"));
        this.activity.selectedPosition = this.index;
        this.activity.progressLayout.setVisibility(View.VISIBLE);
        this.activity.contentLayout.setVisibility(View.GONE);
        this.activity.previousExerciseButton.setVisibility(View.GONE);
        this.activity.randomWordsButton.setClickable(false);
        this.activity.ownWordsButton.setClickable(false);
        ChangeVocabularyRunnable runnable = new ChangeVocabularyRunnable(this.activity);
        Thread thread = new Thread(runnable,"Change Vocabulary Thread");
        thread.start();
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        // If the current list no longer appears in vocabularyItems, there is nothing to go back
        // to. The picked item is then switched to even after a decline, without the loading state
        // that onPositive sets.
        Boolean isExist = false;
        String selectedVocabulary = "(" + this.activity.selectedVocabulary + ")";
        for (String vocabulary : this.activity.vocabularyItems) {
            if (vocabulary.indexOf(selectedVocabulary) >= 0) {
                isExist = true;
            }
        }
        if (!isExist) {
            this.activity.selectedVocabulary = this.item.substring(this.item.indexOf("(") + 1, this.item.indexOf(")"));

            ChangeVocabularyRunnable runnable = new ChangeVocabularyRunnable(
                    this.activity);

            Thread thread = new Thread(runnable, "Change Vocabulary Thread");
            thread.start();
            this.activity.selectedPosition = this.index;
        }
        this.activity.vocabularySpinner.setSelection(this.activity.selectedPosition);
    }

}
