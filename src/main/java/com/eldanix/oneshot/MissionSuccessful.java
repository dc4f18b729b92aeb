/*
 * Shows the mission-complete screen, saves part-1 progress, and then offers Next and Home after a
 * timed ten-frame wait animation. onCreate parses the level from the intent and writes progress to
 * the MyPref preferences that MainMenu and Missions read. It then rewrites levelName so that Next
 * opens the following level for part 1, or the same level again for part 2. A Timer thread drives
 * the animation and posts each view change to the UI thread. Next, Home and back each send a start
 * request to the sound service, start their screen and finish this one.
 */
package com.eldanix.oneshot;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import b.b.b.a.a.d;
import b.b.b.a.a.i;

import java.util.Timer;
import java.util.TimerTask;

public class MissionSuccessful extends Activity {

	public Timer waitTimer;
	public ImageView nextButton;
	public ImageView homeButton;
	public ImageView waitImage;
	
	public String levelName;
	
	public i homeAd;
	
	public i nextAd;
	
	/**
	 * Holds the parsed level just played; for a part-1 win it becomes the next level.
	 */
	public int level;
	public int elapsedMillis = 0;
	public int frameIndex = 1;
	
	public Boolean playPart2 = false;
	
	public Intent backgroundIntent;
	
	public SharedPreferences prefs ;
	
	@Override
	public void onBackPressed() {
		
		Intent i = new Intent(this, Missions.class);
		// Unlike the failure screen's back handler, this one also sends a start request to the
		// sound service before returning to Missions.
		startService(backgroundIntent);
		startActivity(i);
		finish();
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mission_successful);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		backgroundIntent = new Intent(this, BackgroundSoundService.class);
		startService(backgroundIntent);

		prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
	    SharedPreferences.Editor prefsEditor = prefs.edit();
	    
		homeAd = new i(this);
		homeAd.a("ca-app-pub-0000000000000000/0000000001");

		d adRequest1 = new d.a_2().a();
		homeAd.a_5.a(adRequest1.a);
		// END start HOME ad

			// start NEXT ad
			nextAd = new i(this);
			nextAd.a("ca-app-pub-0000000000000000/0000000003");
			
			d adRequest = new d.a_2().a();
			
			nextAd.a_5.a(adRequest.a);
			
			// END start NEXT ad
			
			nextButton = (ImageView) findViewById(R.id.successnext);
			homeButton = (ImageView) findViewById(R.id.successhome);
			waitImage = (ImageView) findViewById(R.id.successwait);
			
			nextButton.setVisibility(View.INVISIBLE);
			homeButton.setVisibility(View.INVISIBLE);
			
			
			
			Intent i = getIntent();
			
			levelName = i.getStringExtra("level");
			// The intent must carry extras. A missing playpart2 reads as false, which counts as a
			// part-1 win and is saved.
			playPart2 = getIntent().getExtras().getBoolean("playpart2");
			// Save the next level to the shared prefs
				level = Integer.parseInt(levelName);
				// Only part 1 wins are saved. The stored value is the level just beaten. Finishing
				// level 3 stores 3, which in Missions unlocks positions 0 to 3, that is levels 1
				// to 4. Replaying an earlier level keeps the higher progress already stored.
				if(!playPart2)
				{
					// The incremented value is the level Next will open. Subtracting 1 in the put
					// below turns it back into the level just beaten.
					level = level + 1;
					prefsEditor.putInt("currentLevel", Math.max(level - 1, prefs.getInt("currentLevel", 0)));
					prefsEditor.commit();
					Log.d("prefs", "currentlevel = " + prefs.getInt("currentLevel", 0));
				}
				// Example: finishing level 3 in part 1 gives levelName 4, so Next opens Desc for
				// level 4, part 1. In part 2 the level is left unchanged, and Next reopens level 3
				// with partno 2.
				levelName = String.valueOf(level);
				
			// Level is now updated	
		
		
		
		waitTimer = new Timer();
		// Ticks every 100 ms on a background thread; frameIndex cycles from 1 to 10, and every
		// view update is posted with runOnUiThread.
		waitTimer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				
				// Wrapping before the switch keeps frameIndex within 1 to 10, so the default
				// branch is not reached.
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
		    					
		    					// Reached only on frame 10. Because elapsedMillis is read on the
		    					// UI thread, normally after the tick has added 100, it first
		    					// exceeds 5000 on the sixth cycle, about six seconds in. The
		    					// buttons then appear and the timer is cancelled, so no further
		    					// frames run.
		    					if(elapsedMillis > 5000)
		    					{
		    						waitImage.setVisibility(View.INVISIBLE);
		    						homeButton.setVisibility(View.VISIBLE);
		    						nextButton.setVisibility(View.VISIBLE);
		    						waitTimer.cancel();
		    						
		    					}
		    					
		    					
		    					
		                	 	}
			        });
					
					
					
					
					break;

				default:
					break;
				}

				
				frameIndex++;
				elapsedMillis = elapsedMillis + 100;
				
			}
		}, 0, 100);
		
		

		
		// Carries the rewritten levelName, so after a part-1 win the level sent here is already
		// the next one.
		nextButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(MissionSuccessful.this, Desc.class);
				i.putExtra("level", levelName);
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

					// nextAd.a_5.c() runs only when nextAd.a() is true, after Desc has been
					// started and before this screen finishes.
					if (nextAd.a()) {
						nextAd.a_5.c();
					}
					

				finish();
			}
		});
		
		homeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(MissionSuccessful.this, MainMenu.class);
				startService(backgroundIntent);
				startActivity(i);
				
				// homeAd follows the same rule, after MainMenu has been started.
				if (homeAd.a()) {
					homeAd.a_5.c();
				}

				finish();
			}
		});
	}
	
}
