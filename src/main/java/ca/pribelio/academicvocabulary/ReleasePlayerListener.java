/*
 * Frees the MediaPlayer given at construction once playback completes. A released player cannot
 * play again, so each sound needs a new one.
 */
package ca.pribelio.academicvocabulary;

import android.media.MediaPlayer;

class ReleasePlayerListener implements MediaPlayer.OnCompletionListener {
    final ScrambledLettersActivity activity;
    final MediaPlayer player;

    ReleasePlayerListener(ScrambledLettersActivity activity, MediaPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        this.player.reset();
        this.player.release();
    }
}
