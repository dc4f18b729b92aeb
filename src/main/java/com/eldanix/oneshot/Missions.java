/*
 * Lists the 18 levels, lets the player open the unlocked ones, and offers a video to unlock more.
 * onCreate reads currentLevel from the MyPref preferences and passes it, with three parallel
 * arrays, to UnlockListAdapter. List positions 0 to currentLevel open Desc for part 1, while later
 * positions show an unlock dialog. For players at level 1 or below, a hint shown for four seconds
 * swallows the first list tap. a(we) stores currentLevel + 1, and E() restarts this screen so the
 * list is rebuilt from the stored value.
 */
package com.eldanix.oneshot;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import b.b.b.a.a.d;
import b.b.b.a.a.s.b_2;
import b.b.b.a.a.s.c_2;
import b.b.b.a.f.a.r32;
import b.b.b.a.f.a.we;
import b.b.b.a.f.a.ze;
import app.screen.UnlockListAdapter;

public class Missions extends Activity implements c_2 {


	/**
	 * Cast to ze at each use. The unlock dialog calls b() when ze.a() is true, and otherwise
	 * requests it again.
	 */
	public b_2 rewardedAd;
	
	public ListView levelList;
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	public int currentLevel;
	public ImageView unlockNotify;
	
	public LinearLayout.LayoutParams unlockParams;
	public Intent backgroundIntent;
	
	/**
	 * Kept so the item-click listener can build its Dialog from the activity, since this inside
	 * that listener refers to the listener itself.
	 */
	public final Context activityContext = this;
	
	/**
	 * While true, the next list tap only hides the hint, instead of opening a level or showing the
	 * unlock dialog.
	 */
	public Boolean showUnlockHint = false;
	
	/**
	 * levelNames, levelTitles and imageID are parallel arrays: index n describes level n + 1, and
	 * each holds 18 entries.
	 */
	public String[] levelNames = {"Level 1", "Level 2", "Level 3", "Level 4",
			"Level 5",  "Level 6", "Level 7", "Level 8",
			"Level 9", "Level 10", "Level 11", "Level 12",
			"Level 13", "Level 14", "Level 15", "Level 16",
			"Level 17", "Level 18"};


	public String[] levelTitles = {"The corrupted Minister : Washington", "The carrier : UK", "Sink the ship : Hamburg",
			"The Casino Owner : Amsterdam",
			"The master mind Engineer : Berlin",  "The deep web Hacker : Paris", "The war lord : London", 
			"The Virus carrier : Rome",  "EMP bomb truck : NewYork",
			"The Chief Engineer : Madrid", "The running rat : Bangkok", "EMP again? : Melbourne", 
			"Gas the meeting building : Sydney", "Cut the Money : Bern", "Look like an accident! : Austria",
			"Party crasher : Miami", "You can run but.. : Miami", "The last standing men : Rome"};


	
	public Integer[] imageID = {
			R.drawable.v1p1, R.drawable.v2p1, R.drawable.v3p1, R.drawable.v4p1,
			R.drawable.v5p1, R.drawable.v6p1, R.drawable.v7p1,
			R.drawable.v8p1, R.drawable.v9p1, R.drawable.v10p1,
			R.drawable.v11p1, R.drawable.v12p1, R.drawable.v13p1,
			R.drawable.v14p1, R.drawable.v15p1, R.drawable.v16p1,
			R.drawable.v17p1, R.drawable.v18p1
	};
	
	@Override
	public void onBackPressed() {
		
		Intent i = new Intent(this, MainMenu.class);
		startActivity(i);

		finish();

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_missions);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Built here but not started. The unlock path stops the service through this intent, and
		// E() starts it again.
		backgroundIntent = new Intent(this, BackgroundSoundService.class);
		
		
		unlockNotify = (ImageView) findViewById(R.id.unlocknotify);
		
		rewardedAd = r32.a().a(this);
		
		((ze) rewardedAd).a(this);
		
	    d adRequest = new d.a_2().a();
		((ze) rewardedAd).a("ca-app-pub-0000000000000000/0000000004", adRequest);
		
		prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
		
		currentLevel = prefs.getInt("currentLevel", 0);
		prefsEditor = prefs.edit();
		
		// The hint stays only for players with currentLevel 0 or 1, that is, with at most two
		// levels open.
		if(currentLevel > 1)
		{
			showUnlockHint = false;
			unlockNotify.setVisibility(View.INVISIBLE);
		}
		else
		{
			showUnlockHint = true;
		}
		
