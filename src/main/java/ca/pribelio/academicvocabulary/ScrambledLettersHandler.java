/*
 * Handles the exercise screen's background results on the UI thread, keyed by what and read from
 * the message's data Bundle, not msg.obj. The codes are: 1 after the session words and audio info
 * are read, 2 after a word update, 3 to close the screen, and 4 after a PDF attempt.
 */
package ca.pribelio.academicvocabulary;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import ca.pribelio.academicvocabulary.comm.ActivityStack;

class ScrambledLettersHandler extends Handler {

    final ScrambledLettersActivity activity;

    ScrambledLettersHandler(ScrambledLettersActivity activity) {this.activity = activity;}


    @Override
    public void handleMessage(Message msg) {
        Bundle data = msg.getData();

        switch (msg.what) {
            case 1:
                boolean isReadSuccessful = data.getBoolean("isReadSuccessful");
                if (isReadSuccessful) {
                    // A successful read must leave at least one entry in remainingWords.
                    this.activity.loadWord((String) this.activity.remainingWords.get(0));
                }
                // Checked even when the read failed, since the reading worker loads the audio info
                // either way.
                if (this.activity.hasAudio) {
                    this.activity.speakerButton.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                boolean isUpdateSuccessful = data.getBoolean("isUpdateSuccessful");
                if (isUpdateSuccessful) {
                    Log.w("GetRandomWordsHandler", this.activity.currentWord + " has been completed.");
                }

                break;
            case 3:
                this.activity.finish();
                ActivityStack.finishAllExceptFirst();
                break;
            case 4:
                // Null if the PDF could not be written.
                String strPath = data.getString("fileName");
                // The success text puts the file name and the Downloads directory on separate
                // lines.
                String strMessage = strPath == null ? "The unit pdf file could not be created" : "The unit pdf file" + "\n" + strPath +  "\n" +"is created in the " + Environment.DIRECTORY_DOWNLOADS + " directory";
                this.activity.showMessageDialog("Create PDF", strMessage);



        }
    }
}
