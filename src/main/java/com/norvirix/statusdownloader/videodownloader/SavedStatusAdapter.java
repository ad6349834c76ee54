/*
 * Lists the files in the save folder as rows, each with a thumbnail, a type title, a size in
 * kilobytes and three buttons: share, delete and view or play. The constructor picks the folder,
 * reads and sorts its listing once, and starts loading an interstitial ad. bindItem ties each
 * row's buttons to the file at that position. Sharing a .jpg shows the interstitial and requests
 * the next one before sending the file. Deleting re-reads the same folder and refreshes every row.
 */
package com.norvirix.statusdownloader.videodownloader;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.Arrays;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import kotlin.text.StringsKt;

public final class SavedStatusAdapter extends RecyclerView.Adapter {
    /**
     * The legacy storage path is tried first, and the constructor swaps in the emulated path when
     * it does not exist.
     */
    private File savedDir = new File("/storage/sdcard0/AllSaver/");
    /**
     * Rows in display order: getItemCount and bindItem index this array directly, so replacing it
     * must be followed by notifyDataSetChanged.
     */
    private File[] files;
    private FragmentActivity activity;
    private InterstitialAd interstitialAd;

    public SavedStatusAdapter(FragmentActivity activity) {
        // Fall back to the emulated storage path when the legacy one is missing
        if (!this.savedDir.exists()) {
            this.savedDir = new File("/storage/emulated/0/AllSaver/");
        }
        File[] listFiles = this.savedDir.listFiles();
        // the directory may be missing or unreadable; no files then gives zero rows
        if (listFiles == null) {
            listFiles = new File[0];
        }
        // LASTMODIFIED_REVERSE orders by modification time, descending, so the newest file lands
        // at position 0; files modified at times 100 and 200 appear as 200 first, then 100.
        Arrays.sort(listFiles, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        this.files = listFiles;
        this.activity = activity;
        Bundle bundle = new Bundle();
        bundle.putString("max_ad_content_rating", "PG");
        // Created and loaded once per adapter; the share click shows it and then asks for the next
        // ad.
        this.interstitialAd = new InterstitialAd(activity);
        this.interstitialAd.setAdUnitId(activity.getResources().getString(R.string.full));
        this.interstitialAd.loadAd(new AdRequest.Builder().a(false).addNetworkExtrasBundle(AdMobAdapter.class, bundle).build());
    }

    @Override
    public int getItemCount() {
        return this.files.length;
    }

    /**
     * Swaps the array without notifying RecyclerView, and the argument must not be null because
     * getItemCount reads its length.
     */
    public final void setFiles(File[] fileArr) {
        this.files = fileArr;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.indisaved, viewGroup, false);
        return new ItemViewHolder(inflate);
    }

    public void bindItem(ItemViewHolder itemViewHolder, int i) {
        final File file = this.files[i];
        String fileName = file.toString();
        Bitmap decodeFile;
        // The match is case-sensitive, so "clip.MP4" takes the else branch and is decoded as an
        // image.
        if (StringsKt.endsWith(fileName, ".mp4", false)) {
            // MINI_KIND asks for a small frame thumbnail; if none can be made the bitmap is null
            // and the image view shows nothing.
            decodeFile = ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
            ImageView image = itemViewHolder.getImage();
            image.setImageBitmap(decodeFile);
        } else {
            decodeFile = BitmapFactory.decodeFile(file.getPath());
            ImageView image2 = itemViewHolder.getImage();
            image2.setImageBitmap(decodeFile);
        }
        fileName = file.toString();
        TextView title;
        if (StringsKt.endsWith(fileName, ".mp4", false)) {
            title = itemViewHolder.getTitle();
            title.setText("Video Status");
        } else {
            title = itemViewHolder.getTitle();
            title.setText("Image Status");
            // Only image rows relabel the third button; .mp4 rows keep whatever text the layout or
            // an earlier binding of this holder set.
            Button thirdButton = itemViewHolder.getThirdButton();
            thirdButton.setText("View");
        }
        TextView subtitle = itemViewHolder.getSubtitle();
        // Integer division truncates: 1536 bytes shows "1 kb" and any file under 1024 bytes shows
        // "0 kb".
        subtitle.setText(String.valueOf(file.length() / 1024) + " kb");
        Button firstButton = itemViewHolder.getFirstButton();
        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String name = file.toString();
                Intent intent;
                FragmentActivity hostActivity;
                // The receiving app gets a content URI from the manifest's FileProvider, which it
                // may read through the grant flag set below.
                Uri stream = FileProvider.getUriForFile(SavedStatusAdapter.this.getActivity(), SavedStatusAdapter.this.getActivity().getPackageName() + ".fileprovider", file);
                // Only names ending in ".jpg" show the interstitial and are sent as image/jpeg;
                // every other name, ".png" included, is sent as video/mp4.
                if (StringsKt.endsWith(name, ".jpg", false)) {
                    SavedStatusAdapter.this.getInterstitialAd().show();
                    // The next ad is requested right after showing, so a later share has one
                    // ready.
                    SavedStatusAdapter.this.getInterstitialAd().loadAd(new AdRequest.Builder().build());
                    intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.setType("image/jpeg");
                    intent.putExtra("android.intent.extra.STREAM", stream);
                    hostActivity = SavedStatusAdapter.this.getActivity();
                } else {
                    intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.setType("video/mp4");
                    intent.putExtra("android.intent.extra.STREAM", stream);
                    hostActivity = SavedStatusAdapter.this.getActivity();
                }
                // Without this flag the receiving app could not open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                hostActivity.startActivity(intent);
            }
        });
        Button secondButton = itemViewHolder.getSecondButton();
        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The listing is re-read whether or not the delete succeeded, so a file that could
                // not be removed stays in the list.
                file.delete();
                // Reload the directory listing after deleting
                SavedStatusAdapter adapter = SavedStatusAdapter.this;
                File dir = SavedStatusAdapter.this.getSavedDir();
                adapter.setFiles(dir.listFiles());
                // Rebinds every visible row against the replaced array, since no single removed
                // position is reported.
                SavedStatusAdapter.this.notifyDataSetChanged();
            }
        });
        Button thirdButton2 = itemViewHolder.getThirdButton();
        thirdButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String name = file.toString();
                // A .jpg opens ImageViewer with the path string under "image"; anything else opens
                // VideoPlayer with a file URI under "video".
                if (StringsKt.endsWith(name, ".jpg", false)) {
                    String path = file.getPath();
                    Intent intent = new Intent(SavedStatusAdapter.this.getActivity(), ImageViewer.class);
                    intent.putExtra("image", path);
                    FragmentActivity hostActivity = SavedStatusAdapter.this.getActivity();
                    hostActivity.startActivity(intent);
                    return;
                }
                Intent intent = new Intent(SavedStatusAdapter.this.getActivity(), VideoPlayer.class);
                intent.setType("video/mp4");
                intent.putExtra("video", Uri.fromFile(file));
                FragmentActivity hostActivity = SavedStatusAdapter.this.getActivity();
                hostActivity.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every holder made here is an ItemViewHolder, which the cast in onBindViewHolder relies
        // on.
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((ItemViewHolder) holder, i);
    }

    /**
     * Read by the click listeners in bindItem, through SavedStatusAdapter.this.
     */
    public final FragmentActivity getActivity() {
        return this.activity;
    }

    public final File getSavedDir() {
        return this.savedDir;
    }

    public final InterstitialAd getInterstitialAd() {
        return this.interstitialAd;
    }
}
