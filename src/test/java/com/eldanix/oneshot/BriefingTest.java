/*
 * Drives the briefing screen under Robolectric. It builds Desc from level and part extras, checks
 * the text and picture it shows, then presses its start button and reads the mission intent that
 * it started.
 */
package com.eldanix.oneshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BriefingTest extends GameHost {

    private static Desc brief(String level, String part) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Desc.class)
                .putExtra("level", level).putExtra("partno", part);
        return Robolectric.buildActivity(Desc.class, intent).setup().get();
    }

    private static Intent start(Desc desc) {
        desc.saveButton.performClick();
        // The click records the next screen's intent on the shadow, and the intent is returned
        // without running that screen.
        return shadowOf(desc).getNextStartedActivity();
    }

    @Test
    public void briefingShowsItsPartAndStartsTheMissionWithTheLevelsSettings() {
        Desc desc = brief("12", "2");
        assertEquals(desc.getString(R.string.desc12p2), desc.descriptionText.getText().toString());
        assertEquals(R.drawable.v12p2, shadowOf(desc.pictureView.getDrawable()).getCreatedFromResId());

        Intent mission = start(desc);
        // Starting the mission stops the background music service as well as starting
        // MainActivity.
        assertEquals(BackgroundSoundService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), mission.getComponent().getClassName());
        assertEquals("2", mission.getStringExtra("currentPart"));
        assertEquals("12", mission.getStringExtra("level"));
        assertEquals("bullet", mission.getStringExtra("part2Weapon"));
        assertEquals(21, mission.getIntExtra("ETA2", 0));
        assertTrue(desc.isFinishing());

        Desc first = brief("5", "1");
        // A part 1 briefing reads its text from the level's resource with no part suffix, and back
        // leads to the mission list rather than the menu.
        assertEquals(first.getString(R.string.desc5), first.descriptionText.getText().toString());
        first.onBackPressed();
        assertEquals(Missions.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyLevelsTargetDataNamesItsClip() {
        for (int level = 1; level <= 18; level++) {
            // Each of the 18 levels is briefed for part 1. The clip is named v<level>p1, and each
            // part's target data set carries the same name as its clip.
            Intent mission = start(brief("" + level, "1"));
            assertEquals("1", mission.getStringExtra("currentPart"));
            assertEquals("v" + level + "p1", mission.getStringExtra("v1"));
            assertEquals(mission.getStringExtra("v1"), mission.getStringExtra("db1"));
            assertEquals(mission.getStringExtra("v2"), mission.getStringExtra("db2"));
        }
    }
}