		unlockNotify.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				unlockNotify.setVisibility(View.INVISIBLE);
				showUnlockHint = false;
			}
		});
		
		
		// This hides the hint after 4 s and clears showUnlockHint, so the next list tap opens
		// the level.
		new CountDownTimer(4000,1000)
		{
			 
			@Override
			public void onFinish() {
				unlockNotify.setVisibility(View.INVISIBLE);
				showUnlockHint = false;
			}

			@Override
			public void onTick(long millisUntilFinished) {
			}
			
		}.start();
		

		UnlockListAdapter adapter = new UnlockListAdapter(this, levelNames, levelTitles, imageID, currentLevel);
		
		levelList = (ListView) findViewById(R.id.list);
		levelList.setAdapter(adapter);
		
		levelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		    @Override
		    public void onItemClick(AdapterView<?> parent, View view,
		       final int position, long id) {
		    	
		    		if(showUnlockHint)
		    		{
		    			
		    			unlockNotify.setVisibility(View.INVISIBLE);
		    			showUnlockHint = false;
		    		}
		    		else
		    		{
		    			// currentLevel counts beaten levels, so positions 0 to currentLevel are
		    			// open. Example: with currentLevel 2, positions 0, 1 and 2 open, and they
		    			// are sent to Desc as level 1, 2 or 3.
		    			if (position <= currentLevel) {

			    		 	  Intent i = new Intent(Missions.this,Desc.class);
							  i.putExtra("level", "" + (position+1));
							  i.putExtra("partno", "1");
							  startActivity(i);
							  finish();
							  
							} else {

			    				// A new dialog is built on every locked tap. Its unlock picture is
			    				// resized to 150 by 150 pixels through LinearLayout params, so the
			    				// picture's parent in the alert layout must be a LinearLayout.
			    				Dialog dialog = new Dialog(activityContext);
			    				dialog.setContentView(R.layout.alert);
			    				
			    				TextView message = (TextView) dialog.findViewById(R.id.targetinfotxt);
			    				ImageView unlockPic = (ImageView) dialog.findViewById(R.id.targetinfoPic);
			    				
			    				unlockPic.setBackgroundResource(R.drawable.unlock);
			    				
			    				unlockParams = (LinearLayout.LayoutParams) unlockPic.getLayoutParams();
			    				unlockParams.width = 150;
			    				unlockParams.height = 150;
			    				
			    				unlockPic.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										
										
										if (((ze) rewardedAd).a()) {
											// Background sound stops before the video. E() starts
											// it again. The dialog closes, since E() finishes this
											// screen.
											dialog.dismiss();
											stopService(backgroundIntent);
											((ze) rewardedAd).b();
									    } else {
									    	// When rewardedAd is not ready, a new request goes out
									    	// only if a mobile or Wi-Fi network is connected. In
									    	// either case the player sees a toast and has to tap
									    	// again.
									    	if(isOnline()) {
									    		    d adRequest = new d.a_2().a();
										   			((ze) rewardedAd).a("ca-app-pub-0000000000000000/0000000004", adRequest);
									    	      Toast.makeText(getApplicationContext(), "Slow Internet or no internet, Still Loading", Toast.LENGTH_SHORT)
									    	        .show();
									    	    } else if(!isOnline()) {
									    	      Toast.makeText(getApplicationContext(), "No  Internet, must connect to server to get rewards", Toast.LENGTH_SHORT)
									    	        .show();
									    	    
									    	}
									     }
									}
								});
			    				
			    				message.setText("You can UNLOCK level by watching a Video AD, to do so click the unlock icon");
			    				dialog.show();
						  }
		    			
		    		}

		    }
		});
	}
	
	/**
	 * Checks only the mobile and Wi-Fi networks, in that order, and returns true if either is in
	 * the CONNECTED state; any other network type counts as offline.
	 */
	public Boolean isOnline() {
	    ConnectivityManager cm =
	        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	    if (netInfo != null && netInfo.getState()==NetworkInfo.State.CONNECTED) {
	    return true;
	    }
	    netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	    if (netInfo != null && netInfo.getState()==NetworkInfo.State.CONNECTED) {
	    return true;
	    }
	    return false;
	    }

	@Override
	public void v() {
		
	}

	@Override
	public void B() {
		
	}

	@Override
	public void u() {
		
	}

	@Override
	public void a(int code) {
		
	}

	@Override
	public void k() {
		
	}

	@Override
	public void a(we reward) {
		
		// Writes currentLevel + 1 using the value read in onCreate, without updating the field, so
		// a second call on the same screen writes the same number. Example: with 2 stored it
		// writes 3, and position 3, which is level 4, opens once the screen is recreated.
		prefsEditor.putInt("currentLevel", currentLevel + 1);
		prefsEditor.commit();
	}

	@Override
	public void E() {
		// Finishing and restarting from the same intent runs onCreate again, which rereads
		// currentLevel and rebuilds the list. The sound service, stopped on the unlock path, is
		// started again here.
		finish();
		startActivity(getIntent());
		if(backgroundIntent != null)
		{
			startService(backgroundIntent);
		}
	}
	
	@Override
	public void j() {
		
	}
	
}
