package com.norvirix.statusdownloader.videodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app from its launcher screen in Robolectric, its host on these machines, with the
 * storage permission granted, and prints each screen it reaches. Not part of the test suite; run
 * it with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Opened " + splash.getLocalClassName() + " of " + splash.getString(R.string.app_name));
        StatusFolders.waitMillis(200);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        ViewGroup screen = menu.findViewById(android.R.id.content);
        StringBuilder buttons = new StringBuilder();
        for (View view : screen.getFocusables(View.FOCUS_FORWARD)) {
            if (view instanceof Button) {
                buttons.append(" [").append(((Button) view).getText()).append(']');
            }
        }
        System.out.println("Then " + next.getComponent().getShortClassName() + " with" + buttons);
    }
}
