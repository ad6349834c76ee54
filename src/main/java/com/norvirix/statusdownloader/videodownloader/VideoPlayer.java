/*
 * Plays the video whose address arrives in the launching intent's "video" extra. It uses a
 * VideoView with a MediaController and starts playback at once. The action bar shows an up arrow,
 * and the shared options menu opens links, help or a share intent. Views are looked up through a
 * lazily built id-to-View cache.
 */
package com.norvirix.statusdownloader.videodownloader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import java.util.HashMap;

public final class VideoPlayer extends AppCompatActivity {

    /**
     * Maps view ids to their View objects. It is created on the first findCachedViewById call.
     */
    private HashMap viewCache;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ActionBar actionBar = getSupportActionBar();

       // This assumes the theme supplies an action bar; otherwise getSupportActionBar returns null
       // and this call throws.
       actionBar.setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        // The caller must attach extras that include "video". If there are no extras, getExtras
        // returns null, and b.get then throws.
        Bundle b = intent.getExtras();

        // Any object type is accepted, because only its toString() form is parsed. A String path
        // or a Uri both produce the same URI text.
        Object video = b.get("video");

        Uri uri = Uri.parse(video.toString());


        ((VideoView) findCachedViewById(R.id.vv)).setVideoURI(uri);
        ((VideoView) findCachedViewById(R.id.vv)).setMediaController(new MediaController(this));
        ((VideoView) findCachedViewById(R.id.vv)).start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        Intent intent;
        // Ids not matched below skip the switch. Each matched case starts its intent and then
        // falls through to the superclass call.
        switch (item.getItemId()) {
            case R.id.rate:
                intent=new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.statusguru.statusdownloader"));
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
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=DemoDeveloper"));
                startActivity(intent);
                break;
            case R.id.share:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "StatusGuru - Status Downloader for WhatsApp App");
                intent.putExtra(Intent.EXTRA_TEXT, "*StatusGuru - Status Downloader for WhatsApp app allows you to download your friends WhatsApp Status for free.* \n\n "+" *Download Now* \n http://play.google.com/store/apps/details?id=com.statusguru.statusdownloader");
                startActivity(intent);
                break;
        }
        // Every item, handled or not, still reaches the superclass, and its return value is what
        // this method returns.
        return super.onOptionsItemSelected(item);
    }


    // Looks a view up once and keeps it cached by id.
    public View findCachedViewById(int id) {
        // The map is created lazily, on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        // A null from findViewById is stored too, but get() returns null for it again, so a
        // missing id is looked up again on every call.
        if ((view = (View)this.viewCache.get(id)) == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
