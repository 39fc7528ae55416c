/*
 * Checks the image filter screen end to end under Robolectric with native graphics, so bitmaps
 * hold real pixels. A generated PNG in the cache folder is passed as the "img" extra, and the main
 * looper is advanced so the thumbnails are built. The test then compares pixels, taps a thumbnail
 * and saves. The static helpers photo and waitFor are reused by the other editor tests in this
 * package, and the assertions read shared static state in ThumbnailStore and AppConstants.
 */
package com.dorririx.namemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dorririx.namemaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.data.AppConstants;
import app.thumbnails.Thumbnail;
import app.thumbnails.ThumbnailStore;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterImageTest {

    /** A photo in the cache folder with a gradient, so that every filter has pixels to change. */
    static Uri photo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 40; y++) {
                // Each channel stays within a byte: for x = 59 and y = 39, red is 236, green 234
                // and blue 19, so the colour changes along both axes.
                bitmap.setPixel(x, y, 0xFF000000 | (x * 4 << 16) | (y * 6 << 8) | (255 - x * 4));
            }
        }
        File file = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file Uri; callers pass it on as a string extra or as result data.
        return Uri.fromFile(file);
    }

    /** Runs the main looper until done holds (background work such as Volley posts to it). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 25 ms sleep, about ten seconds of real time, for work on other
        // threads to post back; the assertion after the loop fails the test if done never holds.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void filtersThePhotoAndHandsItToTheEditor() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterImage.class)
                .putExtra("img", photo().toString());
        FilterImage activity = Robolectric.buildActivity(FilterImage.class, intent).setup().get();
        // Advances the looper's clock by 600 ms so delayed posts run, without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        // every preset gives a thumbnail whose pixels differ from the unfiltered one
        assertEquals(16, ThumbnailStore.processed.size());
        assertEquals(16, activity.thumbnailList.getAdapter().getItemCount());
        int size = (int) activity.getResources().getDimension(R.dimen.thumbnail_size);
        // Unfiltered reference at the same square thumbnail size, so each thumbnail is compared
        // pixel by pixel with the plain photo.
        Bitmap plain = Bitmap.createScaledBitmap(activity.bitmap, size, size, false);
        for (Thumbnail thumbnail : ThumbnailStore.processed) {
            assertFalse(thumbnail.filter.name, thumbnail.image.sameAs(plain));
        }

        // tapping a thumbnail shows the photo through that filter
        Bitmap shown = ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
        activity.thumbnailList.getChildAt(1).performClick();
        Bitmap filtered = ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
        // assertNotSame compares object identity: tapping must put a new Bitmap in the view, not
        // leave the old one.
        assertNotSame(shown, filtered);

        // save: after the ad step the filtered photo goes on to the photo editor
        activity.findViewById(R.id.save_image).performClick();
        // getNextStartedActivity takes intents off a queue, so each call returns the next one
        // started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoOfCakeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppConstants.photoBitmap.sameAs(Bitmap.createBitmap(activity.imageView.getDrawingCache())));
        assertTrue(activity.isFinishing());
    }
}
