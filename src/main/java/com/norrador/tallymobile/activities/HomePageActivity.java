/*
 * Home screen where the user enters up to four URLs, saves them as presets and opens a tally
 * screen with the first one, two or four of them. onCreate binds the views in setup, then fills
 * each text field from the shared preference keys "URL Preset 1" to "URL Preset 4". Each save
 * button passes its field's text back under the matching key. The open button reads the dropdown
 * position and passes the field texts as "URL n" extras to the chosen activity. The toolbar opens
 * the about or green screen activities, and a banner ad is requested during setup.
 */
package com.norrador.tallymobile.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.norrador.tallymobile.Application;
import com.norrador.tallymobile.R;
import com.norrador.tallymobile.elements.homepageactivity.Dropdown1;

public class HomePageActivity extends AppCompatActivity {
	public LinearLayout mMainLayout;
	public Toolbar appBar;
	public AppCompatEditText textField1;
	public AppCompatEditText textField2;
	public AppCompatEditText textField3;
	public AppCompatEditText textField4;
	public AppCompatButton textButton1;
	public Dropdown1 dropdown1;
	public AppCompatTextView textView1;
	public AppCompatImageButton imageButton1;
	public AppCompatImageButton imageButton2;
	public AppCompatImageButton imageButton3;
	public AppCompatImageButton imageButton4;
	public AppCompatButton textButton2;
	public AdView adMobBannerAd1;

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.home_page);
		mMainLayout = findViewById(R.id.home_page);
		// setup must run before the presets are read, since it assigns textField1 to textField4.
		setup();
        textField1.setText(Application.getSharedPreferenceString("URL Preset 1"));
        textField2.setText(Application.getSharedPreferenceString("URL Preset 2"));
        textField3.setText(Application.getSharedPreferenceString("URL Preset 3"));
        textField4.setText(Application.getSharedPreferenceString("URL Preset 4"));
        // The toast shows on every creation, including when no preset was ever saved.
        Toast.makeText(HomePageActivity.this, "Presets Loaded", Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			 // setStatusBarColor exists only from Lollipop, so older devices keep their default
			 // status bar.
			 getWindow().setStatusBarColor(Color.parseColor("#D62B3D4F"));
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Get a reference to the current activity context.
	 */
	public HomePageActivity getContext() {
		return HomePageActivity.this;
	}

    /**
     * Both items become white text action views through setupMenuItem.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.app_bar_menu, menu);
        setupMenuItem(menu.findItem(R.id.app_bar_menu_item_0), Color.parseColor("#FFFFFFFF"));
        setupMenuItem(menu.findItem(R.id.app_bar_menu_item_1), Color.parseColor("#FFFFFFFF"));
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        Intent transitionIntent;
        switch (item.getItemId()) {
            // The about screen uses the app's push_up animations. The green screen uses the
            // platform slide animations instead.
            case R.id.app_bar_menu_item_0: {
                transitionIntent = new Intent(HomePageActivity.this, AboutActivity.class);
                startActivity(transitionIntent);
                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                break;
            }
            case R.id.app_bar_menu_item_1: {
                transitionIntent = new Intent(HomePageActivity.this, GreenScreenActivity.class);
                startActivity(transitionIntent);
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                break;
            }
        }
        // True is returned for every item, matched or not.
        return true;
    }

    /**
     * An action view takes the item's clicks itself, so the listener forwards them to
     * onOptionsItemSelected; without it the item would do nothing. The padding values are in
     * pixels.
     */
    private void setupMenuItem(final MenuItem menuItem, int color) {
        SpannableString spannable = new SpannableString(menuItem.getTitle());
        spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), 0);
        menuItem.setTitle(spannable);

        TextView menuItemView = new TextView(this);

        menuItemView.setText(menuItem.getTitle());
        menuItemView.setTextColor(color);
        menuItemView.setPadding(24, 0, 24, 0);

        menuItemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onOptionsItemSelected(menuItem);
            }
        });

        menuItem.setActionView(menuItemView);
    }

    private void setup() {
        appBar = findViewById(R.id.app_bar);
        setSupportActionBar(appBar);
        textField1 = findViewById(R.id.text_field1);
        textField1.setSupportBackgroundTintList(ColorStateList.valueOf(
        		Color.parseColor("#FFFFFFFF")));
        textField2 = findViewById(R.id.text_field2);
        textField2.setSupportBackgroundTintList(ColorStateList.valueOf(
        		Color.parseColor("#FFFFFFFF")));
        textField3 = findViewById(R.id.text_field3);
        textField3.setSupportBackgroundTintList(ColorStateList.valueOf(
        		Color.parseColor("#FFFFFFFF")));
        textField4 = findViewById(R.id.text_field4);
        textField4.setSupportBackgroundTintList(ColorStateList.valueOf(
        		Color.parseColor("#FFFFFFFF")));
        textButton1 = findViewById(R.id.text_button1);
        // A null transformation shows the label as written, without the transformation the button
        // style sets, such as all caps.
        textButton1.setTransformationMethod(null);
        // dropdown1 is assigned later in setup. This works because the listener only reads it on a
        // click, after setup has finished.
        textButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent transitionIntent;
				// Position 0 opens MonoTallyActivity with field 1. Position 1 opens
				// BiTallyActivity with fields 1 and 2. Position 2 opens QuadTallyActivity with all
				// four fields. Any other position starts nothing. Empty fields are still sent, as
				// empty strings.
				if (dropdown1.getSelectedItemPosition()==0) {
					transitionIntent = new Intent(HomePageActivity.this, MonoTallyActivity.class);
					transitionIntent.putExtra("URL 1", textField1.getText().toString());
					startActivity(transitionIntent);
					overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
				}
				if (dropdown1.getSelectedItemPosition()==1) {
					transitionIntent = new Intent(HomePageActivity.this, BiTallyActivity.class);
					transitionIntent.putExtra("URL 1", textField1.getText().toString());
					transitionIntent.putExtra("URL 2", textField2.getText().toString());
					startActivity(transitionIntent);
					overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
				}
				if (dropdown1.getSelectedItemPosition()==2) {
					transitionIntent = new Intent(HomePageActivity.this, QuadTallyActivity.class);
					transitionIntent.putExtra("URL 1", textField1.getText().toString());
					transitionIntent.putExtra("URL 2", textField2.getText().toString());
					transitionIntent.putExtra("URL 3", textField3.getText().toString());
					transitionIntent.putExtra("URL 4", textField4.getText().toString());
					startActivity(transitionIntent);
					overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
				}
			}
		});
        dropdown1 = findViewById(R.id.dropdown1);
        textView1 = findViewById(R.id.text_view1);
        imageButton1 = findViewById(R.id.image_button1);
        imageButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the current text, even when empty, under this field's preset key.
				Application.putSharedPreferenceString("URL Preset 1", textField1.getText().toString());
                Toast.makeText(HomePageActivity.this, "URL Saved", Toast.LENGTH_LONG).show();
			}
		});
        imageButton2 = findViewById(R.id.image_button2);
        imageButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Application.putSharedPreferenceString("URL Preset 2", textField2.getText().toString());
                Toast.makeText(HomePageActivity.this, "URL Saved", Toast.LENGTH_LONG).show();
			}
		});
        imageButton3 = findViewById(R.id.image_button3);
        imageButton3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Application.putSharedPreferenceString("URL Preset 3", textField3.getText().toString());
                Toast.makeText(HomePageActivity.this, "URL Saved", Toast.LENGTH_LONG).show();
			}
		});
        imageButton4 = findViewById(R.id.image_button4);
        imageButton4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Application.putSharedPreferenceString("URL Preset 4", textField4.getText().toString());
                Toast.makeText(HomePageActivity.this, "URL Saved", Toast.LENGTH_LONG).show();
			}
		});
        textButton2 = findViewById(R.id.text_button2);
        textButton2.setTransformationMethod(null);
        textButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens a fixed web page through whichever app handles ACTION_VIEW for it.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage"));
				startActivity(intent);
			}
		});
        adMobBannerAd1 = findViewById(R.id.ad_mob_banner_ad1);
        // A default AdRequest with no extra options. The banner starts loading as soon as setup
        // runs.
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobBannerAd1.loadAd(adRequest);
    }
}
