/*
 * Animates the radar sweep and its dot on a timer, keeping activity.radarFrame as the counter
 * between ticks. Each tick wraps the counter from 11 back to 1 and posts the matching radar
 * drawable to the UI thread. It then resizes the bullet image to explosionSize, as
 * HitAnimationTask does, and increments the counter.
 */
package app.screen;

import android.view.View;
import android.widget.RelativeLayout;

import com.eldanix.oneshot.MainActivity;
import com.eldanix.oneshot.R;

import java.util.TimerTask;

/**
 * Timer task that cycles the radar through ten frames, one per tick, using activity.radarFrame as
 * the frame counter. It runs on the Timer's thread, so view changes are posted to the UI thread.
 */
public class RadarTask extends TimerTask {

    @Override
    public void run() {

        //Wrap the radar frame counter back to the first frame
        if (activity.radarFrame == 11) {
            // Only an exact 11 wraps. Frame 10 leaves the counter at 11, so the next tick resets
            // it and shows radar_01, giving a ten-tick cycle. A counter starting at 0 shows
            // nothing for one tick and then reaches 1; one above 11 never matches a case and never
            // wraps.
            activity.radarFrame = 1;
        }

        //Show the radar frame for the current step
        switch (activity.radarFrame) {
            case 1:
                // The Runnable is posted to the UI thread while the increment below runs at once
                // on the timer thread; the posted code does not read radarFrame, so its frame is
                // fixed when posted.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.radarImage.setImageResource(R.drawable.radar_01);
                    }
                });
                break;
            case 2:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.radarImage.setImageResource(R.drawable.radar_02);
                        // The dot is hidden on frame 2 and shown again only on frame 9. After the
                        // first cycle it is visible on frames 9, 10 and 1 and hidden on frames 2
                        // through 8.
                        activity.radarDotImage.setVisibility(View.INVISIBLE);
                    }
                });
                break;
            case 3:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.radarImage.setImageResource(R.drawable.radar_03);
                    }
                });
                break;
            case 4:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.radarImage.setImageResource(R.drawable.radar_04);
                    }
                });
                break;
            case 5:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.radarImage.setImageResource(R.drawable.radar_05);
                    }
                });
                break;
            case 6:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.radarImage.setImageResource(R.drawable.radar_06);
                    }
                });
                break;
            case 7:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.radarImage.setImageResource(R.drawable.radar_07);
                    }
                });
                break;
            case 8:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.radarImage.setImageResource(R.drawable.radar_08);
                    }
                });
                break;
            case 9:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.radarImage.setImageResource(R.drawable.radar_09);
                        // This visibility lasts until frame 2 of the next cycle hides the dot
                        // again.
                        activity.radarDotImage.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case 10:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.radarImage.setImageResource(R.drawable.radar_10);
                    }
                });
                break;
        }

        //Setup the layout parameters
        activity.bulletLayoutParams = (RelativeLayout.LayoutParams) activity.bulletImage.getLayoutParams();
        // Writes the same shared bulletLayoutParams field and size as HitAnimationTask, on every
        // radar tick, from the timer thread, before the counter advances.
        activity.bulletLayoutParams.height = activity.bulletLayoutParams.width = activity.explosionSize;

        //Advance to the next radar frame
        activity.radarFrame++;
    }

    //Class properties
    public final MainActivity activity;

    //Class constructor
    public RadarTask(MainActivity activity) {
        this.activity = activity;
    }
}
