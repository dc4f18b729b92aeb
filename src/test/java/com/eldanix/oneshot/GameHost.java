package com.eldanix.oneshot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Before;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part of the tests: media the shadow player can "play", the expansion file where a
 * device holds it, and waiting for timer threads to start the next screen.
 */
public abstract class GameHost {

    @Before
    public void setUpHost() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        File obbDir = new File(Environment.getExternalStorageDirectory(), "Android/obb/com.eldanix.oneshot");
        obbDir.mkdirs();
        Files.copy(new File("target/main.72.com.eldanix.oneshot.obb").toPath(),
                new File(obbDir, "main.72.com.eldanix.oneshot.obb").toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Runs what the main thread has been handed until the activity starts another, up to 10 s. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no activity was started");
    }

    public static String startedClass(Intent intent) {
        return intent.getComponent().getClassName();
    }
}
