/*
 * Stretches the vision image to the whole display by giving it new RelativeLayout params sized
 * from the activity's displayMetrics width and height in pixels.
 */
package app.screen;

import android.widget.RelativeLayout;

import com.eldanix.oneshot.MainActivity;

public class ScreenSizeTask implements Runnable {

    @Override
    public void run() {
        activity.visionImage.setLayoutParams(new RelativeLayout.LayoutParams(activity.displayMetrics.widthPixels, activity.displayMetrics.heightPixels));
    }

    //Class properties
    public final MainActivity activity;

    //Class constructor
    public ScreenSizeTask(MainActivity activity) {
        this.activity = activity;
    }
}
