/*
 * Activity with no members of its own, so it has only default Activity behaviour.
 */
package com.eldanix.oneshot;

import android.app.Activity;

public class Lvlcreator extends Activity {
}
