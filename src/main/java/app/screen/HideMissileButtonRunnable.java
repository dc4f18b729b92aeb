package app.screen;

import android.view.View;

import com.eldanix.oneshot.MainActivity;

public class HideMissileButtonRunnable implements Runnable {

    /**
     * The part uses the bullet, so the missile button is hidden; this changes a view, so it runs on the UI thread.
     */
    @Override
    public void run() {
        activity.missileButton.setVisibility(View.INVISIBLE);
    }

    //Class properties
    public final MainActivity activity;

    //Class constructor
    public HideMissileButtonRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
