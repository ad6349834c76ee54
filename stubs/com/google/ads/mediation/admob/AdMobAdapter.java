// Stand-in for the mobile ads SDK, not the SDK itself: it shows no ad and uses no network.
package com.google.ads.mediation.admob;

/**
 * Names the ad network whose extras an AdRequest carries. Only the class itself is used.
 */
public final class AdMobAdapter {
}
