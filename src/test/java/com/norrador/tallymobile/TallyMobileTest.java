/*
 * Robolectric drives the app from its launcher intent through to each screen the home page opens.
 * home builds the start screen, and open fills in its four fields and presses open, returning the
 * intent that was started. Each tally test passes that intent back to Robolectric, so the extras
 * reach the new screen's onCreate. assertViewsLoadAndReload then checks loading, reloading and the
 * link rule for every view. The stored presets are what connect a save on one home screen to the
 * fields of the next.
 */
package com.norrador.tallymobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.norrador.tallymobile.activities.AboutActivity;
import com.norrador.tallymobile.activities.BiTallyActivity;
import com.norrador.tallymobile.activities.GreenScreenActivity;
import com.norrador.tallymobile.activities.HomePageActivity;
import com.norrador.tallymobile.activities.MonoTallyActivity;
import com.norrador.tallymobile.activities.QuadTallyActivity;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** What the app does, each case started as its user starts it: from the launcher's home screen. */
@RunWith(RobolectricTestRunner.class)
public class TallyMobileTest {
	/**
	 * Index i is what view i is expected to load, so the order matters to every tally check.
	 */
	private static final String[] URLS = {"https://a.example/", "https://b.example/", "https://c.example/", "https://d.example/"};

	private static HomePageActivity home() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.norrador.tallymobile");
		// setup runs create, start and resume, so onCreate has already read the presets and shown
		// its toast.
		return Robolectric.buildActivity(HomePageActivity.class, launch).setup().get();
	}

	/** The app bar item's action view, after checking the screen's bar colours. */
	private static TextView appBarItem(Activity activity, Toolbar appBar, int id) {
		// Runs pending main-thread work so that the menu and the resume steps are finished before
		// the bar is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Color.parseColor("#D62B3D4F"), activity.getWindow().getStatusBarColor());
		// setupMenuItem puts a TextView here whose click forwards to onOptionsItemSelected, so a
		// performClick on it acts like tapping the item.
		TextView item = (TextView) appBar.getMenu().findItem(id).getActionView();
		assertEquals(Color.WHITE, item.getCurrentTextColor());
		return item;
	}

	/** Types the four URLs, picks the dropdown's position and opens; returns what was started. */
	private static Intent open(int position, Class<?> screen) {
		HomePageActivity home = home();
		home.textField1.setText(URLS[0]);
		home.textField2.setText(URLS[1]);
		home.textField3.setText(URLS[2]);
		home.textField4.setText(URLS[3]);
		// Positions 0, 1 and 2 pick the one-view, two-view and four-view screens.
		home.dropdown1.setSelection(position);
		home.textButton1.performClick();
		ShadowActivity shadow = shadowOf(home);
		assertEquals(R.anim.push_up_in, shadow.getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.push_up_out, shadow.getPendingTransitionExitAnimationResourceId());
		// getNextStartedActivity removes the intent it returns, so a later call sees only newer
		// starts.
		Intent intent = shadow.getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** A network link stays in the view; any other goes out as ACTION_VIEW, through both overloads. */
	private static void assertLinkRule(Activity activity, WebView view) {
		WebViewClient client = shadowOf(view).getWebViewClient();
		assertFalse(client.shouldOverrideUrlLoading(view, "https://e.example/"));
		assertFalse(client.shouldOverrideUrlLoading(view, request("http://e.example/")));
		// Null proves neither network link started anything.
		assertNull(shadowOf(activity).getNextStartedActivity());
		for (String url : new String[] {"mailto:a@e.example", "tel:123"}) {
			// mailto goes through the request overload and tel through the string overload, so
			// each one sends out a non-network link.
			assertTrue(url.startsWith("tel") ? client.shouldOverrideUrlLoading(view, url)
					: client.shouldOverrideUrlLoading(view, request(url)));
			Intent out = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, out.getAction());
			assertEquals(url, out.getDataString());
		}
		// A link that no installed app handles is dropped, through both overloads, without a crash.
		shadowOf(activity.getApplication()).checkActivities(true);
		assertTrue(client.shouldOverrideUrlLoading(view, "tel:123") && client.shouldOverrideUrlLoading(view, request("tel:123")));
		shadowOf(activity.getApplication()).checkActivities(false);
	}

	private static WebResourceRequest request(String url) {
		// The proxy answers every call with the parsed Uri, and the client calls only getUrl.
		return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
				new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
	}

	@Test
	public void startShowsSavedPresets() {
		// Written before home so onCreate finds it; preset 1 was never stored and reads as the ""
		// default.
		Application.putSharedPreferenceString("URL Preset 2", URLS[1]);
		HomePageActivity home = home();
		assertEquals("", home.textField1.getText().toString());
		assertEquals(URLS[1], home.textField2.getText().toString());
		assertEquals("Presets Loaded", ShadowToast.getTextOfLatestToast());
		// Three entries: one, two and four views.
		assertEquals(3, home.dropdown1.getCount());
		assertEquals("TallyMobile", home.appBar.getTitle());
	}

	@Test
	public void saveButtonStoresFieldForNextStart() {
		HomePageActivity home = home();
		home.textField3.setText(URLS[2]);
		home.imageButton3.performClick();
		assertEquals("URL Saved", ShadowToast.getTextOfLatestToast());
		// A fresh home screen reads the stored value, which shows the save outlives this screen.
		assertEquals(URLS[2], home().textField3.getText().toString());
		home.textField3.setText("");
		home.imageButton3.performClick();
		// Saving an empty field stores "" and does not keep the old URL.
		assertEquals("", Application.getSharedPreferenceString("URL Preset 3"));
		assertEquals("", home().textField3.getText().toString());
	}

	@Test
	public void openPassesOnlyTheChosenCountOfUrls() {
		// Each screen gets URLs only up to its count: one view lacks URL 2, two views lack URL 3,
		// and four views get URL 4.
		assertFalse(open(0, MonoTallyActivity.class).hasExtra("URL 2"));
		assertFalse(open(1, BiTallyActivity.class).hasExtra("URL 3"));
		assertEquals(URLS[3], open(2, QuadTallyActivity.class).getStringExtra("URL 4"));
	}

	@Test
	public void oneViewLoadsUrl1AndReloads() {
		MonoTallyActivity mono = Robolectric.buildActivity(MonoTallyActivity.class, open(0, MonoTallyActivity.class)).setup().get();
		WebView[] views = {mono.webView1};
		assertViewsLoadAndReload(mono, views, appBarItem(mono, mono.appBar, R.id.app_bar2_menu_item_0));
	}

	@Test
	public void twoViewsLoadUrls1And2AndReloadBoth() {
		BiTallyActivity bi = Robolectric.buildActivity(BiTallyActivity.class, open(1, BiTallyActivity.class)).setup().get();
		WebView[] views = {bi.webView1, bi.webView2};
		assertViewsLoadAndReload(bi, views, appBarItem(bi, bi.appBar, R.id.app_bar4_menu_item_0));
	}

	@Test
	public void fourViewsLoadUrls1To4AndReloadAll() {
		QuadTallyActivity quad = Robolectric.buildActivity(QuadTallyActivity.class, open(2, QuadTallyActivity.class)).setup().get();
		WebView[] views = {quad.webView1, quad.webView2, quad.webView3, quad.webView4};
		assertViewsLoadAndReload(quad, views, appBarItem(quad, quad.appBar, R.id.app_bar3_menu_item_0));
	}

	private static void assertViewsLoadAndReload(Activity activity, WebView[] views, TextView reload) {
		// The counts are taken before the click, so the +1 check holds whatever reloads loading
		// caused.
		int[] reloads = new int[views.length];
		for (int i = 0; i < views.length; i++) {
			assertEquals(URLS[i], shadowOf(views[i]).getLastLoadedUrl());
			assertTrue(views[i].getSettings().getJavaScriptEnabled());
			reloads[i] = shadowOf(views[i]).getReloadInvocations();
		}
		reload.performClick();
		for (int i = 0; i < views.length; i++) {
			assertEquals(reloads[i] + 1, shadowOf(views[i]).getReloadInvocations());
			// All four quad views share one client, but each view is still checked on its own.
			assertLinkRule(activity, views[i]);
		}
	}

	@Test
	public void appBarOpensAboutAndGreenScreen() {
		HomePageActivity home = home();
		// Item 0 opens About with the push-up animation; item 1 opens the green screen sliding in
		// from the left.
		appBarItem(home, home.appBar, R.id.app_bar_menu_item_0).performClick();
		assertEquals(R.anim.push_up_in, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
		Intent about = shadowOf(home).getNextStartedActivity();
		TextView text = Robolectric.buildActivity(AboutActivity.class, about).setup().get().findViewById(R.id.text_view2);
		assertTrue(text.getText().toString().contains("four"));
		appBarItem(home, home.appBar, R.id.app_bar_menu_item_1).performClick();
		assertEquals(android.R.anim.slide_in_left, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
		Intent green = shadowOf(home).getNextStartedActivity();
		GreenScreenActivity screen = Robolectric.buildActivity(GreenScreenActivity.class, green).setup().get();
		// The green view's background must be a solid ColorDrawable of exactly this colour.
		assertEquals(0xFF00FF00, ((ColorDrawable) screen.findViewById(R.id.green_view1).getBackground()).getColor());
	}

	@Test
	public void pageButtonViewsTheAppsPage() {
		HomePageActivity home = home();
		home.textButton2.performClick();
		// The page button hands an https address to ACTION_VIEW, so it opens outside the app.
		Intent page = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("https://www.facebook.com/examplepage", page.getDataString());
	}
}
