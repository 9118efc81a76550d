package ca.pribelio.academicvocabulary;

import android.view.View;

/**
 * Forwards every click to the activity, which dispatches by view.
 */
class ScrambledLettersClickListener implements View.OnClickListener {
    final ScrambledLettersActivity activity;

    ScrambledLettersClickListener(ScrambledLettersActivity paramsScrambledLettersActivity) {this.activity = paramsScrambledLettersActivity;}

    @Override
    public void onClick(View paramsView) {
        activity.handleClick(paramsView);
    }

}
