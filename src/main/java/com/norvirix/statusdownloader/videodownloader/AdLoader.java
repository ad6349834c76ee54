package com.norvirix.statusdownloader.videodownloader;

/**
 * Shows the interstitial ad when run.
 */
public final class AdLoader implements java.lang.Runnable {

    /**
     * Set once at construction, so the delayed run() acts on the same instance whose request was
     * started earlier.
     */
    final com.google.android.gms.ads.InterstitialAd interstitial;


    AdLoader(com.google.android.gms.ads.InterstitialAd interstitial) {
        this.interstitial = interstitial;
    }

    public void run() {
        interstitial.show();
    }
}
