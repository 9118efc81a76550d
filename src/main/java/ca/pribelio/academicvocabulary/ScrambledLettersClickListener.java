package ca.pribelio.academicvocabulary;

import android.view.View;

/**
 * Forwards a letter button's click to the activity, which types that letter.
 */
class ScrambledLettersClickListener implements View.OnClickListener {
    final ScrambledLettersActivity activity;

    ScrambledLettersClickListener(ScrambledLettersActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View view) {
        activity.typeLetter(view);
    }

}
