/*
 * Inflates the saved-status screen, loads a banner ad that asks for content rated at most PG, and
 * fills a vertical RecyclerView with a SavedStatusAdapter built on the host activity. The
 * viewCache map is cleared whenever the fragment's view is destroyed.
 */
package com.norvirix.statusdownloader.videodownloader;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;

public final class SavedFragment extends Fragment {
    /**
     * Assigned in onCreateView from the inflated layout, so it is null before the first view is
     * created.
     */
    public AdView mAdView;
    private HashMap viewCache;

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Bundle extras = new Bundle();
        // Passed to the ad request as AdMob network extras, which caps the content rating of
        // served ads at PG.
        extras.putString("max_ad_content_rating", "PG");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.activity_saved, viewGroup, false);
        this.mAdView = (AdView) inflate.findViewById(ResourceIds.Id.adView);
        AdRequest adRequest = new AdRequest.Builder().a(false).addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        this.mAdView.loadAd(adRequest);
        FragmentActivity activity = getActivity();
        Context context = activity;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(ResourceIds.Id.rvs);
        recyclerView.setLayoutManager(linearLayoutManager);
        FragmentActivity adapterActivity = getActivity();
        // The adapter reads the save folder once in its constructor, so the list shows the folder
        // as it was when this view was created.
        recyclerView.setAdapter(new SavedStatusAdapter(adapterActivity));
        return inflate;
    }
}
