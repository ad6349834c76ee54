/*
 * Wraps an interstitial ad in a Runnable so that a Handler can post it and call show() later on
 * that Handler's thread.
 */
package com.norvirix.statusdownloader.videodownloader;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the interstitial ad when run.
 */
public final class AdLoader implements Runnable {

    final InterstitialAd interstitial;


    AdLoader(InterstitialAd interstitial) {
        this.interstitial = interstitial;
    }

    public void run() {
        interstitial.show();
    }
}
