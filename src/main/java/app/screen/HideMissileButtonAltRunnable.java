package app.screen;

import com.eldanix.oneshot.MainActivity;

/**
 * Part 2's twin of HideMissileButtonRunnable; it does the same.
 */
public class HideMissileButtonAltRunnable extends HideMissileButtonRunnable {

    //Class constructor
    public HideMissileButtonAltRunnable(MainActivity activity) {
        super(activity);
    }
}
