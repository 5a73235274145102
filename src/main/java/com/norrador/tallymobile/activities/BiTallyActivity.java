/*
 * Shows two web pages in one screen, each loaded from a URL passed in the starting intent under
 * "URL 1" and "URL 2". onCreate reads those extras, calls setup to bind the toolbar and both web
 * views, then loads each URL. Each web view gets a client with the same link rule: http and https
 * links load in place, and any other scheme is handed to the system as a view intent. The single
 * toolbar action reloads both pages.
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

import com.norrador.tallymobile.R;

public class BiTallyActivity extends AppCompatActivity {
	public LinearLayout mMainLayout;
	public String url1;
	public String url2;
	public Toolbar appBar;
	public WebView webView1;
	public WebView webView2;

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.bi_tally);
		mMainLayout = findViewById(R.id.bi_tally);
		Intent intent = getIntent();
		// Each URL is null when the starting intent lacks its extra.
		url1 = (intent.hasExtra("URL 1") ? intent.getStringExtra("URL 1") : null);
		url2 = (intent.hasExtra("URL 2") ? intent.getStringExtra("URL 2") : null);
		// setup must run first, since it assigns webView1 and webView2. The placeholder page it
		// loads in each is replaced by the loadUrl calls below.
		setup();
		webView1.loadUrl(url1);
		webView1.reload();
		webView2.loadUrl(url2);
		webView2.reload();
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
	public BiTallyActivity getContext() {
		// The qualified this lets the anonymous WebViewClient code below reach the activity, where
		// a bare this would be the client itself.
		return BiTallyActivity.this;
	}

    /**
     * Inflates the toolbar menu and turns its one item into a white text action view. Returning
     * true makes the menu show.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.app_bar4_menu, menu);
        setupMenuItem(menu.findItem(R.id.app_bar4_menu_item_0), Color.parseColor("#FFFFFFFF"));
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.app_bar4_menu_item_0: {
                webView1.reload();
                webView2.reload();
                break;
            }
        }
        // True is returned for every item, so unmatched ids are also reported as handled.
        return true;
    }

    /**
     * Colors the item's title and gives the item a plain TextView action view showing that title.
     * An action view takes the item's clicks itself, so its listener calls onOptionsItemSelected
     * directly; without it the item would do nothing. The padding values are in pixels.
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
        appBar = findViewById(R.id.app_bar4);
        setSupportActionBar(appBar);
        webView1 = findViewById(R.id.web_view12);
        // Non-network links, meaning any scheme URLUtil.isNetworkUrl rejects, such as mailto or
        // tel, are opened through ACTION_VIEW. They return true so the web view does not try to
        // load them. http and https links return false and load in place.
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

        webView1.loadUrl("https://vmix.com");
        // These settings apply to the intent URL load in onCreate, since that load comes after
        // setup returns.
        webView1.getSettings().setUseWideViewPort(false);
        webView1.getSettings().setLoadWithOverviewMode(true);
        webView1.getSettings().setSupportZoom(false);
        webView1.getSettings().setJavaScriptEnabled(true);
        webView2 = findViewById(R.id.web_view21);
        // The second web view gets its own client with the same link rule as the first, so a
        // change to one must be repeated in the other.
        webView2.setWebViewClient(new WebViewClient() {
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
        webView2.loadUrl("https://vmix.com");
        webView2.getSettings().setUseWideViewPort(false);
        webView2.getSettings().setLoadWithOverviewMode(true);
        webView2.getSettings().setSupportZoom(false);
        webView2.getSettings().setJavaScriptEnabled(true);
    }
}
