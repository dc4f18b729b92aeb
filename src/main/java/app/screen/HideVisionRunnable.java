package app.screen;

import android.view.View;

import com.eldanix.oneshot.MainActivity;

public class HideVisionRunnable implements Runnable {

    /**
     * Day levels start with no vision overlay; this changes a view, so it runs on the UI thread.
     */
    @Override
    public void run() {
        activity.visionImage.setVisibility(View.INVISIBLE);
    }

    //Class properties
    public final MainActivity activity;

    //Class constructor
    public HideVisionRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
