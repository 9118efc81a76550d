/*
 * Turns the what=1 Bundle from the add-list worker into screen changes on the handler's thread. A
 * true isSuccessful reveals the info area and delete button, fills the name and count fields, and
 * reloads the lists. A false flag, or any other what, changes nothing on screen.
 */
package ca.pribelio.academicvocabulary;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import ca.pribelio.academicvocabulary.comm.FileUtils;

class AddVocabularyHandler extends Handler {
    final EditOwnListActivity activity;

    AddVocabularyHandler(EditOwnListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Bundle bundle= (Bundle)msg.obj;
                if (bundle.getBoolean("isSuccessful")) {
                    this.activity.infoLayout.setVisibility(View.VISIBLE);
                    this.activity.deleteListButton.setVisibility(View.VISIBLE);
                    this.activity.newVocabularyEdit.setText(FileUtils.getFileNameWithoutExtension(this.activity.filePath));
                    // numOfWords is the worker's line count, so a three-line file shows 3.
                    this.activity.numberWordsEdit.setText(String.valueOf(bundle.getInt("numOfWords")));

                    Toast.makeText(this.activity, "Add Successfully", Toast.LENGTH_SHORT).show();
                    this.activity.loadVocabularyList();
                }
                break;

        }
    }
}
