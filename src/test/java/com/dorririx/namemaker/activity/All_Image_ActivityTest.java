/*
 * Robolectric tests of All_Image_Activity, the gallery of saved pictures. One test checks the
 * empty state when no folder exists. The other saves a real picture through ShareImageActivity and
 * drives the preview dialog to share and then delete it. It then checks that the list falls back
 * to the empty hint.
 */
package com.dorririx.namemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorririx.namemaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Random;

import app.data.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class All_Image_ActivityTest {

    @Test
    public void noFolderYetShowsTheEmptyState() {
        All_Image_Activity activity = Robolectric.buildActivity(All_Image_Activity.class).setup().get();
        TextView hint = activity.findViewById(R.id.hinttxt);
        assertEquals("No data found", hint.getText().toString());
        // imageAdapter stays null, which shows no list was built when nothing was found.
        assertEquals(null, activity.imageAdapter);
    }

    @Test
    public void savedPicturesAreListedSharedAndDeletedDownToTheEmptyState() throws Exception {
        ShareImageActivityTest.useDeviceStorage();
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Random random = new Random(9);
        // Fills all 4096 pixels with seeded random opaque colours, so the saved picture does not
        // compress to a tiny file; i % 64 is x and i / 64 is y.
        for (int i = 0; i < 64 * 64; i++) {
            picture.setPixel(i % 64, i / 64, 0xFF000000 | random.nextInt());
        }
        // ShareImageActivity takes its picture from this static field, so the field must be set
        // before the activity is built.
        AppConstants.shareBitmap = picture;
        File saved = Robolectric.buildActivity(ShareImageActivity.class).setup().get().imageFile;
        // A file of 1 KB or less is not a saved picture and stays out of the list.
        try (FileOutputStream out = new FileOutputStream(new File(saved.getParentFile(), "small.png"))) {
            // Exactly 1024 bytes sits on the limit, so this checks that the boundary size itself
            // is excluded.
            out.write(new byte[1024]);
        }

        All_Image_Activity activity = Robolectric.buildActivity(All_Image_Activity.class).setup().get();
        assertEquals(Collections.singletonList(saved.getPath()), activity.imagePaths);
        // Lets the list lay out its rows, so getChildAt(0) returns the first card.
        shadowOf(Looper.getMainLooper()).idle();
        activity.imageList.getChildAt(0).findViewById(R.id.image_view).performClick();
        AlertDialog preview = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();

        preview.findViewById(R.id.share).performClick();
        // The share goes through a chooser, and the real send intent is wrapped in EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.dorririx.namemaker.provider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        // Delete asks for confirmation; the positive button of that second dialog removes the
        // file.
        preview.findViewById(R.id.btndelete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted refresh, so the hint reflects the now empty list.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saved.exists());
        TextView hint = activity.findViewById(R.id.hinttxt);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("No data found", hint.getText().toString());
    }
}
