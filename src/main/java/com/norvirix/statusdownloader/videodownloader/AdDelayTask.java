package com.norvirix.statusdownloader.videodownloader;

import com.google.android.gms.ads.InterstitialAd;

import kotlin.jvm.internal.Ref;

// Shows the interstitial ad held in the reference once the delay has passed.
public final class AdDelayTask implements Runnable {
    /**
     * This is set from DualActivity.onCreate. run casts its field to InterstitialAd.
     */
    final Ref.ObjectRef ref;

    AdDelayTask(Ref.ObjectRef ref) {
        this.ref = ref;
    }

    @Override
    public void run() {
        ((InterstitialAd) ref.element).show();
    }
}
