/*
 * Tests the success and failure screens as they are opened with a "level" extra and an optional
 * "playpart2" flag. Success stores the level as currentLevel, but not when it is below the saved
 * value or when playpart2 is set. Next opens the following briefing, or part two of the same
 * level. Retry reopens the same level and part, and Home returns to the main menu.
 */
package com.eldanix.oneshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest extends GameHost {

    private static SharedPreferences progress() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0);
    }

    /** The result screen as MainActivity opens it. */
    private static <T extends Activity> T result(Class<T> screen, String level, boolean playPart2) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("level", level);
        // The flag is put only when true, so the false case checks a missing extra, not one set to
        // false.
        if (playPart2) {
            intent.putExtra("playpart2", true);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent opened(Activity screen) {
        // Takes and removes the next intent this screen started.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void successSavesTheLevelDoneAndNextOpensTheNextBriefing() {
        MissionSuccessful won = result(MissionSuccessful.class, "4", false);
        // Winning level "4" from no saved progress stores 4.
        assertEquals(4, progress().getInt("currentLevel", 0));
        won.nextButton.performClick();
        Intent next = opened(won);
        assertEquals(Desc.class.getName(), startedClass(next));
        // Next opens level 5 part 1, one past the level won.
        assertEquals("5", next.getStringExtra("level"));
        assertEquals("1", next.getStringExtra("partno"));
        // The ad loaded for Next has been shown.
        assertFalse(won.nextAd.a());

        // Replaying an earlier level keeps the progress.
        MissionSuccessful home = result(MissionSuccessful.class, "2", false);
        // Replaying level 2 leaves the saved 4 in place rather than lowering it.
        assertEquals(4, progress().getInt("currentLevel", 0));
        home.homeButton.performClick();
        assertEquals(MainMenu.class.getName(), startedClass(opened(home)));
    }

    @Test
    public void successAfterAFirstPartSavesNothingAndNextOpensPartTwo() {
        MissionSuccessful won = result(MissionSuccessful.class, "3", true);
        // With playpart2 the first part is done but the level is not, so currentLevel stays at its
        // default 0.
        assertEquals(0, progress().getInt("currentLevel", 0));
        won.nextButton.performClick();
        Intent next = opened(won);
        assertEquals("3", next.getStringExtra("level"));
        // Next stays on level 3 and moves to part "2".
        assertEquals("2", next.getStringExtra("partno"));
    }

    @Test
    public void failedRetriesTheSameBriefingOrGoesHome() {
        MissionFailed failed = result(MissionFailed.class, "12", true);
        failed.retryButton.performClick();
        Intent retry = opened(failed);
        assertEquals(Desc.class.getName(), startedClass(retry));
        assertEquals("12", retry.getStringExtra("level"));
        // With playpart2 set, Retry reopens part "2" of the same level.
        assertEquals("2", retry.getStringExtra("partno"));

        MissionFailed home = result(MissionFailed.class, "12", false);
        home.homeButton.performClick();
        // Home leads to the main menu whatever the level or part.
        assertEquals(MainMenu.class.getName(), startedClass(opened(home)));
    }
}
