/*
 * Lists the .mp4 files of the status folder, newest first, and lets each row save a copy into the
 * AllSaver folder, delete the original or play it. The constructor picks the folder, sorts and
 * filters its listing once, and starts loading an interstitial ad. bindItem ties the three buttons
 * to the row's file. Saving shows the interstitial, requests the next one, and then copies the
 * file, overwriting any earlier copy. Deleting re-reads and re-filters the folder and refreshes
 * every row.
 */
package com.norvirix.statusdownloader.videodownloader;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import kotlin.io.ConstantsKt;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

/**
 * Shows only the status folder entries that StringsKt.endsWith accepts with ".mp4". Every other
 * entry is dropped when the list is built.
 */
public final class StatusVideoAdapter extends RecyclerView.Adapter {
    /**
     * The legacy storage path is tried first, and the constructor swaps in the emulated path when
     * it does not exist.
     */
    private File whatsappStatusDir = new File("/storage/sdcard0/WhatsApp/Media/.Statuses/");
    /**
     * Holds only entries that passed the .mp4 check; its indices are the row positions.
     */
    private List<File> videoFiles;
    private FragmentActivity activity;
    private InterstitialAd interstitialAd;

    public StatusVideoAdapter(FragmentActivity activity) {
        // Fall back to the emulated storage path when the legacy one is missing
        if (!this.whatsappStatusDir.exists()) {
            this.whatsappStatusDir = new File("/storage/emulated/0/WhatsApp/Media/.Statuses/");
        }
        File[] listFiles = this.whatsappStatusDir.listFiles();
        // the directory may be missing or unreadable; no files then gives zero rows
        if (listFiles == null) {
            listFiles = new File[0];
        }
        // Sorting happens before filtering, so the filtered list keeps newest-first order.
        Arrays.sort(listFiles, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        List<File> arrayList = new ArrayList<>();
        for (File file : listFiles) {
            String fileName = file.toString();
            // Case-sensitive: "a.MP4" is left out of the list.
            if (StringsKt.endsWith(fileName, ".mp4", false)) {
                arrayList.add(file);
            }
        }
        this.videoFiles = arrayList;
        this.activity = activity;
        Bundle bundle = new Bundle();
        bundle.putString("max_ad_content_rating", "PG");
        this.interstitialAd = new InterstitialAd(activity);
        this.interstitialAd.setAdUnitId(activity.getResources().getString(R.string.full));
        // First ad load; the save click shows this ad and then requests another.
        this.interstitialAd.loadAd(new AdRequest.Builder().a(false).addNetworkExtrasBundle(AdMobAdapter.class, bundle).build());
    }

    @Override
    public int getItemCount() {
        return this.videoFiles.size();
    }

    /**
     * Replaces the list without notifying RecyclerView, so the caller must call
     * notifyDataSetChanged.
     */
    public final void setFiles(List<File> list) {
        this.videoFiles = list;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.individeo, viewGroup, false);
        return new ItemViewHolder(inflate);
    }

    public void bindItem(ItemViewHolder itemViewHolder, int i) {
        final File file = this.videoFiles.get(i);
        String fileName = file.toString();
        Bitmap decodeFile;
        // Lists built by this class hold only .mp4 entries, so the else branch is reached only
        // through a list passed to setFiles that holds other files.
        if (StringsKt.endsWith(fileName, ".mp4", false)) {
            decodeFile = ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
            ImageView image = itemViewHolder.getImage();
            image.setImageBitmap(decodeFile);
        } else {
            decodeFile = BitmapFactory.decodeFile(file.getPath());
            ImageView image2 = itemViewHolder.getImage();
            image2.setImageBitmap(decodeFile);
        }
        TextView subtitle = itemViewHolder.getSubtitle();
        // Integer division truncates: 1536 bytes shows "1 kb" and anything under 1024 bytes shows
        // "0 kb".
        subtitle.setText(String.valueOf(file.length() / 1024) + " kb");
        Button firstButton = itemViewHolder.getFirstButton();
        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The next ad is requested right after showing, so a later save has one ready.
                StatusVideoAdapter.this.getInterstitialAd().show();
                StatusVideoAdapter.this.getInterstitialAd().loadAd(new AdRequest.Builder().build());
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                String absolutePath = externalStorageDirectory.getAbsolutePath();
                // The copy goes to the external storage root plus "/AllSaver/Status-" plus the
                // name, so "a.mp4" becomes ".../AllSaver/Status-a.mp4"; overwrite true replaces an
                // earlier copy, and copyTo creates the missing parent folders.
                FilesKt.copyTo(file, new File(absolutePath + "/AllSaver/Status-" + file.getName()), true, ConstantsKt.DEFAULT_BUFFER_SIZE);
                // The toast appears whenever FilesKt.copyTo returns without throwing.
                Toast.makeText(StatusVideoAdapter.this.getActivity(), "File Saved Successfully", Toast.LENGTH_LONG).show();
            }
        });
        Button secondButton = itemViewHolder.getSecondButton();
        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The folder is re-read whether or not the delete succeeded.
                file.delete();
                // Rebuild the video list from the directory after deleting
                File dir = StatusVideoAdapter.this.getWhatsappStatusDir();
                File[] listFiles = dir.listFiles();
                List<File> list = new ArrayList<>();
                // Applies the same case-sensitive .mp4 filter as the constructor, so deleted rows
                // vanish and only videos remain.
                for (File entry : listFiles) {
                    String entryName = entry.toString();
                    if (StringsKt.endsWith(entryName, ".mp4", false)) {
                        list.add(entry);
                    }
                }
                StatusVideoAdapter.this.setFiles(list);
                StatusVideoAdapter.this.notifyDataSetChanged();
            }
        });
        Button thirdButton = itemViewHolder.getThirdButton();
        thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String name = file.toString();
                // Lists built by this class hold no .jpg names, so this toast shows only for a
                // list passed to setFiles that contains them.
                if (StringsKt.endsWith(name, ".jpg", false)) {
                    Toast.makeText(StatusVideoAdapter.this.getActivity(), "Can't play Image file", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(StatusVideoAdapter.this.getActivity(), VideoPlayer.class);
                intent.setType("video/mp4");
                intent.putExtra("video", Uri.fromFile(file));
                FragmentActivity hostActivity = StatusVideoAdapter.this.getActivity();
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

    public final FragmentActivity getActivity() {
        return this.activity;
    }

    /**
     * Read by the delete listener, so the refresh lists the same folder that the constructor
     * chose.
     */
    public final File getWhatsappStatusDir() {
        return this.whatsappStatusDir;
    }

    public final InterstitialAd getInterstitialAd() {
        return this.interstitialAd;
    }
}
