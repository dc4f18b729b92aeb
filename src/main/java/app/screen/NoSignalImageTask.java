/*
 * Switches the activity's vision image to the nosignal1 drawable; because it changes a view, it
 * has to run on the UI thread.
 */
package app.screen;

import com.eldanix.oneshot.MainActivity;
import com.eldanix.oneshot.R;

public class NoSignalImageTask implements Runnable {

    @Override
    public void run() {
        activity.visionImage.setImageResource(R.drawable.nosignal1);
    }

    //Class properties
    public final MainActivity activity;

    //Class constructor
    public NoSignalImageTask(MainActivity activity) {
        this.activity = activity;
    }
}
