/*
 * Runs one part of a sniper-style mission: the launching intent supplies the part's video, weapon,
 * explosion type, hit data and timing, and a 5760×3240 video is copied from the expansion file and
 * played inside a smaller screen that the player drags so that the screen centre acts as the aim
 * point. Firing asks obbExtractor for the target's position at the current playback time and
 * compares it with the video point under the screen centre. The result then drives a chain of
 * timed tasks and static helpers: startWeaponSequence, then startDamageSequence, then
 * showMissionResult, which opens the next screen. Every app.screen runnable and task is built with
 * this activity and can reach its public fields. Each Timer can only be scheduled until it is
 * cancelled, so each one belongs to a single mission run.
 */
package com.eldanix.oneshot;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import app.expansion.ExpansionZipFile;
import app.screen.DragTouchListener;
import app.screen.HideBulletButtonRunnable;
import app.screen.HideMissileButtonRunnable;
import app.screen.HideVisionRunnable;
import app.screen.HitAnimationTask;
import app.screen.HitResult;
import app.screen.NoSignalImageTask;
import app.screen.NoSignalTask;
import app.screen.ObbExtractor;
import app.screen.PlayOnPreparedListener;
import app.screen.RadarTask;
import app.screen.ReleaseOnCompletionListener;
import app.screen.ScreenSizeTask;
import app.screen.ShowScreenTask;
import app.screen.SignalLevelTask;
import app.screen.VisionBlackRunnable;
import app.screen.WeaponTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One instance plays one mission part and then finishes itself, whether the player wins, loses, or
 * aborts with the back button.
 */
public class MainActivity extends Activity {

