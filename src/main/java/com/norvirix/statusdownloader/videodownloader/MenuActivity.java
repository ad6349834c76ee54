/*
 * Presents a plain Activity with a banner ad and six buttons, each wired in onCreate to one
 * action. The actions open MainActivity, SendActivity, DualActivity or HelpActivity, send the
 * shared text from string resources, or open a fixed store developer page. Views come from
 * getCachedView, which holds each one after its first lookup.
 */
package com.norvirix.statusdownloader.videodownloader;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;

public final class MenuActivity extends Activity {
    /**
     * Made lazily by getCachedView; its keys are Integer view ids.
     */
    private HashMap viewCache;

    // Looks a view up by id once and keeps it for later calls.
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // findViewById is reached only on a miss; a null result is stored but still counts as a
        // miss next time.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // The PG content rating cap reaches the banner request through the network extras bundle.
        Bundle bundle = new Bundle();
        bundle.putString("max_ad_content_rating", "PG");
        ((AdView) getCachedView(ResourceIds.Id.adView)).loadAd(new AdRequest.Builder().a(false).addNetworkExtrasBundle(AdMobAdapter.class, bundle).build());
        ((Button) getCachedView(ResourceIds.Id.one)).setOnClickListener(new View.OnClickListener() {
            // Starts MainActivity and leaves this menu on the back stack.
            public final void onClick(View view) {
                Intent i = new Intent(MenuActivity.this, MainActivity.class);
                MenuActivity.this.startActivity(i);
            }
        });
        ((Button) getCachedView(ResourceIds.Id.two)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // SendActivity is started with no extras.
                Intent i = new Intent(MenuActivity.this, SendActivity.class);
                MenuActivity.this.startActivity(i);
            }
        });
        ((Button) getCachedView(ResourceIds.Id.three)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Opens the web page screen, where the interstitial is shown after its one-second
                // delay.
                Intent i = new Intent(MenuActivity.this, DualActivity.class);
                MenuActivity.this.startActivity(i);
            }
        });
        ((Button) getCachedView(ResourceIds.Id.four)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // A bare ACTION_SEND with text/plain type, so the system picks or asks for the
                // receiving app. The subject and body come from the same string resources
                // MainActivity uses.
                Intent i = new Intent("android.intent.action.SEND");
                i.setType("text/plain");
                i.putExtra("android.intent.extra.SUBJECT", MenuActivity.this.getResources().getString(R.string.share_title));
                i.putExtra("android.intent.extra.TEXT", MenuActivity.this.getResources().getString(R.string.share_msg));
                MenuActivity.this.startActivity(i);
            }
        });
        ((Button) getCachedView(ResourceIds.Id.five)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Intent i = new Intent(MenuActivity.this, HelpActivity.class);
                MenuActivity.this.startActivity(i);
            }
        });
        ((Button) getCachedView(ResourceIds.Id.six)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Opens the developer listing by URL, handled by whichever app takes VIEW for that
                // link.
                Intent i = new Intent("android.intent.action.VIEW");
                i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                MenuActivity.this.startActivity(i);
            }
        });
    }
}
