package com.norvirix.statusdownloader.videodownloader;

import android.os.Bundle;
import android.os.Handler;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Run at the end of MainActivity.onCreate: requests the interstitial and shows it one second
 * later, as SendActivity and DualActivity do when they open.
 */
public final class StartupTask implements Runnable {
    final MainActivity activity;

    StartupTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "PG");
        InterstitialAd interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(activity.getResources().getString(R.string.full));
        interstitial.loadAd(new AdRequest.Builder().a(false).addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
        new Handler().postDelayed(new AdLoader(interstitial), 1000L);
    }
}
