package app.screen;

import android.view.MotionEvent;
import android.view.View;

import com.eldanix.oneshot.MainActivity;

/**
 * The video view's touch listener: a drag pans the oversized video under the screen by moving its
 * margins with the finger, and the reticle point follows. A disabled view (after firing) gets no
 * touches, so this stops by itself.
 */
public class DragTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates stay put while the view moves under the finger.
                int left = activity.videoLayoutParams.leftMargin + (int) (event.getRawX() - lastX);
                int top = activity.videoLayoutParams.topMargin + (int) (event.getRawY() - lastY);
                // The margins stay between 0 and (screen - video), so the screen never leaves the video.
                activity.videoLayoutParams.leftMargin = Math.max(activity.screenWidth - activity.videoWidth, Math.min(0, left));
                activity.videoLayoutParams.topMargin = Math.max(activity.screenHeight - activity.videoHeight, Math.min(0, top));
                activity.videoView.setLayoutParams(activity.videoLayoutParams);
                activity.targetLeft = -(activity.videoLayoutParams.leftMargin) + (activity.screenWidth / 2);
                activity.targetTop = -(activity.videoLayoutParams.topMargin) + (activity.screenHeight / 2);
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
        }
        return true;
    }

    //Class properties
    public final MainActivity activity;
    public float lastX;
    public float lastY;

    //Class constructor
    public DragTouchListener(MainActivity activity) {
        this.activity = activity;
    }
}
