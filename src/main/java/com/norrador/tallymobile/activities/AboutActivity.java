/*
 * Shows the about layout under a toolbar that serves as the action bar. onCreate inflates the
 * layout before setup looks up the toolbar. onResume reapplies the status bar colour every time
 * the screen returns.
 */
package com.norrador.tallymobile.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import com.norrador.tallymobile.R;

/**
 * Says what the app does, under an app bar.
 */
public class AboutActivity extends AppCompatActivity {
	public LinearLayout mMainLayout;
	public Toolbar appBar;

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.about);
		mMainLayout = findViewById(R.id.about);
		// Must follow setContentView, because findViewById searches only the inflated layout.
		setup();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// setStatusBarColor exists only from Lollipop on, so older devices keep their default bar.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			 getWindow().setStatusBarColor(Color.parseColor("#D62B3D4F"));
		}
	}

	/**
	 * Get a reference to the current activity context.
	 */
	public AboutActivity getContext() {
		return AboutActivity.this;
	}

    private void setup() {
        appBar = findViewById(R.id.app_bar5);
        setSupportActionBar(appBar);
    }
}
