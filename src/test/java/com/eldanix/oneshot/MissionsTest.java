/*
 * Tests the mission list screen under Robolectric, always reaching it through the main menu's
 * mission button so the menu's wiring is exercised too. The saved "currentLevel" in "MyPref"
 * decides which of the 18 rows are locked. A tap either hides the unlock hint or opens a briefing.
 * The unlock dialog's picture grants one level through the rewarded ad, but only tells the player
 * when no ad is loaded and the device is offline.
 */
package com.eldanix.oneshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MissionsTest extends GameHost {

    /**
     * Opens the preferences file the screens keep progress in; mode 0 is Context.MODE_PRIVATE.
     */
    private static SharedPreferences progress() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0);
    }

    /** The mission list as the menu's mission button opens it. */
    private static Missions openList() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        menu.missionButton.performClick();
        Intent list;
        // The menu may start other activities first, so started intents are drained until the one
        // aimed at Missions.
        do {
            list = shadowOf(menu).getNextStartedActivity();
        } while (!startedClass(list).equals(Missions.class.getName()));
        // Building Missions from the menu's own intent keeps whatever extras the menu put on it.
        return Robolectric.buildActivity(Missions.class, list).setup().get();
    }

    private static void tap(Missions missions, int position) {
        // No row view is passed; the position doubles as the item id.
        missions.levelList.performItemClick(null, position, position);
    }

    @Test
    public void listShowsEighteenLevelsWithOnlyThoseReachedOpen() {
        // With currentLevel 2, rows 0 to 2 (levels 1 to 3) should be open and rows 3 to 17 locked.
        progress().edit().putInt("currentLevel", 2).commit();
        Missions missions = openList();
        ListAdapter rows = missions.levelList.getAdapter();
        assertEquals(18, rows.getCount());
        for (int position = 0; position < 18; position++) {
            View row = rows.getView(position, null, missions.levelList);
            // An open row hides its lock icon, so the lock is visible exactly when the position is
            // past currentLevel.
            assertEquals(position > 2 ? View.VISIBLE : View.INVISIBLE, row.findViewById(R.id.rowlock).getVisibility());
        }

        // Position 2 maps to level "3" part "1", since level numbers are the position plus one.
        tap(missions, 2);
        Intent briefing = shadowOf(missions).getNextStartedActivity();
        assertEquals(Desc.class.getName(), startedClass(briefing));
        assertEquals("3", briefing.getStringExtra("level"));
        assertEquals("1", briefing.getStringExtra("partno"));
    }

    @Test
    public void tapWhileTheHintShowsOnlyDismissesItAndTheHintTimesOut() {
        Missions missions = openList();
        // The hint is showing when the list opens, so this first tap must only hide it and start
        // nothing.
        tap(missions, 0);
        assertEquals(View.INVISIBLE, missions.unlockNotify.getVisibility());
        assertNull(shadowOf(missions).getNextStartedActivity());
        tap(missions, 0);
        assertEquals(Desc.class.getName(), startedClass(shadowOf(missions).getNextStartedActivity()));

        Missions waited = openList();
        // After five seconds on the main looper the hint has hidden itself, so the very first tap
        // opens a briefing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.INVISIBLE, waited.unlockNotify.getVisibility());
        tap(waited, 0);
        assertEquals(Desc.class.getName(), startedClass(shadowOf(waited).getNextStartedActivity()));
    }

    @Test
    public void unlockPictureShowsTheAdAndOnlyTellsWithNoAdAndNoNetwork() {
        Missions missions = openList();
        // The first tap clears the hint; row 1 is then locked, since currentLevel defaults to 0,
        // and tapping it opens the unlock dialog.
        tap(missions, 0);
        tap(missions, 1);
        Dialog unlock = ShadowDialog.getLatestDialog();
        // The ad is loaded, so it is shown and its reward raises currentLevel to 1, restarts
        // Missions and dismisses the dialog.
        unlock.findViewById(R.id.targetinfoPic).performClick();
        assertEquals(1, progress().getInt("currentLevel", 0));
        assertEquals(Missions.class.getName(), startedClass(shadowOf(missions).getNextStartedActivity()));
        assertFalse(unlock.isShowing());

        // The ad is used up and the device is offline: nothing more is unlocked.
        ConnectivityManager network = (ConnectivityManager) missions.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the mobile network as disconnected, which sends the second click down the no-ad,
        // no-network branch.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        unlock.findViewById(R.id.targetinfoPic).performClick();
        assertEquals("No  Internet, must connect to server to get rewards", ShadowToast.getTextOfLatestToast());
        // The toast is the whole effect: progress stays at 1.
        assertEquals(1, progress().getInt("currentLevel", 0));
    }
}
