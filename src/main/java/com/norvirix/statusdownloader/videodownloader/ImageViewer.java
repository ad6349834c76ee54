/*
 * Displays one image whose file path arrives in the launching Intent's "image" extra, with an up
 * arrow and the common options menu. onCreate sets the layout, then decodes the file and puts the
 * bitmap into the ImageView found through getCachedView.
 */
package com.norvirix.statusdownloader.videodownloader;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import java.util.HashMap;

public final class ImageViewer extends AppCompatActivity {
    /**
     * Maps view ids to views; it is created on the first getCachedView call.
     */
    private HashMap viewCache;

    // Looks a view up by id once and keeps it for later calls.
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A null findViewById result is stored but still reads as a miss, so the lookup repeats
        // for an id missing from the layout.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        ActionBar actionBar = getSupportActionBar();
        // The next line decodes the whole file at full size on the main thread. If BitmapFactory
        // cannot decode it, it returns null and the ImageView is left showing no bitmap.
        actionBar.setDisplayHomeAsUpEnabled(true);
        ((ImageView) getCachedView(ResourceIds.Id.iv)).setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("image")));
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
                i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Exampledev"));
                startActivity(i);
                break;
            case R.id.privacy:
                i = new Intent("android.intent.action.VIEW");
                i.setData(Uri.parse("http://policies.example/apps/privacy_policy/sta_privacy_policy.html"));
                startActivity(i);
                break;
            // Rate and share use the fixed package id and inline text, as HelpActivity does.
            case R.id.rate:
                i = new Intent("android.intent.action.VIEW");
                i.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.statusguru.statusdownloader"));
                startActivity(i);
                break;
            case R.id.share:
                i = new Intent("android.intent.action.SEND");
                i.setType("text/plain");
                i.putExtra("android.intent.extra.SUBJECT", "StatusGuru - Status Downloader for WhatsApp App");
                i.putExtra("android.intent.extra.TEXT", "*StatusGuru - Status Downloader for WhatsApp app allows you to download your friends WhatsApp Status for free.* \n\n  *Download Now* \n http://play.google.com/store/apps/details?id=com.statusguru.statusdownloader");
                startActivity(i);
                break;
        }
        // super still runs after a handled item, and its result is what is returned.
        return super.onOptionsItemSelected(item);
    }
}
