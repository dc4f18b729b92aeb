/*
 * Plays whole missions under Robolectric. Each test briefs a level and part, starts MainActivity
 * from the briefing's intent, and then pans, fires or lets the clip end before waiting for the
 * result screen that the timer threads start. Helpers aim by dragging the video, and the expansion
 * file copied in before each test feeds the target tracks.
 */
package com.eldanix.oneshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.screen.HitResult;
import app.screen.ObbExtractor;
import app.screen.SignalLevelTask;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MissionTest extends GameHost {

    /**
     * Set by startMission so that the teardown can stop this mission's timers.
     */
    private MainActivity activity;

    /** Starts the mission the way the briefing's start button does. */
    private MainActivity startMission(String level, String part) {
        Intent brief = new Intent(RuntimeEnvironment.getApplication(), Desc.class)
                .putExtra("level", level).putExtra("partno", part);
        Desc desc = Robolectric.buildActivity(Desc.class, brief).setup().get();
        desc.saveButton.performClick();
        activity = Robolectric.buildActivity(MainActivity.class, shadowOf(desc).getNextStartedActivity()).setup().get();
        return activity;
    }

    private void drag(float dx, float dy) {
        // One down, one move and one up at raw point (1000, 1000); the drag listener pans the
        // video by (dx, dy) within its limits.
        activity.videoView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1000, 1000, 0));
        activity.videoView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 1000 + dx, 1000 + dy, 0));
        activity.videoView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 1000 + dx, 1000 + dy, 0));
    }

    /** Pans the video until the reticle is on the target. */
    private void aimAt(HitResult target) {
        // Moving by dx lowers targetLeft by dx, so a drag of targetLeft - x leaves targetLeft at
        // x, and likewise for y, unless the video's edge stops the pan.
        drag(activity.targetLeft - target.x, activity.targetTop - target.y);
    }

    private static int shown(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @After
    public void stopTimers() {
        if (activity != null) {
            // Timer threads outlive the test method, so all five are cancelled to keep their tasks
            // away from the next test's state.
            activity.countdownTimer.cancel();
            activity.radarTimer.cancel();
            activity.weaponTimer.cancel();
            activity.hitTimer.cancel();
            activity.noSignalTimer.cancel();
        }
    }

    @Test
    public void shotOnTheTargetWinsAndAsksForPartTwo() throws Exception {
        startMission("1", "1");
        activity.videoView.seekTo(9000);
        aimAt(activity.obbExtractor.findTarget(9000, "v1p1"));
        activity.fireButton.performClick();
        // Firing disables the video view, so no later drag can move the aim during the shot.
        assertFalse(activity.videoView.isEnabled());

        // nextStarted keeps idling the main looper while the weapon and hit timers post their
        // frames, until the result screen is started.
        Intent result = nextStarted(activity);
        assertEquals(MissionSuccessful.class.getName(), startedClass(result));
        assertEquals("1", result.getStringExtra("level"));
        assertTrue(result.getBooleanExtra("playpart2", false));
        // Level 1's part 1 hits with gas: the animation ran to its last frame.
        assertEquals(R.drawable.gas39, shown(activity.bulletImage));
        assertEquals(R.drawable.missionsuccess, shown(activity.aimImage));
        assertTrue(activity.isFinishing());
        // The shot's and the result's sounds free their players once played out.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.weaponPlayer).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.resultPlayer).getState());
    }

    @Test
    public void shotBesideTheTargetFails() throws Exception {
        startMission("2", "2");
        HitResult target = activity.obbExtractor.findTarget(0, "v2p2");
        // The extra 50 leaves targetLeft at target.x + 50, so the reticle sits 50 px right of the
        // target.
        drag(activity.targetLeft - target.x - 50, activity.targetTop - target.y);
        activity.fireButton.performClick();

        Intent result = nextStarted(activity);
        assertEquals(MissionFailed.class.getName(), startedClass(result));
        // A miss with a blood effect shows ground hits; failing part 2 retries part 2.
        assertEquals(R.drawable.groundhit17, shown(activity.bulletImage));
        assertTrue(result.getBooleanExtra("playpart2", false));
    }

    @Test
    public void dragMovesTheAimAndStopsAtTheVideosEdge() {
        startMission("4", "1");
        int left = activity.targetLeft;
        int top = activity.targetTop;
        drag(40, -30);
        // A 40 px move right and 30 px up lowers targetLeft by 40 and raises targetTop by 30. The
        // same layout params object is set back on the view.
        assertEquals(left - 40, activity.targetLeft);
        assertEquals(top + 30, activity.targetTop);
        assertEquals(activity.videoLayoutParams, activity.videoView.getLayoutParams());

        // A huge drag is clamped: leftMargin stops at 0 and topMargin at screenHeight -
        // videoHeight. This puts targetLeft at screenWidth / 2 and targetTop at videoHeight -
        // screenHeight / 2.
        drag(10000, -10000);
        assertEquals(0, activity.videoLayoutParams.leftMargin);
        assertEquals(activity.screenHeight - activity.videoHeight, activity.videoLayoutParams.topMargin);
        assertEquals(activity.screenWidth / 2, activity.targetLeft);
        assertEquals(activity.videoHeight - activity.screenHeight / 2, activity.targetTop);
    }

    @Test
    public void nightVisionTurnsOffAndOnAgainOnADayLevel() {
        startMission("10", "1");
        // A day level starts with vision off, so the three clicks turn it on, off and on.
        for (boolean on : new boolean[] {true, false, true}) {
            activity.nightImage.performClick();
            assertEquals(on, activity.visionImage.getVisibility() == View.VISIBLE);
        }
        assertEquals(R.drawable.visionnight, shown(activity.visionImage));
    }

    @Test
    public void clipEndingWithNoShotFails() throws Exception {
        startMission("5", "1");
        MediaPlayer player = MediaPlayer.create(activity, R.raw.lvl1bg);
        player.start();
        // Calling the video's completion listener ends the clip. About 3 s of no-signal frames
        // then pass before the failed result starts, which is within nextStarted's 10 s.
        shadowOf(activity.videoView).getOnCompletionListener().onCompletion(player);
        // The target has got away: no shot can follow.
        assertFalse(activity.fireButton.isEnabled());

        Intent result = nextStarted(activity);
        assertEquals(MissionFailed.class.getName(), startedClass(result));
        assertEquals("5", result.getStringExtra("level"));
        assertEquals(R.drawable.missionfailed, shown(activity.aimImage));
    }

    @Test
    public void backAndYesAbortToTheMissionList() throws Exception {
        startMission("6", "1");
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Missions.class.getName(), startedClass(shadowOf(activity).getNextStartedActivity()));
        assertTrue(activity.isFinishing());
        // The signal countdown and the radar stop with the mission.
        int seconds = activity.secondCounter;
        int radar = activity.radarFrame;
        // Signal ticks come once a second, so a 1.2 s wait would raise secondCounter if its timer
        // still ran.
        Thread.sleep(1200);
        assertEquals(seconds, activity.secondCounter);
        assertEquals(radar, activity.radarFrame);
    }

    @Test
    public void missingExpansionFileTellsThePlayerAndReturnsToTheList() {
        // The copy made in setUpHost is removed for this test only; the next test's setup copies
        // it back.
        new java.io.File(android.os.Environment.getExternalStorageDirectory(),
                "Android/obb/com.eldanix.oneshot/main.72.com.eldanix.oneshot.obb").delete();
        startMission("9", "1");
        assertTrue(activity.isFinishing());
        assertEquals(Missions.class.getName(), startedClass(shadowOf(activity).getNextStartedActivity()));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("expansion file"));
    }

    @Test
    public void winningLevel18OpensTheListAndTheEndVideo() throws Exception {
        startMission("18", "1");
        aimAt(activity.obbExtractor.findTarget(0, "v18p1"));
        activity.fireButton.performClick();

        // Both starts come from one timer run that finishes the mission last.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The latest start comes first: the video, on top of the list.
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), startedClass(video));
        assertEquals("end", video.getStringExtra("videoname"));
        assertEquals(Missions.class.getName(), startedClass(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void targetLookupTakesTheLastPointAndNeverComesBackEmpty() throws Exception {
        startMission("3", "1");
        ObbExtractor tracks = activity.obbExtractor;
        HitResult start = tracks.findTarget(0, "v3p1");
        HitResult later = tracks.findTarget(11666, "v3p1");
        // A lookup takes the last point at or before the time. The x still matches the start's at
        // 11665 ms, changes at 11666 ms, and has that same new value at 20000 ms.
        assertEquals(start.x, tracks.findTarget(11665, "v3p1").x);
        assertTrue(later.x != start.x);
        assertEquals(later.x, tracks.findTarget(20000, "v3p1").x);

        // An unknown data set, or a file that failed to load, gives a point off the video.
        assertTrue(tracks.findTarget(0, "v3p9").x < 0);
        java.io.File obb = new java.io.File(android.os.Environment.getExternalStorageDirectory(),
                "Android/obb/com.eldanix.oneshot/main.72.com.eldanix.oneshot.obb");
        // The delete must succeed, which proves the file was there, so the IOException below comes
        // from the file being gone.
        assertTrue(obb.delete());
        ObbExtractor missing = new ObbExtractor(activity);
        try {
            missing.load();
            throw new AssertionError("a missing expansion file must throw");
        } catch (IOException expected) {
        }
        assertTrue(missing.findTarget(0, "v3p1").x < 0);
    }

    @Test
    public void signalStepsDownAtTheQuartersAndAlarmsAtTheLast() {
        startMission("7", "1");
        // Cancelling the countdown timer and zeroing secondCounter leave the manual runs below as
        // the only ticks.
        activity.countdownTimer.cancel();
        activity.secondCounter = 0;
        // ETA 4: marks at 1, 2 and 3 seconds.
        SignalLevelTask signal = new SignalLevelTask(activity, 3.0, 2.0, 1.0);
        int[] expected = {R.drawable.signal4, R.drawable.signal3, R.drawable.signal2, R.drawable.signal1};
        // Run n sees seconds n. Run 0 reaches no mark, so signal4 stays; runs 1, 2 and 3 each
        // first pass one mark, giving signal3, then signal2, then signal1 with the emergency image
        // and the alarm. Idling runs the posted view changes.
        for (int second = 0; second < 4; second++) {
            signal.run();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(expected[second], shown(activity.signalImage));
            assertEquals(second == 3, activity.emergencyImage.getVisibility() == View.VISIBLE);
        }
        assertTrue(activity.effectPlayer != null);
    }
}
