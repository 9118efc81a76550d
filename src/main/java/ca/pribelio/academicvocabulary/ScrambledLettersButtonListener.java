/*
 * Routes clicks from the scrambled-letters screen's buttons to the matching action on the shared
 * activity, chosen by the clicked view's id.
 */
package ca.pribelio.academicvocabulary;

import android.view.View;

class ScrambledLettersButtonListener
        implements View.OnClickListener {
    final ScrambledLettersActivity activity;

    ScrambledLettersButtonListener(ScrambledLettersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // One listener instance can serve every button because it switches on the view id; an id
        // not listed reaches default and does nothing.
        switch (view.getId()) {
            case R.id.ibtn_speaker_scrambledletters: {
                // Reads currentWord from the activity at click time, so audio follows whichever
                // word is showing then.
                activity.playAudio(activity.currentWord);
                break;
            }
            case R.id.btn_backspace_scrambledletters: {
                activity.deleteLastLetter();
                break;
            }
            case R.id.btn_hint_scrambledletters: {
                activity.showHint();
                break;
            }
            case R.id.btn_reset_scrambledletters: {
                activity.resetTyping();
                break;
            }
            case R.id.btn_next_scrambledletters: {
                activity.nextWord();
                break;
            }
            case R.id.btn_go_home_scrambledletters: {
                // The home button starts a session update on the activity rather than finishing
                // anything here.
                activity.startSessionUpdate();
                break;
            }
            default:
                break;
        }
    }
}
