package app.screen;

import com.eldanix.oneshot.MainActivity;

/**
 * Part 2's twin of HideBulletButtonRunnable; it does the same.
 */
public class HideBulletButtonAltRunnable extends HideBulletButtonRunnable {

    //Class constructor
    public HideBulletButtonAltRunnable(MainActivity activity) {
        super(activity);
    }
}
