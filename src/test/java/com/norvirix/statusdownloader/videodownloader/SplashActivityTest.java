/*
 * Checks how SplashActivity gets the storage write permission before it opens MenuActivity.
 * Robolectric records a permission request both as a PermissionsRequest and as a started activity
 * for result. answer feeds a result back through the second path, and waitMillis advances the main
 * looper so that the activity's delayed start of the menu runs.
 */
package com.norvirix.statusdownloader.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /** Answers the open permission request the way the system does, through the activity result. */
    private static void answer(SplashActivity splash, String[] permissions, int[] results) {
        // The request sits in both started-activity queues. Both entries are popped here, and the
        // plain one must equal the one for a result, so later getNextStartedActivity calls see
        // only what the activity starts next.
        Intent request = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(request, shadowOf(splash).getNextStartedActivity());
        // The result data takes the form the platform uses to deliver permission names and grant
        // results.
        Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(splash).receiveResult(request, Activity.RESULT_OK, data);
    }

    @Test
    public void grantedPermissionOpensMenuAfter200Ms() {
        // Granting before the build means no request is made, and the menu opens only after 200 ms
        // of looper time.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertNull(shadowOf(splash).getNextStartedActivity());
        StatusFolders.waitMillis(200);
        assertEquals(MenuActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void missingPermissionIsAskedAndAGrantOpensMenu() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertEquals(PERMISSION, request.requestedPermissions[0]);

        answer(splash, new String[] {PERMISSION}, new int[] {PackageManager.PERMISSION_GRANTED});
        // After a grant the menu still waits for the 200 ms delay and does not start at once.
        assertNull(shadowOf(splash).getNextStartedActivity());
        StatusFolders.waitMillis(200);
        assertEquals(MenuActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedOrEmptyResultAsksAgainWhileThePromptCanShow() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the rationale flag set, a denial is one that the prompt can still follow, so a new
        // request with the same code 123 is expected.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSION, true);
        ShadowActivity.PermissionsRequest first = shadowOf(splash).getLastRequestedPermission();
        answer(splash, new String[] {PERMISSION}, new int[] {PackageManager.PERMISSION_DENIED});
        ShadowActivity.PermissionsRequest second = shadowOf(splash).getLastRequestedPermission();
        assertNotSame(first, second);
        assertEquals(123, second.requestCode);

        // An empty result, as the platform sends when a request is interrupted, also leads to a
        // new request.
        answer(splash, new String[0], new int[0]);
        assertNotSame(second, shadowOf(splash).getLastRequestedPermission());
        StatusFolders.waitMillis(200);
        // The one entry left is the latest permission request, and no menu start follows it, even
        // after the delay.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void permanentRefusalAsksNoMoreAndStays() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest first = shadowOf(splash).getLastRequestedPermission();
        answer(splash, new String[] {PERMISSION}, new int[] {PackageManager.PERMISSION_DENIED});
        // Without the rationale flag a denial is final: the same request stays the last one, and
        // after the delay the screen neither opens the menu nor finishes.
        assertSame(first, shadowOf(splash).getLastRequestedPermission());
        StatusFolders.waitMillis(200);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
