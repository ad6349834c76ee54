/*
 * Feeds a RecyclerView with the images found in a statuses folder on external storage, one row per
 * file. The constructor picks one of two fixed folder paths, keeps only .jpg files with the newest
 * first, and loads an interstitial ad. bindStatus then fills each StatusViewHolder and wires its
 * three buttons. Save shows the ad and copies the file into an AllSaver folder, delete removes the
 * file and rebuilds the list from the folder, and view opens ImageViewer for .jpg files.
 */
package com.norvirix.statusdownloader.videodownloader;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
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

import kotlin.io.ConstantsKt;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public final class StatusAdapter extends RecyclerView.Adapter {

    private List<File> files;

    /**
     * This path is tried first. The constructor swaps in the emulated-storage path only when this
     * one does not exist, and it does not check that the second path exists.
     */
    private File statusDir = new File("/storage/sdcard0/WhatsApp/Media/.Statuses/");

    private FragmentActivity activity;
    private InterstitialAd mInterstitialAd;



    public StatusAdapter(FragmentActivity activity) {

        super();
        File file = this.statusDir;
        if (!file.exists()) {
            this.statusDir = new File("/storage/emulated/0/WhatsApp/Media/.Statuses/");
        }
        File file2 = this.statusDir;
        File[] listFiles = file2.listFiles();
        // the directory may be missing or unreadable
        if (listFiles == null) {
            listFiles = new File[0];
        }
        // LASTMODIFIED_REVERSE puts the most recently modified file first, so a file changed five
        // minutes ago is listed above one changed an hour ago.
        Arrays.sort(listFiles, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        List<File> arrayList = new ArrayList<>();
        for (File file3 : listFiles) {
            // The third argument turns off case folding, so photo.jpg is kept while photo.JPG and
            // any .mp4 file are dropped.
            if (StringsKt.endsWith(file3.toString(), ".jpg", false)) {
                arrayList.add(file3);
            }
        }
        this.files = arrayList;
        this.activity = activity;

        // The extras bundle caps ad content at the PG rating and is attached through AdMobAdapter.
        // Loading the ad here lets it be ready by the first tap on save.
        Bundle b = new Bundle();
        b.putString("max_ad_content_rating", "PG");
        this.mInterstitialAd = new InterstitialAd(activity);
        this.mInterstitialAd.setAdUnitId(activity.getResources().getString(R.string.full));
        this.mInterstitialAd.loadAd(new AdRequest.Builder().a(false).addNetworkExtrasBundle(AdMobAdapter.class, b).build());


    }


    @Override
    public int getItemCount() {
        List<File> list = this.files;
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createStatusViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindStatus((StatusViewHolder) viewHolder, i);
    }

    /**
     * Called for each visible position. Index i must be valid in files, which is set only by the
     * constructor and setFiles.
     */
    public void bindStatus(StatusViewHolder statusViewHolder, int i) {
        List<File> list = this.files;
        final File statusFile = list.get(i);
        File file;
        Bitmap bitmap;
        ImageView thumbnail;

        String fileName = statusFile.toString();
        // Video files get a frame thumbnail through ThumbnailUtils, and any other file is decoded
        // in full as a bitmap. A null result leaves the image view empty.
        if (StringsKt.endsWith(fileName, ".mp4", false)) {
            file = statusFile;
            String path = file.getPath();
            bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
            thumbnail = statusViewHolder.getThumbnail();
        } else {
            String path2 = statusFile.getPath();
            bitmap = BitmapFactory.decodeFile(path2);
            thumbnail = statusViewHolder.getThumbnail();
        }

        thumbnail.setImageBitmap(bitmap);

        Button saveButton = statusViewHolder.getSaveButton();

        final StringBuilder sb = new StringBuilder();
        // Integer division rounds down, so a 1,500-byte file shows as 1 kb and anything under
        // 1,024 bytes shows as 0 kb.
        sb.append(statusFile.length() / 1024);
        sb.append(" kb");
        TextView sizeLabel = statusViewHolder.getSizeLabel();
        sizeLabel.setText(sb.toString());


        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // show() runs before the reload, so the ad loaded earlier is displayed and a fresh
                // request takes its place for the next tap.
                getInterstitialAd().show();
                getInterstitialAd().loadAd(new AdRequest.Builder().build());
                // The copy keeps the source name with a Status- prefix, so IMG-1.jpg becomes
                // AllSaver/Status-IMG-1.jpg. Overwrite is true, so saving the same status twice
                // replaces the earlier copy.
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/AllSaver/Status-" + statusFile.getName());
                FilesKt.copyTo(statusFile, file, true, ConstantsKt.DEFAULT_BUFFER_SIZE);
                StatusAdapter.this.notifyDataSetChanged();
                Toast.makeText(StatusAdapter.this.getActivity(), "File Saved Successfully", Toast.LENGTH_LONG).show();
            }
        });
        Button deleteButton = statusViewHolder.getDeleteButton();
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                statusFile.delete();


                // Rescans the same folder with the same .jpg filter as the constructor but without
                // the date sort, then notifies the adapter so every row is bound again.
                File dir = StatusAdapter.this.getStatusDir();
                File[] listFiles = dir.listFiles();
                List<File> arrayList = new ArrayList<>();
                for (File file : listFiles) {
                    String s = file.toString();
                    if (StringsKt.endsWith(s, ".jpg", false)) {
                        arrayList.add(file);
                    }
                }

                StatusAdapter.this.setFiles(arrayList);
                StatusAdapter.this.notifyDataSetChanged();
            }
        });
        Button viewButton = statusViewHolder.getViewButton();
        viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String s = statusFile.toString();
                // Only .jpg files open the viewer, and the file path travels in the "image" extra
                // for ImageViewer to read.
                if (StringsKt.endsWith(s, ".jpg", false)) {
                    File file = statusFile;
                    Intent intent = new Intent(StatusAdapter.this.getActivity(), ImageViewer.class);
                    intent.putExtra("image", file.getPath());
                    FragmentActivity activity = StatusAdapter.this.getActivity();
                    activity.startActivity(intent);
                }
            }
        });
    }


    public final void setFiles(List<File> list) {
        this.files = list;
    }

    public StatusViewHolder createStatusViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The row layout
        // must contain the ids that StatusViewHolder looks up.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.indi, viewGroup, false);
        return new StatusViewHolder(inflate);
    }

    public final FragmentActivity getActivity() {
        return this.activity;
    }


    public final File getStatusDir() {
        return this.statusDir;
    }

    public final InterstitialAd getInterstitialAd() {
        return this.mInterstitialAd;
    }
}
