/*
 * Opens MenuActivity, checks that it logs exactly one ad request, a banner load, and then clicks
 * each of its six buttons and checks the intent each one starts. The four buttons that open
 * screens are checked in a loop; the share and developer-page buttons are checked after it.
 */
package com.norvirix.statusdownloader.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    @Test
    public void bannerLoadsAndButtonsOpenEachPart() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // A single "Ads" line means this screen loads a banner and issues no interstitial load.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        assertEquals("banner loadAd flag=false extras=AdMobAdapter{max_ad_content_rating=PG;}",
                ShadowLog.getLogsForTag("Ads").get(0).msg);

        // The buttons and screens arrays are paired by index, so they must stay in the same order
        // and have the same length; button four shares rather than opening a screen.
        int[] buttons = {ResourceIds.Id.one, ResourceIds.Id.two, ResourceIds.Id.three, ResourceIds.Id.five};
        Class<?>[] screens = {MainActivity.class, SendActivity.class, DualActivity.class, HelpActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }

        menu.findViewById(ResourceIds.Id.four).performClick();
        Intent share = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(menu.getString(R.string.share_title), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(menu.getString(R.string.share_msg), share.getStringExtra(Intent.EXTRA_TEXT));

        menu.findViewById(ResourceIds.Id.six).performClick();
        Intent developer = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, developer.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", developer.getDataString());
    }
}
