/*
 * Tests the Images and Videos lists in MainActivity's tabs against files that each test writes
 * into the status folder made by the StatusFolders rule. list builds a fresh MainActivity after
 * the files exist, keeps it in main for intent checks, and finds the list by id among the tab
 * fragments' views. Rows come from StatusFolders.row: b1 saves into the saved folder, b2 deletes
 * the file, and b3 views or plays it.
 */
package com.norvirix.statusdownloader.videodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Images and Videos tabs of MainActivity: what they list and what each row's buttons do. */
@RunWith(RobolectricTestRunner.class)
public class StatusListsTest {
    @Rule
    public final StatusFolders folders = new StatusFolders();

    /**
     * Set on each call to list, so intents are read from the activity built by the latest call.
     */
    private MainActivity main;

    /**
     * The first fragment whose view holds the id wins; an id found in neither tab fails the test.
     */
    private RecyclerView list(int id) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            View found = fragment.getView().findViewById(id);
            if (found != null) {
                return (RecyclerView) found;
            }
        }
        throw new AssertionError("no list " + id);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void imagesTabListsJpgOnlyNewestFirstWithSizeInKb() throws Exception {
        // The expected row order follows the modification time: new.jpg now, small.jpg 30 s ago
        // and old.jpg 60 s ago, with upper.JPG left out.
        StatusFolders.file(StatusFolders.STATUSES, "old.jpg", 2600, 60);
        StatusFolders.file(StatusFolders.STATUSES, "new.jpg", 1500, 0);
        StatusFolders.file(StatusFolders.STATUSES, "small.jpg", 1023, 30);
        StatusFolders.file(StatusFolders.STATUSES, "upper.JPG", 4096, 0);
        StatusFolders.file(StatusFolders.STATUSES, "clip.mp4", 4096, 0);
        RecyclerView images = list(ResourceIds.Id.rvi);
        // Three rows: upper.JPG and clip.mp4 are excluded, so the extension match is
        // case-sensitive.
        assertEquals(3, images.getAdapter().getItemCount());
        // Sizes are whole kilobytes rounded down, in newest-first order: 1500 / 1024 = 1, 1023 /
        // 1024 = 0 and 2600 / 1024 = 2.
        assertEquals("1 kb", text(StatusFolders.row(images, 0), R.id.tv2));
        assertEquals("0 kb", text(StatusFolders.row(images, 1), R.id.tv2));
        assertEquals("2 kb", text(StatusFolders.row(images, 2), R.id.tv2));
    }

    @Test
    public void imageRowSavesDeletesAndViews() throws Exception {
        File status = StatusFolders.jpeg(StatusFolders.STATUSES, "a.jpg");
        StatusFolders.file(StatusFolders.STATUSES, "b.jpg", 10, 60);
        // A 3-byte saved copy named "Status-" plus the status name already exists. The save must
        // overwrite it with the status's bytes, which the byte comparison checks.
        File saved = StatusFolders.file(StatusFolders.SAVED, "Status-a.jpg", 3, 0);
        RecyclerView images = list(ResourceIds.Id.rvi);

        StatusFolders.row(images, 0).findViewById(ResourceIds.Id.b1).performClick();
        assertArrayEquals(Files.readAllBytes(status.toPath()), Files.readAllBytes(saved.toPath()));
        assertEquals("File Saved Successfully", ShadowToast.getTextOfLatestToast());
        // The show line must be logged right after the click, without advancing the looper, so the
        // startup's delayed show cannot be what satisfies this check.
        assertTrue(MainActivityTest.adLogs().contains("interstitial show unit=interstitial-unit-placeholder in MainActivity"));

        // Row 0 is still a.jpg, the newest file, so the viewer gets its path.
        StatusFolders.row(images, 0).findViewById(ResourceIds.Id.b3).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageViewer.class.getName(), view.getComponent().getClassName());
        assertEquals(status.getPath(), view.getStringExtra("image"));

        StatusFolders.row(images, 0).findViewById(ResourceIds.Id.b2).performClick();
        assertFalse(status.exists());
        assertEquals(1, images.getAdapter().getItemCount());
        // Only b.jpg is left, and its 10 bytes show as "0 kb".
        assertEquals("0 kb", text(StatusFolders.row(images, 0), R.id.tv2));
    }

    @Test
    public void videosTabListsMp4OnlyNewestFirst() throws Exception {
        StatusFolders.file(StatusFolders.STATUSES, "old.mp4", 3072, 60);
        StatusFolders.file(StatusFolders.STATUSES, "new.mp4", 1024, 0);
        StatusFolders.file(StatusFolders.STATUSES, "upper.MP4", 4096, 0);
        StatusFolders.file(StatusFolders.STATUSES, "a.jpg", 4096, 0);
        RecyclerView videos = list(ResourceIds.Id.rvv);
        assertEquals(2, videos.getAdapter().getItemCount());
        // Newest first: new.mp4 at 1024 bytes ("1 kb") comes before old.mp4 at 3072 bytes ("3
        // kb"), while upper.MP4 and a.jpg are left out.
        assertEquals("1 kb", text(StatusFolders.row(videos, 0), R.id.tv2));
        assertEquals("3 kb", text(StatusFolders.row(videos, 1), R.id.tv2));
    }

    @Test
    public void videoRowSavesDeletesAndPlays() throws Exception {
        File status = StatusFolders.file(StatusFolders.STATUSES, "clip.mp4", 2048, 0);
        StatusFolders.file(StatusFolders.STATUSES, "other.mp4", 10, 60);
        RecyclerView videos = list(ResourceIds.Id.rvv);

        StatusFolders.row(videos, 0).findViewById(ResourceIds.Id.b1).performClick();
        // The save writes "Status-" plus the status name into the saved folder, with the full 2048
        // bytes.
        assertEquals(2048, new File(StatusFolders.SAVED, "Status-clip.mp4").length());
        assertEquals("File Saved Successfully", ShadowToast.getTextOfLatestToast());

        StatusFolders.row(videos, 0).findViewById(ResourceIds.Id.b3).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), play.getComponent().getClassName());
        // The play intent carries the video/mp4 type and the file URI in its "video" extra.
        assertEquals("video/mp4", play.getType());
        assertEquals(Uri.fromFile(status), play.getParcelableExtra("video"));

        StatusFolders.row(videos, 0).findViewById(ResourceIds.Id.b2).performClick();
        assertFalse(status.exists());
        assertEquals(1, videos.getAdapter().getItemCount());
    }

    @Test
    public void bothTabsOpenEmptyWithoutAStatusFolder() {
        // Deleting the folder the rule made, before the build, must leave both lists empty rather
        // than fail.
        FileUtils.deleteQuietly(StatusFolders.STATUSES);
        assertEquals(0, list(ResourceIds.Id.rvi).getAdapter().getItemCount());
        assertEquals(0, list(ResourceIds.Id.rvv).getAdapter().getItemCount());
    }

    @Test
    public void videoPlayOnAnImageToastsInsteadOfPlaying() throws Exception {
        RecyclerView videos = list(ResourceIds.Id.rvv);
        StatusVideoAdapter adapter = (StatusVideoAdapter) videos.getAdapter();
        // setFiles swaps the adapter's data for a .jpg file, so the play button meets a non-video.
        // notifyDataSetChanged makes the next layout rebind the row.
        adapter.setFiles(Collections.singletonList(StatusFolders.file(StatusFolders.STATUSES, "a.jpg", 10, 0)));
        adapter.notifyDataSetChanged();
        StatusFolders.row(videos, 0).findViewById(ResourceIds.Id.b3).performClick();
        assertEquals("Can't play Image file", ShadowToast.getTextOfLatestToast());
        // The toast replaces the launch: no intent is started.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
