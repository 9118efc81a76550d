/*
 * Only a what=1 message whose msg.obj Bundle has isSuccessful true has any effect. A false flag or
 * any other code leaves the spinner as it was.
 */
package ca.pribelio.academicvocabulary;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Calls setupVocabularySpinner once a vocabulary change reports success.
 */
class WordsLoadedHandler extends Handler {
    final MainActivity activity;

    WordsLoadedHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Bundle bundle= (Bundle)msg.obj;
                if (bundle.getBoolean("isSuccessful")) {
                    this.activity.setupVocabularySpinner();

                }
                break;

        }
    }
}
