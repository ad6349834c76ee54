/*
 * Robolectric tests that launch the image viewer and the video player with an intent extra
 * pointing at a status file from StatusFolders, then check that the activity shows that file and
 * enables the action bar's up button.
 */
package com.norvirix.statusdownloader.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.app.ActionBar;
import android.widget.ImageView;
import android.widget.VideoView;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class ViewerAndPlayerTest {
    @Rule
    public final StatusFolders folders = new StatusFolders();

    @Test
    public void imageViewerShowsTheImageAtThePathItIsGiven() throws Exception {
        File image = StatusFolders.jpeg(StatusFolders.STATUSES, "a.jpg");
        // The image viewer takes its extra as a plain path string, while the video player below
        // takes a Uri.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewer.class).putExtra("image", image.getPath());
        // setup() drives the activity through create, start and resume, so its views and action
        // bar exist before the checks.
        ImageViewer viewer = Robolectric.buildActivity(ImageViewer.class, intent).setup().get();
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) viewer.findViewById(ResourceIds.Id.iv)).getDrawable();
        // The decoded bitmap must be 4 pixels wide, which ties this check to the image
        // StatusFolders.jpeg makes.
        assertEquals(4, shown.getBitmap().getWidth());
        // Masking with DISPLAY_HOME_AS_UP leaves only the up-button bit, so a nonzero result means
        // it is set.
        assertNotEquals(0, viewer.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }

    @Test
    public void videoPlayerPlaysTheVideoExtra() throws Exception {
        Uri video = Uri.fromFile(StatusFolders.file(StatusFolders.STATUSES, "b.mp4", 10, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayer.class).putExtra("video", video);
        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, intent).setup().get();
        VideoView view = player.findViewById(ResourceIds.Id.vv);
        assertEquals(video.toString(), shadowOf(view).getVideoURIString());
        // The START state shows that playback was begun, not just that the URI was set.
        assertEquals(ShadowVideoView.START, shadowOf(view).getCurrentVideoState());
        assertNotEquals(0, player.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }
}
