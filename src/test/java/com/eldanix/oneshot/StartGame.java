package com.eldanix.oneshot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: launches the game's launcher activity under Robolectric, the app's
 * host here, and prints what the menu shows. Not part of the test run (its name is no test's).
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame extends GameHost {

    private static void buttons(View view, List<String> found) {
        if (view instanceof Button && view.getVisibility() == View.VISIBLE) {
            found.add(((Button) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                buttons(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.eldanix.oneshot");
        MainMenu menu = Robolectric.buildActivity(MainMenu.class, launch).setup().visible().get();
        List<String> found = new ArrayList<String>();
        buttons(menu.getWindow().getDecorView(), found);
        System.out.println("Started " + launch.getComponent().getClassName() + " showing buttons " + found);
        assertEquals(5, found.size());
    }
}
