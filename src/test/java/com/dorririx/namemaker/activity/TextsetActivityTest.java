/*
 * Checks the text styling screen. Typed text is mirrored in the preview, a colour from the list
 * recolours it, and confirming draws it into AppConstants.textBitmap and returns RESULT_OK. The
 * shadow and spacing sliders set the shadow offsets and the letter spacing.
 */
package com.dorririx.namemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.dorririx.namemaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.data.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class TextsetActivityTest {

    @Test
    public void styledTextBecomesTheBitmapHandedBack() {
        // Cleared first, so the assertNotNull below can only pass if this run stored the bitmap.
        AppConstants.textBitmap = null;
        TextsetActivity activity = Robolectric.buildActivity(TextsetActivity.class).setup().get();
        activity.textEditor.setText("Riya");
        assertEquals("Riya", activity.textView.getText().toString());

        activity.findViewById(R.id.llTextColor).performClick();
        // Lets the colour list lay out its rows before child 2 is clicked; the chosen colour is
        // AppConstants.colors at the same index.
        shadowOf(Looper.getMainLooper()).idle();
        activity.colorListView.getChildAt(2).performClick();
        assertEquals(AppConstants.colors[2], activity.textView.getCurrentTextColor());

        shadowOf(Looper.getMainLooper()).idle();
        // The done button asks for confirmation; only the positive button saves the bitmap and
        // finishes with RESULT_OK.
        activity.findViewById(R.id.imgdone).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AppConstants.textBitmap);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shadowSliderSegmentsPickTheDiagonalAndNonLatinTextLocksSpacing() {
        TextsetActivity activity = Robolectric.buildActivity(TextsetActivity.class).setup().get();
        // The slider picks a diagonal by segment: progress 15 gives offsets (-5, 5) and 25 gives
        // (5, -5).
        activity.shadowSeekbar.setProgress(15);
        assertEquals(-5, activity.shadowOffsetX);
        assertEquals(5, activity.shadowOffsetY);
        activity.shadowSeekbar.setProgress(25);
        assertEquals(5, activity.shadowOffsetX);
        assertEquals(-5, activity.shadowOffsetY);

        // Devanagari text turns the spacing slider off, and Latin text turns it back on.
        activity.textEditor.setText("रिया");
        assertFalse(activity.spacingSeekbar.isEnabled());
        activity.textEditor.setText("Riya");
        assertTrue(activity.spacingSeekbar.isEnabled());
        // Progress maps to tenths of an em, so 2 gives a letter spacing of 0.2.
        activity.spacingSeekbar.setProgress(2);
        assertEquals(0.2f, activity.textView.getLetterSpacing(), 0.001f);
    }
}
