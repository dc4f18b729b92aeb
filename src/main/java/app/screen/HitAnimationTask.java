/*
 * Drives one hit animation, one frame per timer tick, using activity.stage as the shared frame
 * counter. Each run first checks whether stage has passed activity.hitCountdown; if so, it shows
 * the mission result with bloodHit, releases the effect player and cancels activity.hitTimer. It
 * then sizes the bullet image to activity.explosionSize and posts a UI-thread Runnable that picks
 * the drawable for the current stage from activity.currentExplosion and bloodHit. Finally it
 * increments stage. Stages 1 to 21 have frames; a tick at any other stage only resizes and
 * advances.
 */
package app.screen;

import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.eldanix.oneshot.MainActivity;
import com.eldanix.oneshot.R;

import java.util.TimerTask;

/**
 * Runs on the Timer's own thread, so it reads and writes activity fields directly but hands every
 * setImageResource call to runOnUiThread. Nothing here resets activity.stage, so the first frame
 * shown depends on the value stage holds when the timer is scheduled; a start of 1 plays every
 * frame from the first.
 */
public class HitAnimationTask extends TimerTask {

    /**
     * One tick, and the order matters: the end check sees the stage left by the previous tick, the
     * switch shows the frame for the current value, and the increment at the end prepares the next
     * tick. Example with hitCountdown 21: the tick at stage 21 posts the last frame and sets stage
     * to 22; the next tick sees 22 > 21, shows the result, cancels the timer, matches no case and
     * leaves stage at 23.
     */
    @Override
    public void run() {

        //Check if the explosion image has finished
        if (activity.stage > activity.hitCountdown) {

            //Show mission result
            activity.showMissionResult(bloodHit);

            //Release the effect player
            if (activity.effectPlayer != null) {
                // The null check lets a hit with no effect player end the same way. No return
                // follows the cancel below, so this tick still resizes the bullet, runs the switch
                // and increments stage; cancelling the Timer only stops later ticks.
                activity.effectPlayer.release();
            }

            //Stop the hit animation timer
            activity.hitTimer.cancel();
        }

        //Setup the layout parameters
        activity.bulletLayoutParams = (RelativeLayout.LayoutParams) activity.bulletImage.getLayoutParams();
        // Reads the bullet image's current params, stores them in the shared
        // activity.bulletLayoutParams and sets height and width both to explosionSize, so the
        // image is square. The cast throws unless the params are RelativeLayout params. RadarTask
        // writes the same field in the same way. This runs on every tick, before the frame is
        // chosen, off the UI thread.
        activity.bulletLayoutParams.height = activity.bulletLayoutParams.width = activity.explosionSize;

        //Check the current stage
        switch (activity.stage) {
            // Stage 1 shows ex1, blood1, groundhit00 or gas00. Blood frames are numbered from 1
            // while ground hit frames start at 00, so each groundhit index is one less than the
            // stage: stage 5 shows groundhit04.
            case 1:
                // Each case posts its own Runnable. The Runnable reads currentExplosion and
                // bloodHit when the UI thread runs it, not when it is posted, while the frame
                // number is fixed by the case that created it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Branches are tested in order: "ex", then "blood" with bloodHit true,
                        // then "blood" with bloodHit false, then "gas". Any other value sets no
                        // image and the previous frame stays. currentExplosion must not be null,
                        // since equals is called on it.
                        if (activity.currentExplosion.equals("ex")) {
                            activity.bulletImage.setImageResource(R.drawable.ex1);
                        } else if (activity.currentExplosion.equals("blood") & bloodHit) {
                            // The non-short-circuit & evaluates both sides, so bloodHit is unboxed
                            // whenever currentExplosion is not "ex"; it must then be non-null, or
                            // the unboxing throws a NullPointerException on the UI thread.
                            activity.bulletImage.setImageResource(R.drawable.blood1);
                        } else if (activity.currentExplosion.equals("blood") & !bloodHit) {
                            // A "blood" effect with bloodHit false plays the ground hit sequence
                            // instead of the blood one.
                            activity.bulletImage.setImageResource(R.drawable.groundhit00);
                        } else if (activity.currentExplosion.equals("gas")) {
                            activity.bulletImage.setImageResource(R.drawable.gas00);
                        }
                    }
                });
                break;
            // Stage 2 shows ex2, blood2, groundhit01 or gas01.
            case 2:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.currentExplosion.equals("ex")) {
                            activity.bulletImage.setImageResource(R.drawable.ex2);
                        } else if (activity.currentExplosion.equals("blood") & bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.blood2);
                        } else if (activity.currentExplosion.equals("blood") & !bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.groundhit01);
                        } else if (activity.currentExplosion.equals("gas")) {
                            activity.bulletImage.setImageResource(R.drawable.gas01);
                        }
                    }
                });
                break;
            // Stage 3 shows ex3, blood3, groundhit02 or gas02.
            case 3:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.currentExplosion.equals("ex")) {
                            activity.bulletImage.setImageResource(R.drawable.ex3);
                        } else if (activity.currentExplosion.equals("blood") & bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.blood3);
                        } else if (activity.currentExplosion.equals("blood") & !bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.groundhit02);
                        } else if (activity.currentExplosion.equals("gas")) {
                            activity.bulletImage.setImageResource(R.drawable.gas02);
                        }
                    }
                });
                break;
            // Stage 4 shows ex4, blood4, groundhit03 or gas02.
            case 4:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.currentExplosion.equals("ex")) {
                            activity.bulletImage.setImageResource(R.drawable.ex4);
                        } else if (activity.currentExplosion.equals("blood") & bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.blood4);
                        } else if (activity.currentExplosion.equals("blood") & !bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.groundhit03);
                        } else if (activity.currentExplosion.equals("gas")) {
                            // gas02 is also the stage 3 gas frame, so the gas effect holds that
                            // image for two ticks.
                            activity.bulletImage.setImageResource(R.drawable.gas02);
                        }
                    }
                });
                break;
            // From stage 5 the gas frame no longer follows the stage: stage 5 uses gas05, stage 6
            // gas07 and stage 7 gas09, skipping numbers. The gas index therefore cannot be derived
            // from the stage and must be read from each case. Stage 5 also shows ex5, blood5 or
            // groundhit04.
            case 5:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.currentExplosion.equals("ex")) {
                            activity.bulletImage.setImageResource(R.drawable.ex5);
                        } else if (activity.currentExplosion.equals("blood") & bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.blood5);
                        } else if (activity.currentExplosion.equals("blood") & !bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.groundhit04);
                        } else if (activity.currentExplosion.equals("gas")) {
                            activity.bulletImage.setImageResource(R.drawable.gas05);
                        }
                    }
                });
                break;
            // Stage 6 shows ex6, blood6, groundhit05 or gas07.
            case 6:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.currentExplosion.equals("ex")) {
                            activity.bulletImage.setImageResource(R.drawable.ex6);
                        } else if (activity.currentExplosion.equals("blood") & bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.blood6);
                        } else if (activity.currentExplosion.equals("blood") & !bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.groundhit05);
                        } else if (activity.currentExplosion.equals("gas")) {
                            activity.bulletImage.setImageResource(R.drawable.gas07);
                        }
                    }
                });
                break;
            // Stage 7 shows ex7, blood7, groundhit06 or gas09.
            case 7:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.currentExplosion.equals("ex")) {
                            activity.bulletImage.setImageResource(R.drawable.ex7);
                        } else if (activity.currentExplosion.equals("blood") & bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.blood7);
                        } else if (activity.currentExplosion.equals("blood") & !bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.groundhit06);
                        } else if (activity.currentExplosion.equals("gas")) {
                            activity.bulletImage.setImageResource(R.drawable.gas09);
                        }
                    }
                });
                break;
            // Stage 8 shows ex8, blood8, groundhit07 or gas10.
            case 8:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.currentExplosion.equals("ex")) {
                            activity.bulletImage.setImageResource(R.drawable.ex8);
                        } else if (activity.currentExplosion.equals("blood") & bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.blood8);
                        } else if (activity.currentExplosion.equals("blood") & !bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.groundhit07);
                        } else if (activity.currentExplosion.equals("gas")) {
                            activity.bulletImage.setImageResource(R.drawable.gas10);
                        }
                    }
                });
                break;
            // Stage 9 shows ex9, blood9, groundhit08 or gas13.
            case 9:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.currentExplosion.equals("ex")) {
                            activity.bulletImage.setImageResource(R.drawable.ex9);
                        } else if (activity.currentExplosion.equals("blood") & bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.blood9);
                        } else if (activity.currentExplosion.equals("blood") & !bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.groundhit08);
                        } else if (activity.currentExplosion.equals("gas")) {
                            activity.bulletImage.setImageResource(R.drawable.gas13);
                        }
                    }
                });
                break;
            // Stage 10 shows ex10, blood10, groundhit09 or gas14.
            case 10:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.currentExplosion.equals("ex")) {
                            activity.bulletImage.setImageResource(R.drawable.ex10);
                        } else if (activity.currentExplosion.equals("blood") & bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.blood10);
                        } else if (activity.currentExplosion.equals("blood") & !bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.groundhit09);
                        } else if (activity.currentExplosion.equals("gas")) {
                            activity.bulletImage.setImageResource(R.drawable.gas14);
                        }
                    }
                });
                break;
            // Stage 11 shows ex11, blood11, groundhit10 or gas16.
            case 11:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.currentExplosion.equals("ex")) {
                            activity.bulletImage.setImageResource(R.drawable.ex11);
                        } else if (activity.currentExplosion.equals("blood") & bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.blood11);
                        } else if (activity.currentExplosion.equals("blood") & !bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.groundhit10);
                        } else if (activity.currentExplosion.equals("gas")) {
                            activity.bulletImage.setImageResource(R.drawable.gas16);
                        }
                    }
                });
                break;
            // Stage 12 shows ex12, blood12, groundhit11 or gas18.
            case 12:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.currentExplosion.equals("ex")) {
                            activity.bulletImage.setImageResource(R.drawable.ex12);
                        } else if (activity.currentExplosion.equals("blood") & bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.blood12);
                        } else if (activity.currentExplosion.equals("blood") & !bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.groundhit11);
                        } else if (activity.currentExplosion.equals("gas")) {
                            activity.bulletImage.setImageResource(R.drawable.gas18);
                        }
                    }
                });
                break;
            // Stage 13 shows ex13, blood13, groundhit12 or gas19.
            case 13:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.currentExplosion.equals("ex")) {
                            activity.bulletImage.setImageResource(R.drawable.ex13);
                        } else if (activity.currentExplosion.equals("blood") & bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.blood13);
                        } else if (activity.currentExplosion.equals("blood") & !bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.groundhit12);
                        } else if (activity.currentExplosion.equals("gas")) {
                            activity.bulletImage.setImageResource(R.drawable.gas19);
                        }
                    }
                });
                break;
            // Stage 14 shows ex14, blood14, groundhit13 or gas20.
            case 14:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.currentExplosion.equals("ex")) {
                            activity.bulletImage.setImageResource(R.drawable.ex14);
                        } else if (activity.currentExplosion.equals("blood") & bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.blood14);
                        } else if (activity.currentExplosion.equals("blood") & !bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.groundhit13);
                        } else if (activity.currentExplosion.equals("gas")) {
                            activity.bulletImage.setImageResource(R.drawable.gas20);
                        }
                    }
                });
                break;
            // Stage 15 shows ex15, blood15, groundhit14 or gas21.
            case 15:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.currentExplosion.equals("ex")) {
                            activity.bulletImage.setImageResource(R.drawable.ex15);
                        } else if (activity.currentExplosion.equals("blood") & bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.blood15);
                        } else if (activity.currentExplosion.equals("blood") & !bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.groundhit14);
                        } else if (activity.currentExplosion.equals("gas")) {
                            activity.bulletImage.setImageResource(R.drawable.gas21);
                        }
                    }
                });
                break;
            // Stage 16 shows ex16, blood16, groundhit15 or gas22.
            case 16:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.currentExplosion.equals("ex")) {
                            activity.bulletImage.setImageResource(R.drawable.ex16);
                        } else if (activity.currentExplosion.equals("blood") & bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.blood16);
                        } else if (activity.currentExplosion.equals("blood") & !bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.groundhit15);
                        } else if (activity.currentExplosion.equals("gas")) {
                            activity.bulletImage.setImageResource(R.drawable.gas22);
                        }
                    }
                });
                break;
            // Stage 17 shows ex17, blood17, groundhit16 or gas23.
            case 17:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.currentExplosion.equals("ex")) {
                            activity.bulletImage.setImageResource(R.drawable.ex17);
                        } else if (activity.currentExplosion.equals("blood") & bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.blood17);
                        } else if (activity.currentExplosion.equals("blood") & !bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.groundhit16);
                        } else if (activity.currentExplosion.equals("gas")) {
                            activity.bulletImage.setImageResource(R.drawable.gas23);
                        }
                    }
                });
                break;
            // Stage 18 is the last stage with blood and ground hit frames: ex18, blood18,
            // groundhit17 or gas24.
            case 18:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.currentExplosion.equals("ex")) {
                            activity.bulletImage.setImageResource(R.drawable.ex18);
                        } else if (activity.currentExplosion.equals("blood") & bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.blood18);
                        } else if (activity.currentExplosion.equals("blood") & !bloodHit) {
                            activity.bulletImage.setImageResource(R.drawable.groundhit17);
                        } else if (activity.currentExplosion.equals("gas")) {

                            activity.bulletImage.setImageResource(R.drawable.gas24);
                        }
                    }
                });
                break;
            // From here on only "ex" and "gas" change the image. For "blood", blood18 or
            // groundhit17 stays on screen until the result is shown. Stage 19 shows ex19 or gas28.
            case 19:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.currentExplosion.equals("ex")) {
                            activity.bulletImage.setImageResource(R.drawable.ex19);
                        } else if (activity.currentExplosion.equals("blood") & bloodHit) {
                            //No blood frame at this stage
                        } else if (activity.currentExplosion.equals("blood") & !bloodHit) {
                            //No ground hit frame at this stage
                        } else if (activity.currentExplosion.equals("gas")) {
                            activity.bulletImage.setImageResource(R.drawable.gas28);
                        }
                    }
                });
                break;
            // Stage 20 shows ex20 or gas33.
            case 20:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.currentExplosion.equals("ex")) {
                            activity.bulletImage.setImageResource(R.drawable.ex20);
                        } else if (activity.currentExplosion.equals("blood") & bloodHit) {
                            //No blood frame at this stage
                        } else if (activity.currentExplosion.equals("blood") & !bloodHit) {
                            //No ground hit frame at this stage
                        } else if (activity.currentExplosion.equals("gas")) {
                            activity.bulletImage.setImageResource(R.drawable.gas33);
                        }
                    }
                });
                break;
            // Stage 21 is the highest case and shows ex21 or gas39. Later stages match no case, so
            // with hitCountdown 24 the stage 21 frame stays through stages 22 to 24, and the tick
            // at 25 ends the animation.
            case 21:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.currentExplosion.equals("ex")) {
                            activity.bulletImage.setImageResource(R.drawable.ex21);
                        } else if (activity.currentExplosion.equals("blood") & bloodHit) {
                            //No blood frame at this stage
                        } else if (activity.currentExplosion.equals("blood") & !bloodHit) {
                            //No ground hit frame at this stage
                        } else if (activity.currentExplosion.equals("gas")) {
                            activity.bulletImage.setImageResource(R.drawable.gas39);
                        }
                    }
                });
                break;
        }

        //Advance to the next stage
        activity.stage++;
    }

    //Class properties
    public final MainActivity activity;
    /**
     * Boxed Boolean fixed at construction; it picks blood over ground hit frames for the "blood"
     * effect and is passed to showMissionResult when the animation ends.
     */
    public final Boolean bloodHit;

    //Class constructor
    public HitAnimationTask(MainActivity activity, Boolean bloodHit) {
        // The activity whose fields (stage, hitCountdown, bulletImage, currentExplosion and the
        // rest) this task reads and changes on every tick.
        this.activity = activity;
        this.bloodHit = bloodHit;
    }
}
