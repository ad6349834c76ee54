/*
 * Builds a two-tab screen: a ViewPager whose SectionsPagerAdapter supplies a StatusFragment or a
 * VideoFragment, kept in step with a TabLayout by one listener in each direction. After the pager
 * and tabs are wired, onCreate runs StartupTask directly. The options menu matches DualActivity's,
 * reading the share text from resources and building the rate link from the package name.
 */
package com.norvirix.statusdownloader.videodownloader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.HashMap;

public final class MainActivity extends AppCompatActivity {
    /**
     * Created once per activity instance with the support fragment manager and kept after
     * onCreate.
     */
    private SectionsPagerAdapter pagerAdapter;
    private HashMap viewCache;

    // Two tabs: the first and any other position show the status list, the second the videos.
    public final class SectionsPagerAdapter extends FragmentPagerAdapter {
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = new StatusFragment();
                    break;
                case 1:
                    fragment = new VideoFragment();
                    break;
                default:
                    fragment = new StatusFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // The pager asks only for positions below this count, 0 and 1, so the default branch
            // is not reached through the pager.
            return 2;
        }
    }

    // Looks a view up by id once and keeps it for later calls.
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A null from findViewById is stored yet reads as a miss, so missing ids are searched
        // again on each call.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FragmentManager fragmentManager = getSupportFragmentManager();
        this.pagerAdapter = new SectionsPagerAdapter(fragmentManager);
        ViewPager viewPager = (ViewPager) getCachedView(ResourceIds.Id.container);
        viewPager.setAdapter(this.pagerAdapter);
        // Both links are needed: this listener moves the tab indicator when the pager is swiped,
        // and the tab listener on the next line moves the pager when a tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout) getCachedView(ResourceIds.Id.tabs)));
        ((TabLayout) getCachedView(ResourceIds.Id.tabs)).addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // run() is called directly, not posted, so StartupTask runs on the main thread before
        // onCreate returns.
        new StartupTask(this).run();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i;
        switch (item.getItemId()) {
            case R.id.help:
                i = new Intent(this, HelpActivity.class);
                startActivity(i);
                break;
            case R.id.more:
                i = new Intent("android.intent.action.VIEW");
                i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                startActivity(i);
                break;
            case R.id.privacy:
                i = new Intent("android.intent.action.VIEW");
                i.setData(Uri.parse("http://policies.example/apps/privacy_policy/sta_privacy_policy.html"));
                startActivity(i);
                break;
            case R.id.rate:
                i = new Intent("android.intent.action.VIEW");
                // The rate link follows the installed package name.
                i.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(i);
                break;
            case R.id.share:
                i = new Intent("android.intent.action.SEND");
                i.setType("text/plain");
                i.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.share_title));
                i.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.share_msg));
                startActivity(i);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
