/*
 * Robolectric tests of the greeting card and photo frame grids, which load their lists from the
 * content server. Tapping a card leads through an image pick and a uCrop crop to FilterImage. The
 * happy path runs uCrop's own activity on the crop intent and relays its result back. The other
 * tests check that a cancelled pick, a cancelled or failed crop and an unreachable server all
 * leave the user on the grid.
 */
package com.dorririx.namemaker.activity;

import static com.dorririx.namemaker.activity.FilterImageTest.photo;
import static com.dorririx.namemaker.activity.FilterImageTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.UCropView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.data.AppConstants;
import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BirthDayGreetingActivityTest {

    @Before
    public void pointAtTheContentServer() throws Exception {
        // Set before each test, since ApiClient rebuilds its client from this URL and the offline
        // test changes it.
        AppConstants.serverUrl = ContentServer.url();
    }

    /** Waits for the server's list in the grid, then taps its first card. */
    static ShadowActivity pickFirst(Activity activity, RecyclerView grid) throws Exception {
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        return shadowOf(activity);
    }

    @Test
    public void cardPhotoCroppedGoesToTheFilters() throws Exception {
        BirthDayGreetingActivity activity = Robolectric.buildActivity(BirthDayGreetingActivity.class).setup().get();
        ShadowActivity screen = pickFirst(activity, activity.recyclerView);
        // The card's image URL comes from the server list; spaces in the folder name appear as
        // %20.
        assertEquals(AppConstants.serverUrl + "/upload/my%20greeting%20card%20collection/g1_png.png", AppConstants.imageUrl);
        assertEquals(AppConstants.serverUrl + "/Birthday_gifs/greeting_card", AppConstants.gifUrl);

        // the gallery: the chooser asks for an image, the user picks one
        ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        // The started intent is a chooser, and the gallery pick it wraps is inside EXTRA_INTENT.
        Intent gallery = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // Replying to the chooser with a photo URI is what makes the activity start the crop.
        screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo()));

        // uCrop's own screen: the image loads, the user taps the tick, the crop is saved
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        // uCrop's activity is built from the exact intent the app sent, so it uses the app's
        // options and output path.
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        GestureCropImageView cropView = ((UCropView) cropScreen.findViewById(com.yalantis.ucrop.R.id.ucrop)).getCropImageView();
        // The crop action only works once the image has loaded into the view.
        waitFor(() -> cropView.getViewBitmap() != null);
        shadowOf(cropScreen).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        waitFor(cropScreen::isFinishing);
        Uri output = UCrop.getOutput(shadowOf(cropScreen).getResultIntent());
        assertTrue(new File(output.getPath()).length() > 0);
        // The crop's result code and data are handed back to the grid as Android would deliver
        // them.
        screen.receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());

        Intent filters = screen.getNextStartedActivity();
        assertEquals(FilterImage.class.getName(), filters.getComponent().getClassName());
        // FilterImage receives the cropped file's URI as a string under img.
        assertEquals(output.toString(), filters.getStringExtra("img"));
    }

    @Test
    public void noPhotoPickedOrCropCancelledOrFailedStaysOnTheGrid() throws Exception {
        BirthPhotoFrameActivity activity = Robolectric.buildActivity(BirthPhotoFrameActivity.class).setup().get();
        ShadowActivity screen = pickFirst(activity, activity.recyclerView);
        assertEquals(AppConstants.serverUrl + "/upload/photo%20frame%20collection/f1_png.png", AppConstants.imageUrl);
        Intent chooser = screen.getNextStartedActivityForResult().intent;
        // Robolectric also records activities started for result among the started activities;
        // draining that entry means the later assertNull checks see only new launches.
        screen.getNextStartedActivity();

        screen.receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertNull(screen.getNextStartedActivity());

        // Crop results are fed straight into onActivityResult to cover a cancel and
        // UCrop.RESULT_ERROR without running uCrop.
        activity.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_CANCELED, null);
        assertNull(screen.getNextStartedActivity());
        activity.onActivityResult(UCrop.REQUEST_CROP, UCrop.RESULT_ERROR, new Intent());
        assertNull(screen.getNextStartedActivity());
        assertEquals("Crop File", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void offlineGridsCloseTheDialogAndSaySo() throws Exception {
        // Nothing listens on port 1 of localhost, so every request fails at once.
        AppConstants.serverUrl = "http://127.0.0.1:1";
        BirthDayGreetingActivity cards = Robolectric.buildActivity(BirthDayGreetingActivity.class).setup().get();
        waitFor(() -> !cards.progressDialog.isShowing());
        BirthPhotoFrameActivity frames = Robolectric.buildActivity(BirthPhotoFrameActivity.class).setup().get();
        waitFor(() -> !frames.progressDialog.isShowing());
        // There is one failure toast per screen, two in all, and the progress dialog has closed in
        // both screens.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Something went wrong...Please try later!", ShadowToast.getTextOfLatestToast());
    }
}
