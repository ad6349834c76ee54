// Stand-in for the mobile ads SDK, not the SDK itself: it shows no ad and uses no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Full-screen ad slot. Loads and shows are only logged, with the unit id they were given.
 */
public final class InterstitialAd {
    private final Context context;
    private String adUnitId;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "interstitial loadAd unit=" + adUnitId + " " + request);
    }

    public void show() {
        Log.i("Ads", "interstitial show unit=" + adUnitId + " in " + context.getClass().getSimpleName());
    }
}
