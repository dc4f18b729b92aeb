package app.screen;

import android.view.View;

import com.eldanix.oneshot.MainActivity;
import com.eldanix.oneshot.R;

public class VisionBlackRunnable implements Runnable {

    /**
     * Night levels start behind the black vision overlay; this changes a view, so it runs on the
     * UI thread.
     */
    @Override
    public void run() {
        activity.visionImage.setVisibility(View.VISIBLE);
        activity.visionImage.setImageResource(R.drawable.visionblack);
    }

    //Class properties
    public final MainActivity activity;

    //Class constructor
    public VisionBlackRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
