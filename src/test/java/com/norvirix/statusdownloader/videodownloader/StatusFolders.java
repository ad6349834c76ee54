package com.norvirix.statusdownloader.videodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Test rule: makes the status folder the adapters read under /storage/emulated/0, points external
 * storage there for saves, and removes afterwards every folder it or the app made.
 */
final class StatusFolders extends ExternalResource {
    static final File ROOT = new File("/storage/emulated/0");
    static final File STATUSES = new File(ROOT, "WhatsApp/Media/.Statuses");
    static final File SAVED = new File(ROOT, "AllSaver");
    private final List<File> made = new ArrayList<>();

    @Override
    protected void before() {
        ShadowEnvironment.setExternalStorageDirectory(ROOT.toPath());
        for (File dir : new File[] {STATUSES, SAVED}) {
            File top = dir;
            while (!top.getParentFile().exists()) {
                top = top.getParentFile();
            }
            if (!top.exists() && !made.contains(top)) {
                made.add(top);
            }
        }
        STATUSES.mkdirs();
    }

    @Override
    protected void after() {
        for (File dir : made) {
            FileUtils.deleteQuietly(dir);
        }
    }

    /** A file of the given size whose last change was the given number of seconds ago. */
    static File file(File dir, String name, int bytes, int secondsAgo) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[bytes]);
        file.setLastModified(System.currentTimeMillis() - secondsAgo * 1000L);
        return file;
    }

    /** A real 4 x 4 JPEG image. */
    static File jpeg(File dir, String name) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The row at the position, laid out afresh so that a changed list shows. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void waitMillis(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
