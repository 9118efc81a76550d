/*
 * Applies the results of the main screen's workers on the UI thread, keyed by what: 1 after the
 * words load, 2 after the session check, 3 after the completed-word count, and 4 after a random
 * session is built. Cases 1 and 4 read a Bundle from msg.obj. Cases 2 and 3 read only fields the
 * workers set on the activity before posting.
 */
package ca.pribelio.academicvocabulary;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

class MainUpdateHandler extends Handler {
    final MainActivity activity;

    MainUpdateHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Bundle bundle = (Bundle)msg.obj;
                if (bundle.getBoolean("isSuccessful")) {
                    this.activity.progressLayout.setVisibility(View.GONE);
                    this.activity.contentLayout.setVisibility(View.VISIBLE);
                    this.activity.randomWordsButton.setClickable(true);
                    this.activity.ownWordsButton.setClickable(true);
                }
                this.activity.progressText.setText("I have exercised " + this.activity.completedCount + " / " + this.activity.wordCount + " words.");

                break;
            case 4:
                Bundle bundle2 = (Bundle)msg.obj;
                // A failed update opens no exercise.
                if (bundle2.getBoolean("isCompleted")) {
                    Toast.makeText(this.activity, "You have finished the selected list", Toast.LENGTH_SHORT).show();
                }
                else if (bundle2.getBoolean("isUpdateSuccessful")) {
                    ScrambledLettersActivity.launch(this.activity);
                }
                break;
            case 2:
                if (this.activity.hasSession) {
                    this.activity.previousExerciseButton.setVisibility(View.VISIBLE);
                } else {
                    this.activity.previousExerciseButton.setVisibility(View.GONE);
                }
                break;
            case 3:
                this.activity.progressText.setText("I have exercised " + this.activity.completedCount + " / " + this.activity.wordCount + " words.");
                break;
        }
    }
}
