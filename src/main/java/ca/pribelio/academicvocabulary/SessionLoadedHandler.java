/*
 * Completes a vocabulary change on the UI thread. When the what=1 msg.obj Bundle has isSuccessful
 * true, it undoes the loading state that VocabularyChangeCallback.onPositive set and starts the
 * completed-word count, which reports back later as what=3 on mainHandler. On false the progress
 * view stays up and the buttons stay unclickable.
 */
package ca.pribelio.academicvocabulary;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class SessionLoadedHandler extends Handler {
    final MainActivity activity;

    SessionLoadedHandler(MainActivity activity) {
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

                    CheckCompletedWordsRunnable runnable = new CheckCompletedWordsRunnable(this.activity);
                    Thread thread = new Thread(runnable,"Check Completed Words Thread");
                    thread.start();
                }
                break;

        }
    }
}
