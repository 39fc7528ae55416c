/*
 * Checks that the image-sharing screen writes the bitmap left in AppConstants.shareBitmap to a
 * file under the Downloads folder, and shares that file through the app's FileProvider. Its two
 * static helpers reset the storage layout and FileProvider state before the screen is built.
 * SongsTest reuses forgetFileProviderRoots in its own setup and teardown.
 */
package com.dorririx.namemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.dorririx.namemaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import app.data.AppConstants;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class ShareImageActivityTest {

    /**
     * As on a device, the public Downloads folder lies inside external storage; FileProvider forgets
     * the folders of an earlier test.
     */
    static void useDeviceStorage() throws Exception {
        // The parent of the public Downloads folder becomes the external storage root, so the
        // saved image lands under the root that FileProvider maps.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        forgetFileProviderRoots();
    }

    /** FileProvider keeps the folders of the first test that used it; each test has its own. */
    static void forgetFileProviderRoots() throws Exception {
        // Reads FileProvider's private static cache by reflection; if the library renamed the
        // field, getDeclaredField would throw NoSuchFieldException and every caller would fail.
        // Clearing the map makes the next URI request rebuild its roots from the storage the
        // current test set up.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void savesThePictureAndSharesItThroughTheProvider() throws Exception {
        // A fixed seed and a forced opaque alpha byte give the same noisy picture on every run.
        // Noise keeps the compressed file above the 1024-byte bound checked below, which a flat
        // colour might not. Index i walks the picture row by row: column i % 64, row i / 64.
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Random random = new Random(5);
        for (int i = 0; i < 64 * 64; i++) {
            picture.setPixel(i % 64, i / 64, 0xFF000000 | random.nextInt());
        }
        // Set before the activity is built, since the saved file is checked right after setup().
        AppConstants.shareBitmap = picture;
        useDeviceStorage();
        ShareImageActivity activity = Robolectric.buildActivity(ShareImageActivity.class).setup().get();

        assertTrue(activity.imageFile.getPath().contains("BirthdaySongwithName/Image"));
        assertTrue(activity.imageFile.length() > 1024);

        // The click starts a chooser whose EXTRA_INTENT holds the real send intent. That intent is
        // aimed at the com.whatsapp package and carries a content URI from the app's own provider
        // authority.
        activity.findViewById(R.id.whats_btn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.dorririx.namemaker.provider", uri.getAuthority());
    }
}
