/*
 * Starts playback on the MediaPlayer it is registered with, as soon as that player reports it is
 * prepared.
 */
package app.screen;

import android.media.MediaPlayer;

import com.eldanix.oneshot.MainActivity;

public class PlayOnPreparedListener implements MediaPlayer.OnPreparedListener {

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    public PlayOnPreparedListener(MainActivity activity) {}
}
