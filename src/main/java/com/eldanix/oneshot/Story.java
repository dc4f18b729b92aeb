/*
 * Shows a text screen whose layout comes from layoutId(), which subclasses override, keeps the
 * display awake, and on Back opens the main menu.
 */
package com.eldanix.oneshot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

public class Story extends Activity {

    public void onBackPressed() {

        Intent intent = new Intent(this, MainMenu.class);

        startActivity(intent);

        // Finishing keeps this screen from staying beneath the menu.
        finish();
	}

	// The layout with this screen's text.
	public int layoutId() {
		return R.layout.story;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId());
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
