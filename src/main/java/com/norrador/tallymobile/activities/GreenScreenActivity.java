/*
 * Shows the green screen layout under a toolbar that serves as the action bar. The toolbar's id,
 * app_bar6, belongs to this layout. onResume sets the status bar to the same colour the tally
 * screens use each time the screen comes back.
 */
package com.norrador.tallymobile.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import com.norrador.tallymobile.R;

/**
 * Shows one solid green area under an app bar.
 */
public class GreenScreenActivity extends AppCompatActivity {
	public LinearLayout mMainLayout;
	public Toolbar appBar;

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.green_screen);
		mMainLayout = findViewById(R.id.green_screen);
		// setup runs after setContentView, because before it findViewById finds nothing to return.
		setup();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Below Lollipop the window has no setStatusBarColor, so the call is skipped there.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			 getWindow().setStatusBarColor(Color.parseColor("#D62B3D4F"));
		}
	}

	/**
	 * Get a reference to the current activity context.
	 */
	public GreenScreenActivity getContext() {
		return GreenScreenActivity.this;
	}

    private void setup() {
        appBar = findViewById(R.id.app_bar6);
        setSupportActionBar(appBar);
    }
}
