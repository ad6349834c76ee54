/*
 * Shows the static help layout with an up arrow in the action bar and the same five-item options
 * menu as the other screens. Here the share text and the store package id are written inline
 * rather than read from resources.
 */
package com.norvirix.statusdownloader.videodownloader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

public final class HelpActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ActionBar actionBar = getSupportActionBar();
        // Selecting the up arrow arrives in onOptionsItemSelected; no case matches its id, so it
        // is left to super.
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i;
        switch (item.getItemId()) {
            // Choosing help here starts a new HelpActivity on top of this one.
            case R.id.help:
                i = new Intent(this, HelpActivity.class);
                startActivity(i);
                break;
            case R.id.more:
                i = new Intent("android.intent.action.VIEW");
                i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDev"));
                startActivity(i);
                break;
            case R.id.privacy:
                i = new Intent("android.intent.action.VIEW");
                i.setData(Uri.parse("http://policies.example/apps/privacy_policy/sta_privacy_policy.html"));
                startActivity(i);
                break;
            case R.id.rate:
                i = new Intent("android.intent.action.VIEW");
                // The package id is fixed here, unlike the screens that build the rate link from
                // getPackageName, so it does not follow a change of application id.
                i.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.statusguru.statusdownloader"));
                startActivity(i);
                break;
            case R.id.share:
                i = new Intent("android.intent.action.SEND");
                i.setType("text/plain");
                // Changing the shared text means editing these literals, since they are not read
                // from string resources.
                i.putExtra("android.intent.extra.SUBJECT", "StatusGuru - Status Downloader for WhatsApp App");
                i.putExtra("android.intent.extra.TEXT", "*StatusGuru - Status Downloader for WhatsApp app allows you to download your friends WhatsApp Status for free.* \n\n  *Download Now* \n http://play.google.com/store/apps/details?id=com.statusguru.statusdownloader");
                startActivity(i);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
