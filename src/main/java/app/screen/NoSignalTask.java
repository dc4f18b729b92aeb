package app.screen;

import com.eldanix.oneshot.MainActivity;
import com.eldanix.oneshot.R;

import java.util.TimerTask;

/**
 * Timer task ticked every 100 ms once the clip has ended: the vision image flickers between the
 * no-signal frames, counted with activity.phase, for about 3 s; then the target has got away and
 * the mission fails. It runs on the Timer's thread, so view changes are posted to the UI thread.
 */
public class NoSignalTask extends TimerTask {

    public static final int FRAMES = 30;

    @Override
    public void run() {

        //Check if the no-signal screen has shown long enough
        if (activity.phase > FRAMES) {
            activity.noSignalTimer.cancel();
            activity.showMissionResult(false);
            return;
        }

        //Alternate the two no-signal frames
        final int frame = (activity.phase % 2 == 1) ? R.drawable.nosignal1 : R.drawable.nosignal2;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.visionImage.setImageResource(frame);
            }
        });

        //Advance to the next frame
        activity.phase++;
    }

    //Class properties
    public final MainActivity activity;

    //Class constructor
    public NoSignalTask(MainActivity activity) {
        this.activity = activity;
    }
}
