/*
 * Exercises the main menu and the screens it opens under Robolectric: the menu's music and looping
 * video, each button's screen and the way back, the exit dialog, the how-to-play pages and the
 * video player. Started activities are read from the shadow without being run, except where a test
 * builds the opened screen from its intent.
 */
package com.eldanix.oneshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends GameHost {

    private static int shownPage(HowToPlay howTo) {
        // The page is identified by the resource that the shown drawable was created from.
        return shadowOf(howTo.pageView.getDrawable()).getCreatedFromResId();
    }

    private static void swipe(HowToPlay howTo, float fromX, float toX) {
        // A swipe is a down and an up 50 ms apart at the same height. A fromX below toX moves
        // right, toward earlier pages, and the reverse moves left.
        howTo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        howTo.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void menuStartsTheMusicAndLoopsItsVideo() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        assertEquals(BackgroundSoundService.class.getName(),
                shadowOf(menu).getNextStartedService().getComponent().getClassName());

        ShadowVideoView video = shadowOf(menu.videoView);
        assertTrue(video.getVideoURIString().endsWith("/" + R.raw.menuvideo));
        menu.videoView.pause();
        // When the clip ends, the menu restarts it: after the pause, the completion callback
        // leaves the video started again at 10 ms.
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(10, menu.videoView.getCurrentPosition());
    }

    @Test
    public void buttonsOpenEachScreenAndBackReturnsToTheMenu() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        menu.missionButton.performClick();
        // A first start shows the intro on top of the mission list.
        Intent intro = shadowOf(menu).getNextStartedActivity();
        // getNextStartedActivity hands back the latest start first, so the intro was started after
        // the mission list.
        assertEquals(VideoPlayer.class.getName(), startedClass(intro));
        assertEquals("intro", intro.getStringExtra("videoname"));
        assertEquals(Missions.class.getName(), startedClass(shadowOf(menu).getNextStartedActivity()));
        assertTrue(menu.isFinishing());

        Button[] buttons = {menu.storyButton, menu.part2Button, menu.creditsButton, menu.howToButton};
        Class<?>[] screens = {Story.class, Part2.class, Credits.class, HowToPlay.class};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            Intent opened = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), startedClass(opened));
            // asSubclass turns the Class<?> entry into an Activity class for buildActivity. The
            // screen is built from the opened intent, so it runs with what the click passed.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), opened).setup().get();
            screen.onBackPressed();
            assertEquals(MainMenu.class.getName(), startedClass(shadowOf(screen).getNextStartedActivity()));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void backOnTheMenuAsksAndNoKeepsTheGame() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        menu.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit Game", shadowOf(ask).getTitle().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // An AlertDialog button reaches its listener through a message on the main looper, and
        // idle runs that message before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainMenu.class.getName(), startedClass(shadowOf(menu).getNextStartedActivity()));
    }

    @Test
    public void howToPlayTurnsItsEightPagesAndSaysSoAtEitherEnd() {
        HowToPlay howTo = Robolectric.buildActivity(HowToPlay.class).setup().get();
        swipe(howTo, 50, 300);
        assertEquals("Beginning of album, swipe left", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.hw1, shownPage(howTo));

        swipe(howTo, 300, 50);
        assertEquals(R.drawable.hw2, shownPage(howTo));
        // A 100 px move to the left leaves the page where it was.
        swipe(howTo, 300, 200);
        assertEquals(R.drawable.hw2, shownPage(howTo));
        // From hw2, six left swipes reach hw8. The seventh finds no page after it, so the page
        // stays and the completion toast shows.
        for (int page = 3; page <= 9; page++) {
            swipe(howTo, 300, 50);
        }
        assertEquals(R.drawable.hw8, shownPage(howTo));
        assertEquals("Help completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoPlayerFinishesWhenItsVideoEnds() {
        Intent end = new Intent(RuntimeEnvironment.getApplication(), VideoPlayer.class).putExtra("videoname", "end");
        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, end).setup().get();
        ShadowVideoView video = shadowOf(player.videoView);
        assertTrue(video.getVideoURIString().endsWith("/" + R.raw.end));
        video.getOnCompletionListener().onCompletion(null);
        assertTrue(player.isFinishing());
    }
}
