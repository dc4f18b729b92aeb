package app.screen;

import android.widget.RelativeLayout;

import com.eldanix.oneshot.MainActivity;
import com.eldanix.oneshot.R;

import java.util.TimerTask;

/**
 * Timer task ticked every 7 ms once the player fires. It flies the projectile at the reticle,
 * shrinking it from projectileSize to nothing over FRAMES ticks counted with activity.stage, then
 * hands over to the damage sequence. It runs on the Timer's thread, so view changes are posted to
 * the UI thread.
 */
public class WeaponTask extends TimerTask {

    public static final int FRAMES = 60;

    @Override
    public void run() {

        //Check if the projectile has arrived
        if (activity.stage > FRAMES) {
            activity.weaponTimer.cancel();
            activity.projectileSize = activity.baseProjectileSize;
            activity.weaponType = activity.baseWeaponType;
            MainActivity.startDamageSequence(activity, dead);
            return;
        }

        //Size of the projectile for this frame
        final int size = activity.projectileSize * (FRAMES - activity.stage) / FRAMES;
        final int picture = (activity.weaponType == 2) ? R.drawable.missile : R.drawable.bullet;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.bulletImage.setImageResource(picture);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.bulletImage.getLayoutParams();
                params.width = params.height = size;
                activity.bulletImage.setLayoutParams(params);
            }
        });

        //Advance to the next frame
        activity.stage++;
    }

    //Class properties
    public final MainActivity activity;
    /**
     * Whether the shot is on the target; passed on to the damage sequence.
     */
    public final Boolean dead;

    //Class constructor
    public WeaponTask(MainActivity activity, Boolean dead) {
        this.activity = activity;
        this.dead = dead;
    }
}
