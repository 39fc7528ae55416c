/*
 * Drives the cake grid screen against the local ContentServer and against a dead address. Items
 * from the server's list fill the grid, a tapped cell writes the editor URLs into AppConstants and
 * starts the matching editor, and the tabs switch lists. The offline test counts live Volley
 * NetworkDispatcher threads to show that all three failed requests go through one queue and that
 * destroying the activity stops it.
 */
package com.dorririx.namemaker.activity;

import static com.dorririx.namemaker.activity.FilterImageTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.volley.NetworkDispatcher;
import com.dorririx.namemaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.data.AppConstants;
import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class ImageOnCackActivityTest {

    /** Runs the main looper until the server's list has reached the grid. */
    static void awaitList(ImageOnCackActivity activity) throws InterruptedException {
        // Up to 200 rounds of 50 ms; there is no assertion at the end, so a timeout surfaces in
        // the list checks that follow.
        for (int i = 0; i < 200 && (activity.adapter == null || activity.gridView.getChildCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void cakeTabsListTheServerAndOpenTheMatchingEditor() throws Exception {
        AppConstants.serverUrl = ContentServer.url();
        ImageOnCackActivity activity = Robolectric.buildActivity(ImageOnCackActivity.class).setup().get();
        awaitList(activity);
        assertEquals(Arrays.asList("c1.png", "c2.png"), activity.items);

        activity.gridView.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NameOfCakeEditActivity.class.getName(), next.getComponent().getClassName());
        // The expected URL turns the item's dot into an underscore and appends .png: c2.png
        // becomes c2_png.png under /upload/name_on_cake.
        assertEquals(AppConstants.serverUrl + "/upload/name_on_cake/c2_png.png", AppConstants.nameCakeUrl);
        assertEquals(AppConstants.serverUrl + "/Birthday_gifs/name_on_cake", AppConstants.nameCakeGifUrl);

        activity.findViewById(R.id.photo_on_cake).performClick();
        // Clearing the adapter makes awaitList wait for the photo tab's list instead of returning
        // at once on the cake tab's grid.
        activity.adapter = null;
        awaitList(activity);
        assertEquals(Arrays.asList("p1.png"), activity.items);
        activity.gridView.getChildAt(0).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoOfCakeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AppConstants.serverUrl + "/upload/photo_on_cake/p1_png.png", AppConstants.imageUrl);
    }

    /** Live Volley network threads in this process. */
    static long dispatchers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher && t.isAlive()).count();
    }

    @Test
    public void offlineTabsCloseTheDialogSaySoAndShareOneQueueUntilClosed() throws Exception {
        long before = dispatchers();
        // Port 1 on loopback, where the connection is expected to fail, so every list request
        // reaches its error path.
        AppConstants.serverUrl = "http://127.0.0.1:1";
        ActivityController<ImageOnCackActivity> controller = Robolectric.buildActivity(ImageOnCackActivity.class).setup();
        ImageOnCackActivity activity = controller.get();
        waitFor(() -> !activity.progressDialog.isShowing());
        activity.findViewById(R.id.photo_on_cake).performClick();
        waitFor(() -> !activity.progressDialog.isShowing());
        activity.findViewById(R.id.name_cake_btn).performClick();
        waitFor(() -> !activity.progressDialog.isShowing());
        // One toast per failed request: the first load, the photo tab and the name tab.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Something went wrong...Please try later!", ShadowToast.getTextOfLatestToast());

        // Volley's default queue starts four network dispatchers, so four new threads means one
        // queue served all three requests.
        assertEquals(4, dispatchers() - before);
        controller.destroy();
        waitFor(() -> dispatchers() == before);
    }
}
