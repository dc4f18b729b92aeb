/*
 * Android service that plays the bundled music track in a loop while it runs. It starts playback
 * on each start request and stops and releases the player when destroyed. Binding returns no
 * binder.
 */
package com.eldanix.oneshot;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

public class BackgroundSoundService extends Service {

	public MediaPlayer mediaPlayer;
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mediaPlayer = MediaPlayer.create(this, R.raw.music);
		mediaPlayer.setLooping(true);
		mediaPlayer.setVolume(100,100);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// onCreate runs before the first start request, so mediaPlayer already exists here.
		mediaPlayer.start();
		// If killed, the system does not recreate the service.
		return START_NOT_STICKY;
	}
	@Override
	public void onLowMemory() {
	}
	@Override
	public void onDestroy() {
		mediaPlayer.stop();
		mediaPlayer.release();
	}

	@Override
	public void onStart(Intent intent, int startId) {}
}
