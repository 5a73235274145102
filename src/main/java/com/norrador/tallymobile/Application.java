package com.norrador.tallymobile;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's Application class. It keeps the app's SharedPreferences reachable from every screen,
 * where the URL presets are stored.
 */
public class Application extends android.app.Application {
	private static Application instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	private static SharedPreferences sharedPreferences() {
		return instance.getSharedPreferences(instance.getPackageName(), Context.MODE_PRIVATE);
	}

	/**
	 * The string stored under key, or "" when none is.
	 */
	public static String getSharedPreferenceString(String key) {
		return sharedPreferences().getString(key, "");
	}

	/**
	 * Stores value under key at once, so the next start reads it back.
	 */
	public static void putSharedPreferenceString(String key, String value) {
		sharedPreferences().edit().putString(key, value).commit();
	}
}
