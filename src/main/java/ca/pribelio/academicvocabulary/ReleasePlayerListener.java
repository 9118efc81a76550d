package ca.pribelio.academicvocabulary;

import android.media.MediaPlayer;

/**
 * Releases the player it was built with once playback completes.
 */
class ReleasePlayerListener implements MediaPlayer.OnCompletionListener {
    final ScrambledLettersActivity activity;
    final MediaPlayer player;

    ReleasePlayerListener(ScrambledLettersActivity paramsScrambledLettersActivity, MediaPlayer paramsMediaPlayer) {
        this.activity = paramsScrambledLettersActivity;
        this.player = paramsMediaPlayer;
    }

    @Override
    public void onCompletion(MediaPlayer arg1) {
        // After release this player must not be used again.
        this.player.reset();
        this.player.release();
    }
}
