/*
 * Robolectric tests of BirthdayGiftActivity, which lists gifs from the content server, and
 * ImageShareActivity, which downloads the chosen gif into Downloads/Christmas, shares it and
 * deletes it on back. Network work runs on Retrofit's and Glide's threads. Every check therefore
 * waits with waitFor, which keeps idling the main looper until its condition holds.
 */
package com.dorririx.namemaker.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;


import app.data.AppConstants;
import com.dorririx.namemaker.R;
import contentserver.ContentServer;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BirthdayGiftActivityTest {

    @Before
    public void pointAtContentServer() throws Exception {
        AppConstants.serverUrl = ContentServer.url();
        // As on a device, the public Downloads folder lies inside external storage.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // Also runs after each test, so no test sees FileProvider roots made for another storage
        // path.
        forgetFileProviderRoots();
    }

    @After
    public void forgetFileProviderRoots() throws Exception {
        ShareImageActivityTest.forgetFileProviderRoots();
    }

    /** Lets Retrofit's and Glide's threads answer and runs what they post to the main thread. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Tries at most 100 times 50 ms apart, about five seconds in all; a timeout is not
        // reported here, and the assertions that follow catch it.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static File saved(String pos) {
        // The download opened from position pos is saved as Downloads/Christmas/pos.gif.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Christmas/" + pos + ".gif");
    }

    @Test
    public void listsTheGifsThenSavesSharesAndDeletesOne() throws Exception {
        BirthdayGiftActivity list = Robolectric.buildActivity(BirthdayGiftActivity.class).setup().get();
        waitFor(() -> list.giftAdapter != null);
        assertEquals(2, list.giftAdapter.getItemCount());
        // The list is laid out by hand so that the holder at position 1 exists.
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.recyclerView.layout(0, 0, 480, 800);
        list.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.next_btn).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageShareActivity.class.getName(), open.getComponent().getClassName());
        // Position 1 opens the second gif, bday2.gif, under the server's upload path.
        assertEquals(AppConstants.serverUrl + "/upload/image/bday/gifs/bday2.gif", open.getStringExtra("img"));

        ImageShareActivity share = Robolectric.buildActivity(ImageShareActivity.class, open).setup().get();
        waitFor(() -> saved("1").exists());
        // The saved bytes must equal the server's data file exactly.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/upload/image/bday/gifs/bday2.gif").toPath()),
                Files.readAllBytes(saved("1").toPath()));
        // WhatsApp is not installed here: the share still goes to a chooser aimed at it.
        share.findViewById(R.id.whats_btn).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent is aimed at the com.whatsapp package and carries the gif type.
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("image/gif", send.getType());
        // Leaving the share screen deletes the downloaded gif.
        share.onBackPressed();
        assertFalse(saved("1").exists());
    }

    @Test
    public void aFailedListShowsTheToast() throws Exception {
        // Nothing listens on port 1, so the list request fails and the error toast shows.
        AppConstants.serverUrl = "http://127.0.0.1:1";
        Robolectric.buildActivity(BirthdayGiftActivity.class).setup();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Something went wrong...Please try later!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedDownloadSavesNothing() throws Exception {
        // none.gif does not exist on the server, so the download fails.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ImageShareActivity.class)
                .putExtra("img", AppConstants.serverUrl + "/upload/image/bday/gifs/none.gif").putExtra("pos", "0");
        Robolectric.buildActivity(ImageShareActivity.class, open).setup();
        // Waits the full five seconds, so a late download would have had time to write before the
        // check.
        waitFor(() -> false);
        assertFalse(saved("0").exists());
    }
}
