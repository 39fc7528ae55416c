/*
 * Covers the photo-on-cake editor, opened as the grid would open it through CakeEditClickListener
 * with the "cakephoto" type. The editor loads the overlay and frame strip from the ContentServer,
 * swaps the overlay for a tapped frame, takes the user's photo back from a chooser, adds a sticker
 * and a text picture, and saves the canvas for the share screen. Native graphics mode lets the
 * picked photo be decoded and compared by pixels. The second test checks that leaving without
 * saving asks for confirmation first, both by the back key and by the on-screen back button.
 */
package com.dorririx.namemaker.activity;

import static com.dorririx.namemaker.activity.FilterImageTest.photo;
import static com.dorririx.namemaker.activity.FilterImageTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.namemaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import app.adapters.CakeEditClickListener;
import app.adapters.CakeImageAdapter;
import app.data.AppConstants;
import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoOfCakeActivityTest {

    /** Picks cake p1.png in the Photo tab of the cake grid and opens the editor it starts. */
    static PhotoOfCakeActivity openEditor() throws Exception {
        AppConstants.serverUrl = ContentServer.url();
        // Reset so no bitmap left by another test reaches this editor.
        AppConstants.photoBitmap = null;
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        new CakeEditClickListener(new CakeImageAdapter(grid, new ArrayList<>(Arrays.asList("p1.png")), "cakephoto"), 0).onClick(null);
        Intent intent = shadowOf(grid).getNextStartedActivity();
        return Robolectric.buildActivity(PhotoOfCakeActivity.class, intent).setup().get();
    }

    static void tap(View view, float x, float y) {
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down then up at the same point and time, which views read as a tap.
            view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
        }
    }

    @Test
    public void photoOverlayFramesStickersTextAndSave() throws Exception {
        PhotoOfCakeActivity activity = openEditor();

        // the cake overlay and the server's frame strip; a tapped frame becomes the overlay
        waitFor(() -> activity.adapter != null && activity.imageView.getDrawable() != null);
        assertEquals(Arrays.asList("p1.png"), activity.names);
        // Cleared so the next wait proves that the tapped frame loaded a new overlay.
        activity.imageView.setImageDrawable(null);
        tap(activity.recyclerView, 10, 10);
        waitFor(() -> activity.imageView.getDrawable() != null);
        // "Hide" closes the panels; the frame button brings the strip back
        activity.findViewById(R.id.tool_text).performClick();
        assertFalse(activity.recyclerView.isShown());
        activity.findViewById(R.id.frame_btn).performClick();
        assertTrue(activity.recyclerView.isShown());

        // the user's photo from the gallery
        activity.findViewById(R.id.photo).performClick();
        // The photo picker is started for a result; its request is answered below with a generated
        // photo as the data Uri.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri picked = photo();
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        Bitmap shown = ((BitmapDrawable) activity.photoView.getDrawable()).getBitmap();
        // The shown bitmap must match the same Uri decoded through MediaStore, pixel for pixel.
        assertTrue(shown.sameAs(MediaStore.Images.Media.getBitmap(activity.getContentResolver(), picked)));

        // a sticker from the B'Day tab, then a text made in TextsetActivity
        activity.findViewById(R.id.sticker_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView bday = activity.viewPager.findViewById(R.id.gridView);
        bday.getChildAt(0).findViewById(R.id.imgShape).performClick();
        assertEquals(View.GONE, activity.stickerLayout.getVisibility());
        activity.findViewById(R.id.text_btn).performClick();
        Intent toText = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextsetActivity.class.getName(), toText.getComponent().getClassName());
        // Must be set before the result is delivered, because the editor takes the text picture
        // from this static field.
        AppConstants.textBitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(toText, Activity.RESULT_OK, new Intent());
        assertEquals(2, activity.stickerViews.size());
        // The two added views join two other children already in the canvas.
        assertEquals(4, activity.canvasLayout.getChildCount());

        // save: after the ad step the canvas goes to the share screen
        activity.findViewById(R.id.save_btn).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareImageActivity.class.getName(), share.getComponent().getClassName());
        // The saved bitmap has the canvas's width, so the whole canvas is captured.
        assertEquals(activity.canvasLayout.getWidth(), AppConstants.shareBitmap.getWidth());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingUnsavedAsksFirst() throws Exception {
        PhotoOfCakeActivity activity = openEditor();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The negative button keeps the editor open; the idle runs anything the dialog posted
        // before the check.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.Imgback).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
