package com.norrador.tallymobile;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageButton;

import com.norrador.tallymobile.activities.HomePageActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start here: Robolectric, its host, starts the launcher activity, and this prints what
 * the home screen shows. -Dsave1=URL to -Dsave4=URL type a URL into that field and press its
 * save button before it is printed. The app's stored settings are kept in target/app-data
 * between starts.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		File kept = new File("target/app-data");
		android.app.Application app = RuntimeEnvironment.getApplication();
		File data = new File(app.getDataDir(), "shared_prefs");
		copy(kept, data);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		HomePageActivity home = (HomePageActivity) Robolectric.buildActivity(launcher, launch).setup().get();
		EditText[] fields = {home.textField1, home.textField2, home.textField3, home.textField4};
		ImageButton[] saves = {home.imageButton1, home.imageButton2, home.imageButton3, home.imageButton4};
		for (int n = 0; n < 4; n++) {
			String url = System.getProperty("save" + (n + 1));
			if (url != null) {
				fields[n].setText(url);
				saves[n].performClick();
			}
		}
		copy(data, kept);
		System.out.println(home.appBar.getTitle());
		for (int n = 0; n < 4; n++) {
			System.out.println("URL " + (n + 1) + ": [" + fields[n].getText() + "] " + saves[n].getContentDescription());
		}
		System.out.println("Views: " + home.dropdown1.getSelectedItem() + "  [" + home.textButton1.getText() + "]");
		System.out.println(home.textView1.getText());
		System.out.println("[" + home.textButton2.getText() + "]");
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
	}

	private static void copy(File from, File to) throws Exception {
		from.mkdirs();
		to.mkdirs();
		for (File file : from.listFiles()) {
			Files.copy(file.toPath(), new File(to, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}
}
