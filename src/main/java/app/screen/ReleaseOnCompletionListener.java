package app.screen;

import android.media.MediaPlayer;

public class ReleaseOnCompletionListener implements MediaPlayer.OnCompletionListener {

    /**
     * A one-shot sound's player is released once the sound has played out, since nothing plays it
     * again.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
