package app.screen;

import android.view.View;

import com.eldanix.oneshot.MainActivity;

public class HideBulletButtonRunnable implements Runnable {

    /**
     * The part uses the missile, so the bullet button is hidden; this changes a view, so it runs on the UI thread.
     */
    @Override
    public void run() {
        activity.bulletButton.setVisibility(View.INVISIBLE);
    }

    //Class properties
    public final MainActivity activity;

    //Class constructor
    public HideBulletButtonRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
