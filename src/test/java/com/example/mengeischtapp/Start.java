/*
 * Resolves the launch intent through the package manager instead of naming a class, and builds the
 * activity with that intent. It then prints a heading with the activity's title, followed by a
 * depth-first walk of its content view.
 */
package com.example.mengeischtapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here: launches the manifest's launcher activity and
 * prints what its screen holds. Run by README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void launch() throws Exception {
		// getLaunchIntentForPackage returns null when the manifest declares no launcher activity.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		System.out.println("== " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
		print(activity.findViewById(android.R.id.content));
	}

	static void print(View view) {
		// An invisible or gone view is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Buttons and edit texts extend TextView, so their labels print too.
		if (view instanceof TextView) {
			System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		}
		// A view can be both kinds; its children print after the view itself.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