    /**
     * Runs SignalLevelTask once a second from the end of onCreate; it is cancelled when the clip
     * ends, when a hit starts the damage sequence, or when the player aborts.
     */
    public Timer countdownTimer;
    public Timer radarTimer;
    /**
     * Runs WeaponTask every 7 ms after a shot; java.util.Timer throws IllegalStateException on
     * schedule after cancel, so this timer gets only one shot.
     */
    public Timer weaponTimer;
    /**
     * Runs HitAnimationTask every 90 ms once startDamageSequence is called.
     */
    public Timer hitTimer;
    /**
     * Runs NoSignalTask every 100 ms after the clip plays to its end.
     */
    public Timer noSignalTimer;
    public Timer spareTimer;
    /**
     * Rebuilt on every shot and released by its own completion listener.
     */
    public MediaPlayer weaponPlayer;
    public MediaPlayer resultPlayer;
    public MediaPlayer effectPlayer;
    /**
     * Starts as the looping level track; the clip-end handler replaces it with a different sound,
     * and it is released when firing, when leaving with a result, or when aborting.
     */
    public MediaPlayer backgroundPlayer;
    public ObbExtractor obbExtractor;
    public RelativeLayout mainLayout;
    public ImageView scopeImage;
    public ImageView aimImage;
    public ImageView zoomImage;
    public ImageView bulletImage;
    public ImageView radarImage;
    public ImageView visionImage;
    public ImageView nightImage;
    public ImageView missileButton;
    public ImageView fireButton;
    public ImageView bulletButton;
    public ImageView radarDotImage;
    public ImageView signalImage;
    public ImageView emergencyImage;
    public ImageView targetInfoImage;
    public ImageView helpImage;
    public ImageView infoNotifyImage;
    public VideoView videoView;
    public RelativeLayout controllerLayout;
    public RelativeLayout.LayoutParams videoLayoutParams;
    public RelativeLayout.LayoutParams spareLayoutParams;
    public RelativeLayout.LayoutParams bulletLayoutParams;
    public DisplayMetrics displayMetrics;
    /**
     * Pixel size given to the VideoView, far larger than the screen, so only a window of the video
     * shows and the layout margins scroll it.
     */
    public int videoWidth;
    public int videoHeight;
    /**
     * Video-space x under the screen centre: the negated left margin plus half the screen width,
     * the point that a shot is tested against.
     */
    public int targetLeft;
    public int targetTop;
    /**
     * Set to 100 for bullets and 300 for missiles by startWeaponSequence; the field starts at 100.
     */
    public int projectileSize = 100;
    public int baseProjectileSize = 100;
    /**
     * Both startWeaponSequence and startDamageSequence reset this to 1 before they schedule their
     * tasks.
     */
    public int stage = 1;
    /**
     * Set to 1 just before NoSignalTask is scheduled.
     */
    public int phase;
    /**
     * Frame budget for the hit animation: 21 for "ex", "gas" and body shots with "blood", and 10
     * for a "blood" head shot.
     */
    public int hitCountdown;
    /**
     * 1 means bullet and 2 means missile, the same coding that startWeaponSequence writes into
     * weaponType.
     */
    public int baseWeaponType = 1;
    public int weaponType = 1;
    public int spareCounterOne;
    public int spareCounterTwo;
    public int radarFrame;
    public int counter;
    public int secondCounter;
    public int eta1;
    public int eta2;
    public int explosionSize;
    /**
     * Toggled by the night button; it tracks whether the green night-vision overlay is showing.
     */
    public Boolean nightVisionOn = false;
    public Boolean spareFlag = false;
    public Boolean isParts;
    public float screenDensity;
    public int screenWidth;
    public int screenHeight;
    public Boolean isNight;
    /**
     * Selects which set of part extras (1 or 2) feeds the current* fields below.
     */
    public int currentPart;
    public Dialog infoDialog;
    public String dataOne;
    public String dataTwo;
    public String videoOne;
    public String videoTwo;
    public String partOneWeapon;
    public String partTwoWeapon;
    public String currentData;
    public String currentVideo;
    public String currentWeapon;
    public String currentExplosion;
    public Intent launchIntent;
    public String levelId;
    /**
     * Kept as a final alias so the anonymous click listeners can build dialogs on the activity's
     * context.
     */
    public final Context activityContext = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Keeps the display awake while the video and timers run without touch input.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // All timers are created before any listener can run, because the click handlers and
        // helpers call schedule or cancel on them without null checks.
        weaponTimer = new Timer();
        radarTimer = new Timer();
        hitTimer = new Timer();
        countdownTimer = new Timer();
        noSignalTimer = new Timer();
        spareTimer = new Timer();
        // Fixed video layout size; the starting margins below and the target maths assume this
        // size.
        videoWidth = 5760;
        videoHeight = 3240;
        mainLayout = (RelativeLayout) findViewById(R.id.main);
        controllerLayout = (RelativeLayout) findViewById(R.id.controller);
        // A failed load is only logged, so later findTarget calls use whatever state the extractor
        // has.
        obbExtractor = new ObbExtractor(MainActivity.this);
        try {
            obbExtractor.load();
        } catch (IOException e) {
            e.printStackTrace();
        }
        scopeImage = (ImageView) findViewById(R.id.scope);
        aimImage = (ImageView) findViewById(R.id.aim);
        zoomImage = (ImageView) findViewById(R.id.zoom);
        bulletImage = (ImageView) findViewById(R.id.bullet);
        radarImage = (ImageView) findViewById(R.id.radar);
        visionImage = (ImageView) findViewById(R.id.vision);
        nightImage = (ImageView) findViewById(R.id.night);
        missileButton = (ImageView) findViewById(R.id.missilebutton);
        fireButton = (ImageView) findViewById(R.id.fire);
        videoView = (VideoView) findViewById(R.id.vdVw);
        radarDotImage = (ImageView) findViewById(R.id.radarDot);
        bulletButton = (ImageView) findViewById(R.id.bulletbutton);
        signalImage = (ImageView) findViewById(R.id.signal);
        emergencyImage = (ImageView) findViewById(R.id.emergency);
        targetInfoImage = (ImageView) findViewById(R.id.Targetinfo);
        helpImage = (ImageView) findViewById(R.id.help);
        infoNotifyImage = (ImageView) findViewById(R.id.infonotify);
        launchIntent = getIntent();
        levelId = launchIntent.getStringExtra("level");
        // getBoolean on a missing key returns false, so a launch without "isNight" plays as a day
        // mission.
        isNight = getIntent().getExtras().getBoolean("isNight");
        isParts = getIntent().getExtras().getBoolean("isparts");
        eta1 = getIntent().getExtras().getInt("ETA1");
        eta2 = getIntent().getExtras().getInt("ETA2");
        partOneWeapon = launchIntent.getStringExtra("part1Weapon");
        partTwoWeapon = launchIntent.getStringExtra("part2Weapon");
        dataOne = launchIntent.getStringExtra("db1");
        dataTwo = launchIntent.getStringExtra("db2");
        videoOne = launchIntent.getStringExtra("v1");
        Log.d("v1 = ",""+videoOne);
        videoTwo = launchIntent.getStringExtra("v2");
        Log.d("v2 = ",""+videoTwo);
        // The part number arrives as a string extra and must parse as an integer, or parseInt
        // throws before any view is set up.
        currentPart = Integer.parseInt(launchIntent.getStringExtra("currentPart"));
        Log.d("currentPart = ",""+currentPart);
        // Only the matching weapon button stays visible; a weapon name other than "bullet" or
        // "missile" leaves both buttons shown.
        if (currentPart==1) {
            if (partOneWeapon.equals("bullet")) {
                MainActivity.this.runOnUiThread(new HideMissileButtonRunnable(MainActivity.this));
            }
            else if (partOneWeapon.equals("missile")) {
                MainActivity.this.runOnUiThread(new HideBulletButtonRunnable(MainActivity.this));
            }
            currentData = dataOne;
            currentVideo = videoOne;
            currentWeapon= partOneWeapon;
            currentExplosion = launchIntent.getStringExtra("explosion1");
            // The explosion size is also sent as a string and parsed here, the same way as the
            // part number.
            explosionSize = Integer.parseInt(launchIntent.getStringExtra("explosion1size"));
        } else if (currentPart==2) {

            if (partTwoWeapon.equals("bullet")) {
                MainActivity.this.runOnUiThread(new HideMissileButtonRunnable(MainActivity.this));
            }
            else if (partTwoWeapon.equals("missile")) {
                MainActivity.this.runOnUiThread(
                        new HideBulletButtonRunnable(MainActivity.this));
            }
            currentData = dataTwo;
            currentVideo = videoTwo;
            currentWeapon= partTwoWeapon;
            currentExplosion = launchIntent.getStringExtra("explosion2");
            explosionSize = Integer.parseInt(launchIntent.getStringExtra("explosion2size"));
        }


