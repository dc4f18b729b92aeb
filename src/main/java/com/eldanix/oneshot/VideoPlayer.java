package com.eldanix.oneshot;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.VideoView;

/**
 * Plays the raw video named by the "videoname" extra ("intro", "end") full screen, then finishes,
 * uncovering the screen started beneath it.
 */
public class VideoPlayer extends Activity {

	public VideoView videoView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videoplayer);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		videoView = (VideoView) findViewById(R.id.videoplayer);
		// Found by name, as MainMenu finds its menu video.
		String vs = "android.resource://" + getPackageName() + "/" + getResources().getIdentifier(getIntent().getStringExtra("videoname"), "raw", getPackageName());
		videoView.setVideoURI(Uri.parse(vs));
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				finish();
			}
		});
		videoView.start();
	}
}
