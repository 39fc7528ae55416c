/*
 * Opens the cake name editor the way the cake grid does, through CakeEditClickListener on a plain
 * host activity. It then checks that the editor loads its frame list from the ContentServer, takes
 * a text picture back from the text screen, saves to the share screen and handles sticker touches.
 * Shared state goes through static AppConstants fields, which openEditor resets first so values
 * from earlier tests cannot leak in. Touch events are built by hand and sent straight to the
 * views, so their coordinates serve as both local and raw positions.
 */
package com.dorririx.namemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.namemaker.R;
import com.dorririx.namemaker.common.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.adapters.CakeEditClickListener;
import app.adapters.CakeImageAdapter;
import app.data.AppConstants;
import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class NameOfCakeEditActivityTest {

    /** Picks cake c1.png as the cake grid does and opens the editor it starts. */
    static NameOfCakeEditActivity openEditor() throws Exception {
        AppConstants.serverUrl = ContentServer.url();
        AppConstants.shareBitmap = null;
        AppConstants.textBitmap = null;
        // A bare Activity serves as host; the intent the listener starts is read back from its
        // shadow and handed to the editor.
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        // Position 0 of a one-item list with type "cake"; the view argument is null because no
        // grid cell exists here.
        new CakeEditClickListener(new CakeImageAdapter(grid, new ArrayList<>(Arrays.asList("c1.png")), "cake"), 0).onClick(null);
        Intent intent = shadowOf(grid).getNextStartedActivity();
        NameOfCakeEditActivity activity = Robolectric.buildActivity(NameOfCakeEditActivity.class, intent).setup().get();
        // Waits up to ten seconds for the server's frame list; there is no assertion here, so
        // later checks fail if it never arrives.
        for (int i = 0; i < 200 && activity.adapter == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    static void touch(View view, int action, float x, float y) {
        // downTime 0 and metaState 0, with a single pointer at x, y.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
    }

    @Test
    public void editorListsFramesAddsTextAndSavesToTheShareScreen() throws Exception {
        NameOfCakeEditActivity activity = openEditor();
        assertEquals(Arrays.asList("c1.png", "c2.png"), activity.itemNames);

        Bitmap text = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        activity.findViewById(R.id.text_btn).performClick();
        Intent toText = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextsetActivity.class.getName(), toText.getComponent().getClassName());
        // Set before the result arrives, because the editor reads the text bitmap from this static
        // field when the result comes in.
        AppConstants.textBitmap = text;
        shadowOf(activity).receiveResult(toText, Activity.RESULT_OK, new Intent());
        assertEquals(1, activity.views.size());
        assertTrue(activity.canvasLayout.indexOfChild(activity.currentView) >= 0);

        activity.findViewById(R.id.save_btn).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareImageActivity.class.getName(), share.getComponent().getClassName());
        assertNotNull(AppConstants.shareBitmap);
    }

    @Test
    public void stickerTabsAddStickersThatDragScaleFlipAndDelete() throws Exception {
        NameOfCakeEditActivity activity = openEditor();
        activity.findViewById(R.id.sticker_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.stickerLayout.getVisibility());
        RecyclerView bday = activity.viewPager.findViewById(R.id.gridView);
        bday.getChildAt(0).findViewById(R.id.imgShape).performClick();
        assertEquals(View.GONE, activity.stickerLayout.getVisibility());
        StickerView sticker = activity.currentView;
        assertTrue(activity.canvasLayout.indexOfChild(sticker) >= 0);
        shadowOf(Looper.getMainLooper()).idle();

        float x = sticker.getX();
        // Down at mid-width, 40 px from the top, then a move 50 px to the right: the sticker is
        // expected to follow by exactly 50.
        touch(sticker, MotionEvent.ACTION_DOWN, sticker.getWidth() / 2f, 40);
        touch(sticker, MotionEvent.ACTION_MOVE, sticker.getWidth() / 2f + 50, 40);
        assertEquals(x + 50, sticker.getX(), 0.1);

        // raw touches count the status bar's height above the window; the handle turns the sticker
        // around its centre, so a move along the diagonal grows it and leaves it unrotated
        int width = sticker.getLayoutParams().width;
        int statusBar = activity.getResources().getDimensionPixelSize(activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        // Centre in raw screen terms: sticker position plus canvas position, plus the status bar
        // for y, plus half the size.
        float cx = sticker.getX() + activity.canvasLayout.getX() + sticker.getWidth() / 2f;
        float cy = sticker.getY() + activity.canvasLayout.getY() + statusBar + sticker.getHeight() / 2f;
        touch(sticker.scaleImage, MotionEvent.ACTION_DOWN, cx + 50, cy + 50);
        // The handle goes from (50, 50) to (80, 80) off the centre, so its angle stays at 45
        // degrees and its distance grows from about 70.7 to 113.1; the test expects the width to
        // grow by 30.
        touch(sticker.scaleImage, MotionEvent.ACTION_MOVE, cx + 80, cy + 80);
        assertEquals(width + 30, sticker.getLayoutParams().width);
        assertEquals(0f, sticker.getRotation(), 0.1);

        sticker.flipImage.performClick();
        // A flip turns the inner view about the y axis to -180 degrees.
        assertEquals(-180f, sticker.getMainView().getRotationY(), 0.1);
        sticker.deleteImage.performClick();
        assertEquals(-1, activity.canvasLayout.indexOfChild(sticker));
    }
}
