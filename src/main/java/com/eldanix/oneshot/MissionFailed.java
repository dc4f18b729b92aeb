/*
 * Shows the mission-failed screen: a ten-frame wait animation driven by a Timer, after which the
 * Home and Retry buttons appear. onCreate reads the level name and the playpart2 flag from the
 * starting intent, sets up homeAd and retryAd, and starts the animation. The timer thread only
 * updates counters and posts every view change to the UI thread. Retry reopens Desc for the same
 * level and part, Home opens MainMenu, and back goes to Missions; each of these finishes this
 * screen.
 */
package com.eldanix.oneshot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import b.b.b.a.a.d;
import b.b.b.a.a.i;

import java.util.Timer;
import java.util.TimerTask;

public class MissionFailed extends Activity {

	public Timer waitTimer;
	public ImageView retryButton;
	public ImageView homeButton;
	public ImageView waitImage;
	
	public String levelName;
	
	/**
	 * Read from the playpart2 extra; it picks partno 2 or 1 when the player retries.
	 */
	public Boolean playPart2 = false;
	
	public Intent backgroundIntent;
	
	/**
	 * homeAd belongs to the Home button and retryAd to the Retry button; both are set up in
	 * onCreate, before either button can appear.
	 */
	public i homeAd;

	public i retryAd;

	/**
	 * elapsedMillis grows by 100 on each timer tick, and frameIndex walks from 1 to 10 and then
	 * wraps. The timer thread writes both, while UI-thread runnables read elapsedMillis.
	 */
	public int elapsedMillis = 0;
	public int frameIndex = 1;
	
	@Override
	public void onBackPressed() {

			Intent i = new Intent(this, Missions.class);
			startActivity(i);
			finish();
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mission_failed);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		backgroundIntent = new Intent(this, BackgroundSoundService.class);
		startService(backgroundIntent);
		homeButton = (ImageView) findViewById(R.id.failedhome);
		retryButton = (ImageView) findViewById(R.id.failedretry);
		waitImage = (ImageView) findViewById(R.id.failedwait);
		
		// Both buttons stay hidden until the animation has run past five seconds, so neither can
		// be tapped before then.
		homeButton.setVisibility(View.INVISIBLE);
		retryButton.setVisibility(View.INVISIBLE);

		// start HOME ad
		homeAd = new i(this);
		homeAd.a("ca-app-pub-0000000000000000/0000000001");

		d adRequest1 = new d.a_2().a();
		homeAd.a_5.a(adRequest1.a);
		// END start HOME ad

			// start RETRY ad
			retryAd = new i(this);
			retryAd.a("ca-app-pub-0000000000000000/0000000002");
			
			d adRequest = new d.a_2().a();
			retryAd.a_5.a(adRequest.a);
			// END start RETRY ad
				
			Intent i = getIntent();
			levelName = i.getStringExtra("level");
			// getExtras is called directly, so the starting intent must carry extras. A missing
			// playpart2 key reads as false.
			playPart2 = getIntent().getExtras().getBoolean("playpart2");
		
		
		waitTimer = new Timer();
		// Ticks start at once and repeat every 100 ms on the Timer's own thread, which must not
		// touch views. That is why each frame change goes through runOnUiThread.
		waitTimer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				
				// Resetting at 11 before the switch keeps frameIndex within 1 to 10. The default
				// branch is therefore not reached, and the icons cycle from waiticon1 to
				// waiticon10 once per second.
				if(frameIndex == 11)
				{
					frameIndex = 1;
				}
								
				switch (frameIndex) {
				case 1:
					
			        runOnUiThread(new Runnable() {
		                @Override
		                public void run() {
		                	   	waitImage.setImageResource(R.drawable.waiticon1);}
			        });

					break;
				case 2:
					
			        runOnUiThread(new Runnable() {
		                @Override
		                public void run() {
		                	  	waitImage.setImageResource(R.drawable.waiticon2);}
			        });

				
					
					break;
				case 3:
					
			        runOnUiThread(new Runnable() {
		                @Override
		                public void run() {
		                	  	waitImage.setImageResource(R.drawable.waiticon3);}
			        });
					
					
					break;
				case 4:
					
			        runOnUiThread(new Runnable() {
		                @Override
		                public void run() {
		                	  	waitImage.setImageResource(R.drawable.waiticon4);}
			        });
					
					
					break;
				case 5:
					
			        runOnUiThread(new Runnable() {
		                @Override
		                public void run() {
		                	  	waitImage.setImageResource(R.drawable.waiticon5);}
			        });
					
					break;
				case 6:
					
			        runOnUiThread(new Runnable() {
		                @Override
		                public void run() {
		                	  	waitImage.setImageResource(R.drawable.waiticon6);}
			        });
					
					
					
					break;
				case 7:
					
			        runOnUiThread(new Runnable() {
		                @Override
		                public void run() {
		                	 	waitImage.setImageResource(R.drawable.waiticon7);}
			        });
					
					
					break;
				case 8:
					
			        runOnUiThread(new Runnable() {
		                @Override
		                public void run() {
		                	 	waitImage.setImageResource(R.drawable.waiticon8);}
			        });
					
					
					break;
				case 9:

			        runOnUiThread(new Runnable() {
		                @Override
		                public void run() {
		                	 	waitImage.setImageResource(R.drawable.waiticon9);}
			        });
				
					
					break;
				case 10:
					
			        runOnUiThread(new Runnable() {
		                @Override
		                public void run() {
		                	 	waitImage.setImageResource(R.drawable.waiticon10);
		    					
		    					// This check runs only on frame 10, on the UI thread, after the
		    					// tick has posted it. Frame 10 is posted when elapsedMillis reads
		    					// 900, 1900 and so on, and the tick adds 100 right after. The
		    					// runnable therefore usually sees 1000, 2000 up to 6000, and first
		    					// passes on the sixth cycle, about six seconds in. Cancelling the
		    					// timer stops every later tick.
		    					if(elapsedMillis > 5000)
		    					{
		    						waitImage.setVisibility(View.INVISIBLE);
		    						homeButton.setVisibility(View.VISIBLE);
		    						retryButton.setVisibility(View.VISIBLE);
		    						waitTimer.cancel();	
		    					}
		    					
		    					
		    					
		                	 	}
			        });
					
					
					
					
					break;

				default:
					break;
				}

				
				// These updates run after the frame's runnable has only been queued, so that
				// runnable may already see the new values.
				frameIndex++;
				elapsedMillis = elapsedMillis + 100;
				
			}
		}, 0, 100);
		
		

		retryButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent i = new Intent(MissionFailed.this, Desc.class);
				i.putExtra("level", levelName);
				// partno is sent as the string 2 or 1; Missions sends 1 for every level it opens.
				if(playPart2)
				{
					i.putExtra("partno", "2");
				}
				else
				{
					i.putExtra("partno", "1");
				}
				startService(backgroundIntent);
				startActivity(i);
				
				
				// retryAd.a_5.c() is called only when retryAd.a() returns true, after Desc has
				// been started and before this screen finishes.
				if (retryAd.a()) {
					retryAd.a_5.c();
				}
				
				finish();
			}
		});
		
		homeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(MissionFailed.this, MainMenu.class);
				startActivity(i);
				
				// The same pattern applies to homeAd: it is called only when a() is true, after
				// MainMenu has been started.
				if (homeAd.a()) {
					homeAd.a_5.c();
				}

				finish();
			}
		});
	}
	
}
