/*
 * Robolectric checks of MainActivity: the two-tab pager, the startup interstitial and the options
 * menu. The StatusFolders rule makes the status folder before each test, since the tab lists read
 * it when the activity is built. adLogs is shared with the other activity tests, which use it to
 * read what was logged under the "Ads" tag.
 */
package com.norvirix.statusdownloader.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final StatusFolders folders = new StatusFolders();

    @Test
    public void tabsAndPagerKeepInStep() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(ResourceIds.Id.tabs);
        ViewPager pager = main.findViewById(R.id.container);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Images", tabs.getTabAt(0).getText().toString());
        assertEquals("Videos", tabs.getTabAt(1).getText().toString());
        // instantiateItem returns the fragment for each position: 0 must be the images fragment
        // and 1 the videos fragment, in the same order as the tab titles.
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof StatusFragment);
        assertTrue(pager.getAdapter().instantiateItem(pager, 1) instanceof VideoFragment);

        // Both directions are checked, tab to pager and pager to tab, since either link can break
        // on its own. Passing false to setCurrentItem makes the page change at once.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0, false);
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void startupTaskShowsTheInterstitialOneSecondAfterOpening() {
        Robolectric.buildActivity(MainActivity.class).setup();
        String unit = "interstitial-unit-placeholder";
        // The expected load line follows what StartupTask passes: the unit read from the full
        // string resource, false to the builder's a method, and the PG max_ad_content_rating extra
        // for AdMobAdapter.
        assertTrue(adLogs().contains("interstitial loadAd unit=" + unit
                + " flag=false extras=AdMobAdapter{max_ad_content_rating=PG;}"));
        assertTrue(adLogs().stream().noneMatch(msg -> msg.contains("show")));
        // Advancing 1000 ms runs the AdLoader that StartupTask posted, after which a show line
        // naming this activity must be present.
        StatusFolders.waitMillis(1000);
        assertTrue(adLogs().contains("interstitial show unit=" + unit + " in MainActivity"));
    }

    @Test
    public void optionsMenuUsesResourcesAndThePackageName() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.help);
        assertEquals(HelpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.more);
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", shadowOf(main).getNextStartedActivity().getDataString());
        shadowOf(main).clickMenuItem(R.id.privacy);
        assertEquals("http://policies.example/apps/privacy_policy/sta_privacy_policy.html", shadowOf(main).getNextStartedActivity().getDataString());
        shadowOf(main).clickMenuItem(R.id.rate);
        assertEquals("http://play.google.com/store/apps/details?id=com.norvirix.statusdownloader.videodownloader",
                shadowOf(main).getNextStartedActivity().getDataString());
        shadowOf(main).clickMenuItem(R.id.share);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(main.getString(R.string.share_title), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(main.getString(R.string.share_msg), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Collects the message of every log line under the "Ads" tag in logging order, so callers can
     * test membership or index into it.
     */
    static List<String> adLogs() {
        return ShadowLog.getLogsForTag("Ads").stream().map(item -> item.msg).collect(java.util.stream.Collectors.toList());
    }
}
