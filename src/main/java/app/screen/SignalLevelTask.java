package app.screen;

import android.media.MediaPlayer;
import android.view.View;

import com.eldanix.oneshot.MainActivity;
import com.eldanix.oneshot.R;

import java.util.TimerTask;

/**
 * Timer task ticked once a second, using activity.secondCounter as the seconds passed. The signal
 * image steps down as a quarter, a half and three quarters of the part's ETA pass; at the last
 * mark the emergency image shows and the alarm plays. It runs on the Timer's thread, so view and
 * sound changes are posted to the UI thread.
 */
public class SignalLevelTask extends TimerTask {

    @Override
    public void run() {
        int seconds = activity.secondCounter++;
        if (reached(quarter, seconds)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.signalImage.setImageResource(R.drawable.signal3);
                }
            });
        }
        if (reached(half, seconds)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.signalImage.setImageResource(R.drawable.signal2);
                }
            });
        }
        if (reached(threeQuarters, seconds)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.signalImage.setImageResource(R.drawable.signal1);
                    activity.emergencyImage.setVisibility(View.VISIBLE);
                    // The alarm is the effect that the fire button, the hit animation and the
                    // video's end release.
                    activity.effectPlayer = MediaPlayer.create(activity, R.raw.alarm);
                    activity.effectPlayer.setOnPreparedListener(new PlayOnPreparedListener(activity));
                }
            });
        }
    }

    // True on the one tick at which the mark is first passed.
    public static boolean reached(Double mark, int seconds) {
        return seconds >= mark && seconds - 1 < mark;
    }

    //Class properties
    public final MainActivity activity;
    public final Double threeQuarters;
    public final Double half;
    public final Double quarter;

    //Class constructor
    public SignalLevelTask(MainActivity activity, Double threeQuarters, Double half, Double quarter) {
        this.activity = activity;
        this.threeQuarters = threeQuarters;
        this.half = half;
        this.quarter = quarter;
    }
}
