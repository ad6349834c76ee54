package com.norvirix.statusdownloader.videodownloader;

import com.google.android.gms.ads.InterstitialAd;

// Shows the interstitial ad held in the reference once the delay has passed.
public final class AdDelayTask implements Runnable {
    /**
     * This is set from DualActivity.onCreate. run casts its field to InterstitialAd.
     */
    final a.d.a.c.a_2 ref;

    AdDelayTask(a.d.a.c.a_2 ref) {
        this.ref = ref;
    }

    @Override
    public void run() {
        ((InterstitialAd) ref.a).show();
    }
}
