package ca.pribelio.academicvocabulary;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Refreshes the customized-list view once GetOwnVocabularyRunnable reports what=1.
 */
class ListRefreshHandler extends Handler {
    final EditOwnListActivity activity;

    ListRefreshHandler(EditOwnListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Bundle bundle= (Bundle)msg.obj;
                // An empty or failed query refreshes only a spinner that already shows lists, so
                // deleting the last list empties it.
                if (bundle.getBoolean("isSuccessful") || this.activity.ownListSpinner.getAdapter() != null) {
                    this.activity.populateSpinner();
                }
                break;
        }
    }
}
