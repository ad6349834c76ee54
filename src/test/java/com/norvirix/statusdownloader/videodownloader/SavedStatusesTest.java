/*
 * Checks the saved-statuses flow: the saved button on each MainActivity tab and the SaveActivity
 * list that it opens. Files are written into the saved folder with StatusFolders before an
 * activity is built. Rows are fetched with StatusFolders.row, which lays the list out again so
 * that a row removed by a delete no longer shows.
 */
package com.norvirix.statusdownloader.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SavedStatusesTest {
    @Rule
    public final StatusFolders folders = new StatusFolders();

    /** Clicks the saved button of each tab and returns the screen each click opened, or null. */
    private static Intent[] clickSavedOnBothTabs() {
        // A fresh MainActivity is built on each call. Its fragment manager holds the tab
        // fragments, and each of them has its own saved button.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent[] opened = new Intent[2];
        int tab = 0;
        // The loop fills one slot per fragment, and the count is asserted afterwards, so an extra
        // fragment overflows the array and a missing one fails the check.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            fragment.getView().findViewById(ResourceIds.Id.placeholder).performClick();
            // getNextStartedActivity gives null when a click started nothing, which is how the
            // empty case shows up.
            opened[tab++] = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(2, tab);
        return opened;
    }

    @Test
    public void savedButtonToastsWhileNothingWasSaved() {
        for (Intent opened : clickSavedOnBothTabs()) {
            assertNull(opened);
        }
        // Each of the two clicks must toast. A total of two toasts shows that nothing else toasted
        // in between.
        assertEquals("Please Save Minimum One Status", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void savedScreenOpensEmptyWithoutASavedFolder() {
        SaveActivity saved = Robolectric.buildActivity(SaveActivity.class).setup().get();
        assertEquals(0, ((RecyclerView) saved.findViewById(ResourceIds.Id.rvs)).getAdapter().getItemCount());
    }

    @Test
    public void savedButtonOpensTheSavedScreenOnceAFileIsSaved() throws Exception {
        StatusFolders.file(StatusFolders.SAVED, "Status-a.jpg", 10, 0);
        for (Intent opened : clickSavedOnBothTabs()) {
            assertEquals(SaveActivity.class.getName(), opened.getComponent().getClassName());
        }
    }

    @Test
    public void savedScreenSharesDeletesAndOpensEachKind() throws Exception {
        File image = StatusFolders.jpeg(StatusFolders.SAVED, "Status-a.jpg");
        File video = StatusFolders.file(StatusFolders.SAVED, "Status-b.mp4", 3000, 60);
        SaveActivity saved = Robolectric.buildActivity(SaveActivity.class).setup().get();
        RecyclerView list = saved.findViewById(ResourceIds.Id.rvs);
        // The test expects the image at row 0 and the video, stamped 60 seconds older, at row 1.
        assertEquals(2, list.getAdapter().getItemCount());

        View imageRow = StatusFolders.row(list, 0);
        assertEquals("Image Status", ((TextView) imageRow.findViewById(R.id.tv1)).getText().toString());
        assertEquals("View", ((Button) imageRow.findViewById(R.id.b3)).getText().toString());
        imageRow.findViewById(R.id.b1).performClick();
        Intent share = shadowOf(saved).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        // The share carries a content URI rather than a path, and assertSharedContent ties that
        // URI back to this file.
        assertSharedContent(saved, image, share);
        imageRow.findViewById(R.id.b3).performClick();
        Intent view = shadowOf(saved).getNextStartedActivity();
        assertEquals(ImageViewer.class.getName(), view.getComponent().getClassName());
        assertEquals(image.getPath(), view.getStringExtra("image"));

        View videoRow = StatusFolders.row(list, 1);
        assertEquals("Video Status", ((TextView) videoRow.findViewById(R.id.tv1)).getText().toString());
        // 3000 bytes show as "2 kb": 3000 / 1024 = 2.93, with the fraction dropped.
        assertEquals("2 kb", ((TextView) videoRow.findViewById(R.id.tv2)).getText().toString());
        assertEquals("Play", ((Button) videoRow.findViewById(R.id.b3)).getText().toString());
        videoRow.findViewById(R.id.b1).performClick();
        share = shadowOf(saved).getNextStartedActivity();
        assertEquals("video/mp4", share.getType());
        assertSharedContent(saved, video, share);
        videoRow.findViewById(R.id.b3).performClick();
        Intent play = shadowOf(saved).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), play.getComponent().getClassName());
        // The player gets a file URI in its "video" extra, unlike the share, which carries a
        // content URI.
        assertEquals(Uri.fromFile(video), play.getParcelableExtra("video"));

        // The delete goes through the image row fetched earlier. Afterwards the list holds one
        // item, and a fresh layout puts the video at row 0.
        imageRow.findViewById(R.id.b2).performClick();
        assertFalse(image.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Video Status", ((TextView) StatusFolders.row(list, 0).findViewById(R.id.tv1)).getText().toString());
    }

    /** The share carries a content URI, readable with the grant, that the app's provider maps to the file. */
    private static void assertSharedContent(SaveActivity saved, File file, Intent share) {
        // The query goes through the activity's own resolver. A row whose display name and size
        // equal the file's ties the URI to that exact file.
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // try-with-resources closes the cursor even when an assertion inside it fails.
        try (Cursor found = saved.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(found.moveToFirst());
            assertEquals(file.getName(), found.getString(found.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(file.length(), found.getLong(found.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
