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

/**
 * Shows the pages named by the extras "URL 1" to "URL 4" in four WebViews, two rows of two, under
 * an app bar.
 */
public class QuadTallyActivity extends AppCompatActivity {
	public LinearLayout mMainLayout;
	public String url1;
	public String url2;
	public String url3;
	public String url4;
	public Toolbar appBar;
	public WebView webView1;
	public WebView webView2;
	public WebView webView3;
	public WebView webView4;

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.quad_tally);
		mMainLayout = findViewById(R.id.quad_tally);
		Intent intent = getIntent();
		// Each URL is null when its extra is absent. HomePageActivity sends all four when its
		// dropdown is at position 2.
		url1 = (intent.hasExtra("URL 1") ? intent.getStringExtra("URL 1") : null);
		url2 = (intent.hasExtra("URL 2") ? intent.getStringExtra("URL 2") : null);
		url3 = (intent.hasExtra("URL 3") ? intent.getStringExtra("URL 3") : null);
		url4 = (intent.hasExtra("URL 4") ? intent.getStringExtra("URL 4") : null);
		setup();
		webView1.loadUrl(url1);
		webView2.loadUrl(url2);
		webView3.loadUrl(url3);
		webView4.loadUrl(url4);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			 getWindow().setStatusBarColor(Color.parseColor("#D62B3D4F"));
		}
	}

	/**
	 * Get a reference to the current activity context.
	 */
	public QuadTallyActivity getContext() {
		return QuadTallyActivity.this;
	}

    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.app_bar3_menu, menu);
        setupMenuItem(menu.findItem(R.id.app_bar3_menu_item_0), Color.parseColor("#FFFFFFFF"));
        return true;
    }

    /**
     * The single menu item reloads all four views. True is returned for every item.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.app_bar3_menu_item_0: {
                for (WebView webView : webViews()) {
                    webView.reload();
                }
                break;
            }
        }
        return true;
    }

    private WebView[] webViews() {
        return new WebView[] {webView1, webView2, webView3, webView4};
    }

    /**
     * Colors the item's title and swaps in a TextView as its action view, whose clicks are
     * forwarded to onOptionsItemSelected.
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
        appBar = findViewById(R.id.app_bar3);
        setSupportActionBar(appBar);
        webView1 = findViewById(R.id.web_view13);
        webView2 = findViewById(R.id.web_view23);
        webView3 = findViewById(R.id.web_view33);
        webView4 = findViewById(R.id.web_view43);
        // One client serves all four views: a link that is not a network URL goes out as
        // ACTION_VIEW, a network link stays in its view.
        WebViewClient webViewClient = new WebViewClient() {
			@TargetApi(Build.VERSION_CODES.LOLLIPOP)
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				return shouldOverrideUrlLoading(view, request.getUrl().toString());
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
		};
        for (WebView webView : webViews()) {
            webView.setWebViewClient(webViewClient);
            webView.getSettings().setUseWideViewPort(false);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setSupportZoom(false);
            webView.getSettings().setJavaScriptEnabled(true);
        }
    }
}
