package ca.pribelio.academicvocabulary;

import android.view.View;

/**
 * Forwards every click to the activity, which dispatches by view.
 */
class ScrambledLettersClickListener implements View.OnClickListener {
    final ScrambledLettersActivity activity;

    ScrambledLettersClickListener(ScrambledLettersActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }

}
