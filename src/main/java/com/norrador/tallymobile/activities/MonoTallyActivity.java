/*
 * Shows one web page loaded from the "URL 1" extra of the starting intent, along with a banner ad.
 * onCreate calls setup to bind the toolbar, web view and banner, then loads the URL. Links with a
 * non-network scheme are handed to the system as a view intent, while http and https links load in
 * the web view. The one toolbar action reloads the page.
 */
package com.norrador.tallymobile.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.norrador.tallymobile.R;

public class MonoTallyActivity extends AppCompatActivity {
	public LinearLayout mMainLayout;
	public String url1;
	public Toolbar appBar;
	public WebView webView1;
	public AdView adMobBannerAd1;

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.mono_tally);
		mMainLayout = findViewById(R.id.mono_tally);
		Intent intent = getIntent();
		// url1 is null when the starting intent lacks the extra.
		url1 = (intent.hasExtra("URL 1") ? intent.getStringExtra("URL 1") : null);
		// setup must run first, since it assigns webView1. The placeholder page it loads is
		// replaced by the loadUrl call below.
		setup();
		webView1.loadUrl(url1);
		webView1.reload();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// setStatusBarColor exists only from Lollipop, so older devices keep their default status
		// bar.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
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
	public MonoTallyActivity getContext() {
		// The qualified this lets the anonymous WebViewClient below reach the activity, where a
		// bare this would be the client.
		return MonoTallyActivity.this;
	}

    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.app_bar2_menu, menu);
        setupMenuItem(menu.findItem(R.id.app_bar2_menu_item_0), Color.parseColor("#FFFFFFFF"));
        return true;
    }

    /**
     * The only item reloads the current page, and true is returned for any item.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.app_bar2_menu_item_0: {
                webView1.reload();
                break;
            }
        }
        return true;
    }

    /**
     * An action view takes the item's clicks itself, so the listener forwards them to
     * onOptionsItemSelected; without it, reload would never run. The padding values are in pixels.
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
        appBar = findViewById(R.id.app_bar2);
        setSupportActionBar(appBar);
        webView1 = findViewById(R.id.web_view11);
        // Links whose scheme URLUtil.isNetworkUrl rejects, such as mailto or tel, open through
        // ACTION_VIEW and return true, so the web view skips them. http and https links return
        // false and load in place.
        webView1.setWebViewClient(new WebViewClient() {
			@TargetApi(Build.VERSION_CODES.LOLLIPOP)
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				String url = request.getUrl().toString();
				if( !URLUtil.isNetworkUrl(url) ){
					android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
					try {
						getContext().startActivity(intent);
					} catch (android.content.ActivityNotFoundException e) {
						// No installed app handles this link, so it is dropped.
					}
					// True is returned even when no app took the intent, so the web view never
					// navigates to such a link.
					return true;
				}
				return false;
			}
			public boolean shouldOverrideUrlLoading(WebView view, String url){
				if( !URLUtil.isNetworkUrl(url) ){
					android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
					try {
						getContext().startActivity(intent);
					} catch (android.content.ActivityNotFoundException e) {
						// No installed app handles this link, so it is dropped.
					}
					return true;
				}
				return false;

			}
		});

        webView1.loadUrl("https://vmix.com/");
        // These settings apply to the intent URL load in onCreate, which comes after setup
        // returns.
        webView1.getSettings().setUseWideViewPort(false);
        webView1.getSettings().setLoadWithOverviewMode(true);
        webView1.getSettings().setSupportZoom(false);
        webView1.getSettings().setJavaScriptEnabled(true);
        adMobBannerAd1 = findViewById(R.id.ad_mob_banner_ad12);
        // A default AdRequest with no extra options. The banner starts loading during setup.
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobBannerAd1.loadAd(adRequest);
    }
}
