/*
 * Makes the activity's vision image visible; since it changes a view, it has to run on the UI
 * thread.
 */
package app.screen;

import android.view.View;

import com.eldanix.oneshot.MainActivity;

public class ShowScreenTask implements Runnable {

    @Override
    public void run() {
        //Show the vision image
        activity.visionImage.setVisibility(View.VISIBLE);
    }

    //Class properties
    public final MainActivity activity;

    //Class constructor
    public ShowScreenTask(MainActivity activity) {
        this.activity = activity;
    }
}
