/*
 * Runs the title screen: a looping background video, five buttons that each open another screen,
 * and an exit prompt on back. onCreate starts BackgroundSoundService and reads currentLevel from
 * the MyPref preferences, which MissionSuccessful and Missions write. The mission button uses that
 * value to decide whether the intro video plays before the mission list. Each button handler
 * finishes this activity after starting its target, so when another screen starts the menu it is
 * created anew rather than resumed.
 */
package com.eldanix.oneshot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.VideoView;

public class MainMenu extends Activity {
	
	public VideoView videoView;
	public Button missionButton;
	public Button storyButton;
	public Button creditsButton;
	public Button howToButton;
	public Button part2Button;
	public Intent serviceIntent;
	
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	public int currentLevel;

	
	@Override
	public void onBackPressed() {		
		
        // Yes ends the whole app by killing this process. No finishes this activity and at once
        // restarts it from its own intent. That runs onCreate again, which restarts the video and
        // sends another start request to the sound service.
        new AlertDialog.Builder(this)
        .setIcon(android.R.drawable.ic_dialog_alert)
        .setTitle("Exit Game")
        .setMessage("Are you sure you want to exit?")
        .setPositiveButton("Yes", new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                int pid = android.os.Process.myPid();
                android.os.Process.killProcess(pid);
            }

        })
        .setNegativeButton("No", new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            	finish();
    	   		startActivity(getIntent());
            }       

        }).show();

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_menu);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		  videoView = (VideoView)findViewById(R.id.menuVideo);
		
		  String vs = "android.resource://" + getPackageName() + "/" +getResources().getIdentifier("menuvideo", "raw", getPackageName());
		  Uri video = Uri.parse(vs);
		  videoView.setVideoURI(video);
		  // Playback starts 10 ms in. The completion listener below seeks to the same point, so
		  // every loop skips the same opening 10 ms.
		  videoView.seekTo(10);
		 
		  videoView.start();
		
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
	
				videoView.seekTo(10);
				videoView.start();
			}
		});
		
		// Returning true consumes every touch on the video, so taps never reach VideoView's own
		// touch handling.
		videoView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		
	
	// prefs crap
		prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
	    prefsEditor = prefs.edit();
	    prefsEditor.commit();
		// end prefs crap
	    
	    
	    prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
	    // currentLevel is the highest part-1 level beaten, as MissionSuccessful and Missions store
	    // it. 0, the default when the key is absent, means no level has been beaten yet.
	    currentLevel = prefs.getInt("currentLevel", 0);
	    Log.d("prefs", "currentlevel = " + prefs.getInt("currentLevel", 0)); 
	    // The screen density is only logged; nothing below uses it.
	    int dens = this.getResources().getDisplayMetrics().densityDpi;
	    Log.d("tag", "drawable= "+dens);

		
			missionButton = (Button) findViewById(R.id.mainmenumission);
			storyButton = (Button) findViewById(R.id.mainmenustory);
			creditsButton = (Button) findViewById(R.id.mainmenucredits);
			howToButton = (Button) findViewById(R.id.mainmenuhow);
			part2Button = (Button) findViewById(R.id.mainmenupart2);
			
			// A start request goes to the sound service every time the menu is created. The
			// mission result screens send the same request.
			serviceIntent = new Intent(this, BackgroundSoundService.class);
			startService(serviceIntent);
	   		
	   		missionButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent x = new Intent(MainMenu.this, Missions.class);
					startActivity(x);
					// With no progress saved, VideoPlayer is started after Missions with videoname
					// set to intro. It therefore sits on top, and the intro plays before the
					// mission list appears. The check uses the value read in onCreate, not a fresh
					// read.
					if(currentLevel == 0)
					{
					// play the intro vid
					 	  Intent y = new Intent(MainMenu.this,VideoPlayer.class);
						  y.putExtra("videoname", "intro");
						  startActivity(y);
					}
					finish();
				}
			});
	   		
	   		storyButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent x = new Intent(MainMenu.this, Story.class);
					startActivity(x);
					finish();
				}
			});
	   		
	   		creditsButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent x = new Intent(MainMenu.this, Credits.class);
					startActivity(x);
					finish();
				}
			});
	   		
	   		howToButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent x = new Intent(MainMenu.this, HowToPlay.class);
					startActivity(x);
					finish();
				}
			});
	   		
	   		part2Button.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent x = new Intent(MainMenu.this, Part2.class);
					startActivity(x);
					finish();
					
				}
			});
	   		

		
		}



	}