        // Night missions start under a black vision overlay that the night button swaps for night
        // vision; day missions hide the overlay.
        if (isNight) {
            MainActivity.this.runOnUiThread(
                    new VisionBlackRunnable(MainActivity.this));

        }
        else
        {
            MainActivity.this.runOnUiThread(
                    new HideVisionRunnable(MainActivity.this));

        }

        final MediaController mediaController = new MediaController(this);

        mediaController.setAnchorView(videoView);
        Log.d("currentV = ",""+currentVideo);
        // Looks up a drawable named after the video; getIdentifier returns 0 when none exists, and
        // this URI is used only as the picture in the target info dialog.
        int id = getResources().getIdentifier(currentVideo, "drawable", getPackageName());
        Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + id);
        videoView.setMediaController(mediaController);
        // This runs when the clip plays to its end without the activity being finished first. It
        // tears down playback, stops the fire button, switches to the "no signal" screens, and
        // starts the no-signal task every 100 ms.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.pause();
                fireButton.setEnabled(false);
                if (effectPlayer != null) {
                    effectPlayer.release();
                }
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }
                radarTimer.cancel();
                backgroundPlayer.release();
                // The replacement track starts through PlayOnPreparedListener instead of a looping
                // listener.
                backgroundPlayer = MediaPlayer.create(MainActivity.this, R.raw.tsh);
                backgroundPlayer.setOnPreparedListener(new PlayOnPreparedListener(MainActivity.this));
                MainActivity.this.runOnUiThread(
                        new ScreenSizeTask(MainActivity.this));

                MainActivity.this.runOnUiThread(
                        new NoSignalImageTask(MainActivity.this));
                MainActivity.this.runOnUiThread(
                        new ShowScreenTask(MainActivity.this));
                // phase is set before the task is scheduled because the task starts with no delay.
                phase = 1;
                noSignalTimer.schedule(new NoSignalTask(MainActivity.this), 0, 100);
            }
        });

        // The screen size from these metrics sets the controller overlay size and the aim point in
        // video space.
        Display display = getWindowManager().getDefaultDisplay();
        displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        screenDensity = getResources().getDisplayMetrics().density;
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // Sizes the VideoView to the full video resolution so that scrolling happens through the
        // margins rather than by scaling.
        videoView.setLayoutParams(new RelativeLayout.LayoutParams(videoWidth, videoHeight));
        controllerLayout.setLayoutParams(new RelativeLayout.LayoutParams(displayMetrics.widthPixels, displayMetrics.heightPixels));
        videoView.requestFocus();
        // Must run after currentVideo is chosen, because the zip entry name comes from it.
        loadVideoFromObb();
        // loadVideoFromObb calls finish() when the clip can't be read; returning here skips the
        // music, timers and listeners for an activity that is closing.
        if (isFinishing()) {
            return;
        }
        Log.d("tag", "Video started ");
        // The level track plays at 10% volume on both channels so that the weapon and result
        // sounds stand out.
        backgroundPlayer = MediaPlayer.create(this, R.raw.lvl1bg);
        backgroundPlayer.setVolume(0.1f, 0.1f);
        backgroundPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });

        backgroundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Loops the track by seeking just past its start and playing again.
                mp.seekTo(10);
                mp.start();
            }
        });
        // This is the same params object the view holds, so margin changes made through it and a
        // later setLayoutParams move the video.
        videoLayoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        videoView.setOnTouchListener(new DragTouchListener(MainActivity.this));
        // The radar updates every 200 ms until radarTimer is cancelled.
        radarTimer.schedule(new RadarTask(MainActivity.this), 0, 200);


        // Scope and zoom overlays start hidden.
        scopeImage.setVisibility(View.INVISIBLE);
        zoomImage.setVisibility(View.INVISIBLE);

        nightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Night vision switches on with the first tap; on night missions the second tap
                // goes back to the black overlay, and on day missions it hides the overlay.
                if (!nightVisionOn)
                {
                    visionImage.setVisibility(View.VISIBLE);
                    visionImage.setImageResource(R.drawable.visionnight);
                    nightVisionOn=true;
                }
                else
                {

                    if (isNight)
                    {
                        visionImage.setImageResource(R.drawable.visionblack);
                        nightVisionOn=false;
                    }else
                    {
                        visionImage.setVisibility(View.INVISIBLE);
                        nightVisionOn=false;
                    }

                }

            }
        });






        //User - interface
         if (currentVideo.equals("v1p1") || currentVideo.equals("v1p2"))
         {
             // The info reminder is shown only for the clips "v1p1" and "v1p2", and any tap on it
             // or on the target button hides it.
             infoNotifyImage.setVisibility(View.VISIBLE);
         } else
         {
             infoNotifyImage.setVisibility(View.INVISIBLE);
         }

            infoNotifyImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    infoNotifyImage.setVisibility(View.INVISIBLE);
                }
            });

            targetInfoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    infoNotifyImage.setVisibility(View.INVISIBLE);

                    // Each tap builds a new dialog and stores it in infoDialog, so the inner
                    // listeners can dismiss the dialog that is showing.
                    infoDialog = new Dialog(activityContext);
                    infoDialog.setContentView(R.layout.alert);
                    TextView infotxt = (TextView) infoDialog.findViewById(R.id.targetinfotxt);
                    ImageView pic = (ImageView) infoDialog.findViewById(R.id.targetinfoPic);

                    infotxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            infoDialog.dismiss();
                        }
                    });
                    pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            infoDialog.dismiss();
                        }
                    });
                    pic.setImageURI(videoUri);
                    // Part 1 shows the "desc1" extra, and any other part number shows "desc2".
                    if (currentPart ==1)
                    {
                        infotxt.setText(launchIntent.getStringExtra("desc1"));
                    } else
                    {
                        infotxt.setText(launchIntent.getStringExtra("desc2"));
                    }

                    infoDialog.show();
                }
            });

            helpImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reuses the alert layout from the target dialog; tapping its picture opens
                    // the walkthrough playlist through an ACTION_VIEW intent.
                    final Dialog helpdia = new Dialog(activityContext);
                    helpdia.setContentView(R.layout.alert);
                    TextView helpTxt = (TextView) helpdia.findViewById(R.id.targetinfotxt);
                    ImageView pic = (ImageView) helpdia.findViewById(R.id.targetinfoPic);
                    pic.setBackgroundResource(R.drawable.youtube);
                    pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/playlist?list=WALKTHROUGH_PLAYLIST_ID")));
                        }
                    });
                    helpTxt.setText("If you failed this mission, then you can click the youtube icon to show you a WalkThrough");
                    helpdia.show();
                }
            });

            // Each shot ends the level music for good and plays the fired weapon's sound; the hit
            // test then chooses between a hit and a miss sequence.
            fireButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aimImage.setVisibility(View.INVISIBLE);
                    backgroundPlayer.stop();
                    backgroundPlayer.release();
                    if (effectPlayer != null) {
                        effectPlayer.release();
                    }

                    // A weapon name other than "bullet" or "missile" plays no sound and leaves
                    // weaponPlayer as it was.
                    if (currentWeapon.equals("bullet")) {
                        weaponPlayer = MediaPlayer.create(MainActivity.this, R.raw.bulletsound);
                        weaponPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                            }
                        });
                        weaponPlayer.setOnCompletionListener(new ReleaseOnCompletionListener());
                    } else if (currentWeapon.equals("missile")) {
                        weaponPlayer = MediaPlayer.create(MainActivity.this, R.raw.rocketsound);
                        weaponPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                            }
                        });
                        weaponPlayer.setOnCompletionListener(new ReleaseOnCompletionListener());
                    }
                    // Asks for the target's video-space position at the current playback time in
                    // milliseconds, using this part's hit data.
                    final HitResult hit = obbExtractor.findTarget(videoView.getCurrentPosition(), currentData);
                    // A hit needs both axes within a strict 50 px of the aim point; for example
                    // hit.x 2480 against targetLeft 2451 gives 2430 < 2451 < 2530, so it passes,
                    // while exactly 50 px apart misses.
                    if (hit.x - 50 < targetLeft && hit.x + 50 > targetLeft && hit.y - 50 < targetTop && hit.y + 50 > targetTop) {
                        Log.d("shoot", "DEAD mffffffff ");
                        startWeaponSequence(MainActivity.this,true);
                    } else {
                        startWeaponSequence(MainActivity.this,false);
                        Log.d("shoot", "OUOOOOT left =" + (hit.x - 20) + "TARGET LEFT= " + targetLeft + " right= " + (hit.x + 20));
                        Log.d("tag", "OUOOOOT lower =" + (hit.y - 20) + "TARGET top= " + targetTop + " upper= " + (hit.y + 20));
                    }

                }
            });

            Log.d("tag", "layoutParams.leftMargin==" + videoLayoutParams.leftMargin + "  layoutParams.topMargin=" + videoLayoutParams.topMargin);
            // Fixed starting scroll of the video window, applied before any drag.
            videoLayoutParams.leftMargin = -1491;
            videoLayoutParams.topMargin = -1176;
            videoView.setLayoutParams(videoLayoutParams);
            mainLayout.invalidate();
            // Aim point for the starting scroll; on a 1920×1080 screen this gives targetLeft 1491
            // + 960 = 2451 and targetTop 1176 + 540 = 1716.
            targetLeft = -(videoLayoutParams.leftMargin) + (screenWidth / 2);
            targetTop = -(videoLayoutParams.topMargin) + (screenHeight / 2);
            int eta = 0;
            // The part number picks which ETA extra sets the signal marks.
            if (currentPart ==1)
            {
                eta = eta1;
            } else if (currentPart ==2)
            {
                eta = eta2;
            }
            // These are the 75%, 50% and 25% marks of the part's ETA value, passed to the signal
            // task. For example, eta = 60 gives 45.0, 30.0 and 15.0. If currentPart is neither 1
            // nor 2, eta stays 0 and all three marks are 0.0.
            Double threeQuarters = 0.75*eta;
            Double half = eta*0.5;
            Double quarter = 0.25*eta;

            // Signal level updates start at once and then repeat every second until countdownTimer
            // is cancelled.
            countdownTimer.schedule(new SignalLevelTask(MainActivity.this,threeQuarters, half,quarter), 0, 1000);
    }

    // Copies the current video out of the expansion file into the cache and plays it from there.
    public void loadVideoFromObb () {
        try {
            // Opens the main expansion zip and reads the entry named after the current video with
            // an ".mp4" suffix.
            InputStream fileStream = new ExpansionZipFile(ExpansionZipFile.mainPath(this)).getInputStream(currentVideo + ".mp4");
            // available() is only logged and plays no part in the copy.
            Log.d("tag", "fileStream size = " + fileStream.available());
            final File tmpFile;
            try {
                // One fixed cache file name is used, so each mission overwrites the clip copied
                // before it.
                tmpFile = new File(getCacheDir(), "cacheFileAppeal.srl");
                try (final OutputStream outStream = new FileOutputStream(tmpFile)) {
                    // Copies in 4 KB chunks until read returns -1; try-with-resources closes the
                    // output file even when a write fails.
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = fileStream.read(buffer)) != -1) {
                        outStream.write(buffer, 0, len);
                    }
                    outStream.flush();
                }
            } catch (Throwable t) {
                fileStream.close();
                throw t;
            }
            fileStream.close();
            // Plays from the cache copy by path.
            videoView.setVideoPath(tmpFile.getAbsolutePath());
            videoView.start();
        } catch (IOException e) {
            e.printStackTrace();
            // Without its clip the mission can't be played, so the player is told and taken back
            // to the mission list.
            Toast.makeText(this, "The mission's video could not be read from the expansion file", Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, Missions.class));
            finish();
        }
    }

    /**
     * Shows the result banner and sound on the UI thread, then leaves the activity 750 ms later
     * from a timer thread.
     */
    public final void showMissionResult(final Boolean success) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                    // Each outcome loads its own image and sound into the aim image and
                    // resultPlayer, and the sound releases itself when done.
                    if (success) {
                        aimImage.setImageResource(R.drawable.missionsuccess);
                        resultPlayer = MediaPlayer.create(MainActivity.this, R.raw.missionsuccess);
                        resultPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                            }
                        });
                        resultPlayer.setOnCompletionListener(new ReleaseOnCompletionListener());
                    } else if (!success) {
                        aimImage.setImageResource(R.drawable.missionfailed);
                        resultPlayer = MediaPlayer.create(MainActivity.this, R.raw.missionfailed);
                        resultPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                            }
                        });
                        resultPlayer.setOnCompletionListener(new ReleaseOnCompletionListener());
                    }
                // The aim image is reused as the full-screen result banner.
                MainActivity.this.aimImage.setVisibility(View.VISIBLE);
                    // The result image fills the layout.
                    MainActivity.this.aimImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            }
        });
        // The 750 ms delay leaves the banner on screen briefly before the next activity opens.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                Intent intent;
                if (success){
                    intent = new Intent(MainActivity.this, MissionSuccessful.class);
                    intent.putExtra("level",levelId);
                    // A win on part 1 of a two-part mission sends playpart2 so that the next
                    // screen can continue with part 2.
                    if (isParts && currentPart== 1)
                    {
                        intent.putExtra("playpart2",true);
                    }
                    // Level "18" starts the mission list and then the "end" video on top of it, so
                    // leaving the video returns to the list.
                    if (levelId.equals("18"))
                    {
                        Intent act = new Intent(MainActivity.this, Missions.class);
                        startActivity(act);
                        Intent nxt = new Intent(MainActivity.this, VideoPlayer.class);
                        nxt.putExtra("videoname","end");
                        startActivity(nxt);
                        finish();
                    } else
                    {
                        if (backgroundPlayer != null) {
                            backgroundPlayer.release();
                        }
                        startActivity(intent);
                    }
                }
                else if (!success) {
                    intent = new Intent(MainActivity.this, MissionFailed.class);
                    intent.putExtra("level",levelId);
                    // A loss sends playpart2 only when the failed part was part 2.
                    if (isParts && currentPart== 2)
                    {
                        intent.putExtra("playpart2",true);
                    }
                    startActivity(intent);
                    if (backgroundPlayer != null) {
                        backgroundPlayer.release();
                    }
                }
                // Closes this activity in every branch after the next screen is started.
                finish();
            }
        }, 750);
    }

    /**
     * Freezes playback and input for a shot, sets the projectile size and type for the weapon,
     * then runs WeaponTask every 7 ms with the hit or miss flag.
     */
    public static void startWeaponSequence(MainActivity mainActivity, Boolean dead) {
        mainActivity.videoView.pause();
        // Disabling fire stops a second tap from scheduling another WeaponTask on the same timer.
        mainActivity.fireButton.setEnabled(false);
        mainActivity.videoView.setEnabled(false);
        if (mainActivity.currentWeapon.equals("bullet")) {
            mainActivity.projectileSize = 100;
            mainActivity.weaponType = 1;
        } else if (mainActivity.currentWeapon.equals("missile")) {
            mainActivity.projectileSize = 300;
            mainActivity.weaponType = 2;
        }
        mainActivity.stage = 1;
        mainActivity.weaponTimer.schedule(new WeaponTask(mainActivity,dead), 0, 7);
    }



    @Override
    public void onBackPressed() {
        // Backing out asks for confirmation first. Choosing "Yes" stops the mission's timers,
        // returns to the mission list and releases the background track.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Abort Mission")
                .setMessage("Are you sure you want to exit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                        Intent intent;
                       // Cancelling the mission timers stops their periodic tasks from updating
                       // the views of an activity that is finishing.
                       countdownTimer.cancel();
                       radarTimer.cancel();
                       weaponTimer.cancel();
                       hitTimer.cancel();
                       noSignalTimer.cancel();
                       intent = new Intent(MainActivity.this, Missions.class);
                       startActivity(intent);
                       if (backgroundPlayer != null) {
                            backgroundPlayer.release();
                       }
                       finish();
                    }


                })
                .setNegativeButton("No", null)
                .show();
    }


    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Begins the hit animation: stops the signal countdown, picks the frame budget for the
     * explosion type, stops the radar, and runs HitAnimationTask every 90 ms.
     */
    public static void startDamageSequence(MainActivity mainActivity, Boolean isHeadShot) {

        if (mainActivity.countdownTimer != null) {
            mainActivity.countdownTimer.cancel();
        }

        // Checked in order; an explosion name matching none of these leaves hitCountdown at its
        // previous value.
        if (mainActivity.currentExplosion.equals("ex")) {
            mainActivity.hitCountdown = 21;
        } else if (mainActivity.currentExplosion.equals("blood")& isHeadShot) {
            mainActivity.hitCountdown = 10;
        } else if (mainActivity.currentExplosion.equals("blood")& !isHeadShot) {
            mainActivity.hitCountdown = 21;
        } else if (mainActivity.currentExplosion.equals("gas")) {
            mainActivity.hitCountdown = 21;
        }

        // Resets the animation stage shared with the weapon sequence before the hit task starts.
        mainActivity.stage = 1;
        // Cancelling radarTimer stops the radar updates.
        mainActivity.radarTimer.cancel();
        mainActivity.hitTimer.schedule(new HitAnimationTask(mainActivity,isHeadShot), 0, 90);
    }


}
