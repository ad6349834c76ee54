package com.norvirix.statusdownloader.videodownloader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.HashMap;

public final class VideoFragment extends Fragment {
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
        extras.putString("max_ad_content_rating", "PG");
        View inflate = layoutInflater.inflate(R.layout.activity_video, viewGroup, false);
        this.mAdView = (AdView) inflate.findViewById(ResourceIds.Id.adView);
        // Only this banner request carries the PG rating extra. The interstitial reloads in the
        // adapter do not.
        AdRequest adRequest = new AdRequest.Builder().a(false).addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        this.mAdView.loadAd(adRequest);
        ((Button) inflate.findViewById(ResourceIds.Id.placeholder)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Only open the saved list when the save folder can be listed and holds a file
                File file = new File("/storage/sdcard0/AllSaver/");
                // listFiles returns null when the folder is missing or cannot be listed. An
                // existing empty folder holds nothing saved either. Both paths must match
                // SavedStatusAdapter's.
                File[] saved = (!file.exists() ? new File("/storage/emulated/0/AllSaver/") : file).listFiles();
                if (saved != null && saved.length > 0) {
                    Intent intent = new Intent(VideoFragment.this.getActivity(), SaveActivity.class);
                    FragmentActivity hostActivity = VideoFragment.this.getActivity();
                    hostActivity.startActivity(intent);
                    return;
                }
                // Reached when the chosen folder is missing, unreadable or empty. If the first path
                // does not exist, the second is the one tried.
                Toast.makeText(VideoFragment.this.getActivity(), "Please Save Minimum One Status", Toast.LENGTH_LONG).show();
            }
        });
        FragmentActivity activity = getActivity();
        Context context = activity;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(ResourceIds.Id.rvv);
        recyclerView.setLayoutManager(linearLayoutManager);
        FragmentActivity adapterActivity = getActivity();
        // The adapter lists the status folder once, here, so new statuses appear only when this
        // view is created again.
        recyclerView.setAdapter(new StatusVideoAdapter(adapterActivity));
        return inflate;
    }
}
