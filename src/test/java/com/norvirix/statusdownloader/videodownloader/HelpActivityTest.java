/*
 * Opens HelpActivity and checks its up arrow and the intent each options-menu item starts. The
 * share and developer entries here differ from MainActivity's: the share subject must not be the
 * share_title resource, and the developer page id is another literal.
 */
package com.norvirix.statusdownloader.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
    @Test
    public void helpOpensWithUpArrowAndItsMenuUsesFixedText() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // The up arrow is on when the DISPLAY_HOME_AS_UP bit is set, so masking the options with
        // it must give a non-zero value.
        assertNotEquals(0, help.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);

        // clickMenuItem runs the activity's item handler, and getNextStartedActivity pops the
        // intent it started, so each click is checked before the next one.
        shadowOf(help).clickMenuItem(R.id.help);
        assertEquals(HelpActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
        shadowOf(help).clickMenuItem(R.id.more);
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDev", shadowOf(help).getNextStartedActivity().getDataString());
        shadowOf(help).clickMenuItem(R.id.privacy);
        assertEquals("http://policies.example/apps/privacy_policy/sta_privacy_policy.html", shadowOf(help).getNextStartedActivity().getDataString());
        shadowOf(help).clickMenuItem(R.id.rate);
        // Only the prefix is pinned, so the id after it is not checked here.
        assertTrue(shadowOf(help).getNextStartedActivity().getDataString().startsWith("http://play.google.com/store/apps/details?id="));
        shadowOf(help).clickMenuItem(R.id.share);
        Intent share = shadowOf(help).getNextStartedActivity();
        assertEquals("text/plain", share.getType());
        assertNotNull(share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertNotEquals(help.getString(R.string.share_title), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(Intent.ACTION_SEND, share.getAction());
    }
}
