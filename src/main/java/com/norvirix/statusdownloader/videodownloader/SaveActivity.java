/*
 * Hosts SavedFragment inside the frag2 container, shows the action bar's up arrow, and inflates
 * the shared options menu. Picking a menu item opens a web link, the help screen, or a plain-text
 * share.
 */
package com.norvirix.statusdownloader.videodownloader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

public final class SaveActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        ActionBar actionBar = getSupportActionBar();

       // The theme must supply an action bar, because getSupportActionBar returns null without one
       // and this call would then throw.
       actionBar.setDisplayHomeAsUpEnabled(true);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // The fragment is added with add() rather than replace(), inside a transaction that
        // commit() schedules to run after onCreate returns.
        transaction.add(R.id.frag2, new SavedFragment());

        transaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Item ids not listed here skip the switch and go straight to the superclass call.
        switch (item.getItemId()) {
            case R.id.rate:
                Intent intent=new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=statusguru.statusdownloader"));
                startActivity(intent);
                break;
            case R.id.privacy:
                intent=new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://policies.example/apps/privacy_policy/sta_privacy_policy.html"));
                startActivity(intent);
                break;
            case R.id.help:
                intent=new Intent(this, HelpActivity.class);
                startActivity(intent);
                break;
            case R.id.more:
                intent=new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Apps+Studio"));
                startActivity(intent);
                break;
            case R.id.share:
                // The ACTION_SEND intent is started directly, with no chooser, so the system
                // decides how the share target is picked.
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "StatusGuru - Status Downloader for WhatsApp App");
                intent.putExtra(Intent.EXTRA_TEXT, "*StatusGuru - Status Downloader for WhatsApp app allows you to download your friends WhatsApp Status for free.* \n\n "+" *Download Now* \n http://play.google.com/store/apps/details?id=statusguru.statusdownloader");
                startActivity(intent);
                break;
        }
        // Every item, handled or not, still reaches the superclass, and its return value is what
        // this method returns.
        return super.onOptionsItemSelected(item);
    }



}
