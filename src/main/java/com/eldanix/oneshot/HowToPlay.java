/*
 * Pages through eight help images, drawables hw1 to hw8, by horizontal swipe, and briefly flashes
 * a swipe hint on opening. onTouchEvent stores the x position on touch down and compares it on
 * touch up. pageIndex tracks the shown page and is clamped at both ends with a toast. Back leads
 * to the main menu.
 */
package com.eldanix.oneshot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

public class HowToPlay extends Activity {
	public ImageView pageView;
	public ImageView swipeView;
	public float touchDownX, touchUpX;
	/**
	 * 1-based page number, kept within 1 to 8, that selects drawable hw<pageIndex>.
	 */
	public int pageIndex = 1;
	public int pageResId;

    public void onBackPressed() {

        Intent intent = new Intent(this, MainMenu.class);

        startActivity(intent);

        finish();
	}

	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.howtoplay);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        pageView = (ImageView) findViewById(R.id.hw);
        swipeView = (ImageView) findViewById(R.id.swipe);
        pageView.setImageResource(R.drawable.hw1);
        swipeView.setVisibility(View.INVISIBLE);
		
	    // The first tick fires at once and shows the hint, and onFinish hides it, so the hint
	    // stays up for about two seconds.
	    CountDownTimer hideSwipeImage = new CountDownTimer(2000, 1000) {
	        public void onTick(long millisUntilFinished) {
	        	swipeView.setVisibility(View.VISIBLE);
	        }	        
	        public void onFinish() {
	        	swipeView.setVisibility(View.INVISIBLE);
	        }
	    };
	    hideSwipeImage.start();
    }

    public boolean onTouchEvent(MotionEvent touchEvent) {
	    switch (touchEvent.getAction()) {
	    case MotionEvent.ACTION_DOWN: {
	        touchDownX = touchEvent.getX();
	        break;
	    }
	    case MotionEvent.ACTION_UP: {
	        touchUpX = touchEvent.getX();
	        // Only a horizontal travel of more than 150 pixels counts as a swipe. Example: down at
	        // 400 and up at 600 is a 200-pixel right swipe.
	        if (Math.abs(touchUpX - touchDownX) > 150){
                // A right swipe, where x grew, goes back one page; a left swipe goes forward.
                if (touchUpX > touchDownX) {
                	pageIndex--;
                	
                    // Going back from page 1 gives 0, which is reset to 1, so the same image is
                    // reloaded.
                    if(pageIndex == 0){
                    	pageIndex = 1;
                    	Toast.makeText(this, "Beginning of album, swipe left", Toast.LENGTH_SHORT).show();
                    };

                    // Resolves the drawable id by name; for example, page 3 looks up hw3.
                    pageResId = getResources().getIdentifier("hw" + String.valueOf(pageIndex), "drawable", getPackageName());
                	pageView.setImageResource(pageResId);
	                		
                }else {
                	pageIndex++;
                	
                	// Going forward from page 8 gives 9, which is reset to 8 with a completion
                	// toast.
                	if(pageIndex == 9){
                    	pageIndex = 8;
                    	Toast.makeText(this, "Help completed", Toast.LENGTH_SHORT).show();
                    };

                    pageResId = getResources().getIdentifier("hw" + String.valueOf(pageIndex), "drawable", getPackageName());
                	pageView.setImageResource(pageResId);
                }
	        }
	        break;
	    }
	    default:
	        break;
	    }
	    // Every event, swipe or not, is still passed to the default handling, and its result is
	    // returned.
	    return super.onTouchEvent(touchEvent);
	}
}
