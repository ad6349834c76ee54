/*
 * Builds the status tab: it inflates the layout, loads a PG-rated banner ad, and fills a vertical
 * RecyclerView with a new StatusAdapter each time the view is created. It also wires a button that
 * opens SaveActivity only when the AllSaver folder holds at least one entry.
 */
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

public final class StatusFragment extends Fragment {
    public AdView adView;
    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View inflate = layoutInflater.inflate(R.layout.activity_image, viewGroup, false);



        // The banner request gets the same PG rating extras that the adapter passes with its
        // interstitial.
        Bundle b = new Bundle();
        b.putString("max_ad_content_rating","PG");
        this.adView = (AdView) inflate.findViewById(ResourceIds.Id.adView);
        AdRequest build = new AdRequest.Builder().a(false).addNetworkExtrasBundle(AdMobAdapter.class, b).build();
        this.adView.loadAd(build);

        ((Button) inflate.findViewById(ResourceIds.Id.placeholder)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Starts true and is cleared only when the chosen folder lists at least one entry
                // of any kind, subfolders included.
                boolean nothingSaved = true;
                final File file = new File("/storage/sdcard0/AllSaver/");

                // The sdcard0 path is used when it exists. Otherwise the emulated path is used,
                // whether or not that one exists.
                File file2 = file.exists() ? file : new File("/storage/emulated/0/AllSaver/");
                // listFiles returns null when the folder is missing or is not a directory, and an
                // existing empty folder gives an empty array. Either way nothing is saved yet.
                File[] saved = file2.listFiles();
                if (saved != null && saved.length > 0) {
                    nothingSaved = false;
                }
                // With nothing saved, a long toast asks the user to save a status first. Otherwise
                // SaveActivity starts on top of the host activity.
                if (nothingSaved) {
                    Toast toast = Toast.makeText(StatusFragment.this.getActivity(), "Please Save Minimum One Status", Toast.LENGTH_LONG);
                    toast.show();

                } else {
                    Intent intent = new Intent(StatusFragment.this.getActivity(), SaveActivity.class);
                    FragmentActivity hostActivity = StatusFragment.this.getActivity();
                    hostActivity.startActivity(intent);
                }
            }
        });


        FragmentActivity activity = this.getActivity();
        Context context = activity;
        // False means items are not laid out in reverse.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(ResourceIds.Id.rvi);
        recyclerView.setLayoutManager(linearLayoutManager);
        FragmentActivity activity2 = this.getActivity();
        // A fresh adapter scans the statuses folder in its constructor, so the list shows the
        // folder as it is when this view is created.
        recyclerView.setAdapter(new StatusAdapter(activity2));
        return inflate;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Releases the cached views when the view hierarchy is torn down, after the superclass has
     * finished its own teardown.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
