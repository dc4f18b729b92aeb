/*
 * Screen showing the credits text with tappable links; it keeps the display awake, and Back leads
 * to the main menu.
 */
package com.eldanix.oneshot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.WindowManager;
import android.widget.TextView;

public class Credits extends Activity {
	public TextView creditsText;

    /**
     * Starts a new MainMenu and finishes this screen, so Back never returns to the credits.
     */
    public void onBackPressed() {

        Intent intent = new Intent(this, MainMenu.class);

        startActivity(intent);

        finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.credits);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		creditsText = (TextView)findViewById(R.id.creditstxt);
		// Without this movement method, link spans in the text would not react to taps.
		creditsText.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
