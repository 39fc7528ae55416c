/*
 * Follows the wishes, quotes, own-quote and name-styler screens through their clicks, reading
 * lists from the ContentServer. It checks the intents each screen starts and the static
 * AppConstants fields it fills: nameCakeUrl for the chosen picture, selectedData for a picked
 * quote, and textBitmap and shareBitmap for made pictures. The @Before method points serverUrl at
 * the server and clears those statics so each test starts from nothing. Lists are measured and
 * laid out with shown before their children are read, because without a layout pass they have no
 * child views to click. Two tests point at a dead port or an empty quote file to check the error
 * and empty paths.
 */
package com.dorririx.namemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.namemaker.R;

import app.data.AppConstants;
import contentserver.ContentServer;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Wishes (C1), English and Hindi quotes (C2, C3), own quote picture (C4), name styler (C5). */
@RunWith(RobolectricTestRunner.class)
public class QuotesAndWishesTest {

    @Before
    public void server() throws Exception {
        AppConstants.serverUrl = ContentServer.url();
        AppConstants.selectedData = null;
        AppConstants.shareBitmap = null;
        AppConstants.textBitmap = null;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds with a 10 ms sleep, about five seconds; the looper is idled first so
        // posted work runs before each check, and the final assertion fails the test if done never
        // holds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static RecyclerView shown(RecyclerView list) {
        // Exact specs of 480 by 2000 px give room for several rows; layout then creates the
        // visible children that getChildAt returns.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void wishCategoryOpensServerImagesAndThePickedOneInTheNameEditor() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.wisges_btn).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        BirthWishesImageActivity wishes = Robolectric.buildActivity(BirthWishesImageActivity.class, open).setup().get();
        GridView grid = wishes.findViewById(R.id.grid_view);
        // Twelve wish categories; performItemClick picks position 10 with id 10 and no view.
        assertEquals(12, grid.getAdapter().getCount());
        grid.performItemClick(null, 10, 10);
        Intent next = shadowOf(wishes).getNextStartedActivity();
        assertEquals(SelectQuitoesImageActivity.class.getName(), next.getComponent().getClassName());

        SelectQuitoesImageActivity images = Robolectric.buildActivity(SelectQuitoesImageActivity.class, next).setup().get();
        await(() -> images.imageAdapter != null);
        assertEquals("[w1.jpg, w2.jpg]", images.imageNames.toString());
        assertFalse(images.progressDialog.isShowing());
        shown(images.gridView).getChildAt(1).performClick();
        Intent edit = shadowOf(images).getNextStartedActivity();
        // The expected URL keeps the file name as it is and writes the spaces in the folder name
        // as %20, unlike the cake URLs that rewrite the name.
        assertEquals(AppConstants.serverUrl + "/upload/birthday%20quorts%20image/w2.jpg", AppConstants.nameCakeUrl);

        NameOfCakeEditActivity editor = Robolectric.buildActivity(NameOfCakeEditActivity.class, edit).setup().get();
        await(() -> editor.adapter != null && editor.imageView.getDrawable() != null);
        assertEquals("[w1.jpg, w2.jpg]", editor.itemNames.toString());
        editor.findViewById(R.id.save_btn).performClick();
        Intent share = shadowOf(editor).getNextStartedActivity();
        // Called before the share screen is built, since that screen writes imageFile during setup
        // and the test checks that the file is not empty.
        ShareImageActivityTest.useDeviceStorage();
        // The share screen is built from the editor's save intent and must have written a
        // non-empty file.
        assertTrue(Robolectric.buildActivity(ShareImageActivity.class, share).setup().get().imageFile.length() > 0);
    }

    @Test
    public void englishQuoteGoesOnAPickedBackground() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.quito).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        QuitoActivity quotes = Robolectric.buildActivity(QuitoActivity.class, open).setup().get();
        RecyclerView list = quotes.findViewById(R.id.Rvquotes);
        await(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());
        shown(list).getChildAt(0).findViewById(R.id.share_btn).performClick();
        // The share button starts a chooser; the send intent it wraps is in EXTRA_INTENT.
        Intent share = shadowOf(quotes).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Happy birthday! May all your wishes come true.", share.getStringExtra(Intent.EXTRA_TEXT));

        // The row's edit button opens the background list for the same quote, which later reaches
        // the styler as its "text" extra.
        list.getChildAt(0).findViewById(R.id.edit_text).performClick();
        Intent next = shadowOf(quotes).getNextStartedActivity();
        SelectQuitoesImageActivity backgrounds = Robolectric.buildActivity(SelectQuitoesImageActivity.class, next).setup().get();
        await(() -> backgrounds.imageAdapter != null);
        assertEquals("[Quotes_51.png]", backgrounds.imageNames.toString());
        shown(backgrounds.gridView).getChildAt(0).performClick();
        Intent styler = shadowOf(backgrounds).getNextStartedActivity();
        assertEquals(QuitoTextSetActivity.class.getName(), styler.getComponent().getClassName());
        assertEquals("Happy birthday! May all your wishes come true.", styler.getStringExtra("text"));
        // Here the URL rewrites the name: Quotes_51.png becomes Quotes_51_png.png under
        // /upload/birthday_text_background_images.
        assertEquals(AppConstants.serverUrl + "/upload/birthday_text_background_images/Quotes_51_png.png", AppConstants.nameCakeUrl);
    }

    @Test
    public void hindiQuoteIsBuiltInAndPickedWithoutARequest() {
        // Built with no waiting: the Hindi list comes from hindiQuotes in the activity, so no
        // request is made and no looper idling is needed.
        QuitoActivity quotes = Robolectric.buildActivity(QuitoActivity.class).setup().get();
        quotes.findViewById(R.id.Tvhindi).performClick();
        RecyclerView list = shown(quotes.findViewById(R.id.Rvquotes));
        assertEquals(26, list.getAdapter().getItemCount());
        list.getChildAt(1).findViewById(R.id.edit_text).performClick();
        Intent next = shadowOf(quotes).getNextStartedActivity();
        // The extra's key is "nmae", as the activity writes it.
        assertEquals("cake", next.getStringExtra("nmae"));
        assertEquals(quotes.hindiQuotes[1], AppConstants.selectedData);
    }

    @Test
    public void ownQuotePictureIsSavedWithItsColour() {
        AddQuitoesActivity add = Robolectric.buildActivity(AddQuitoesActivity.class).setup().get();
        add.findViewById(R.id.Imgsave).performClick();
        // Saving with no text starts nothing.
        assertNull(shadowOf(add).getNextStartedActivity());
        ((EditText) add.findViewById(R.id.Edtquotes)).setText("Happy birthday Anna");
        add.findViewById(R.id.ImgColor).performClick();
        shown(add.findViewById(R.id.Rvcolorlist)).getChildAt(2).performClick();
        // Row 2 of the colour list sets the canvas background to AppConstants.colors[2].
        assertEquals(AppConstants.colors[2], ((ColorDrawable) add.canvasLayout.getBackground()).getColor());
        add.findViewById(R.id.Imgfont).performClick();
        add.findViewById(R.id.imgclose).performClick();
        assertEquals(View.GONE, add.fontPanel.getVisibility());
        add.findViewById(R.id.imgsticker).performClick();
        shown(add.findViewById(R.id.Rvsticker)).getChildAt(0).performClick();
        assertEquals(1, add.views.size());
        // With text entered, the same save button now starts the share screen.
        add.findViewById(R.id.Imgsave).performClick();
        assertEquals(ShareImageActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(AppConstants.shareBitmap);
    }

    @Test
    public void nameStylerShowsTheQuoteAndHandsItsPictureToTheNameEditor() {
        Intent intent = new Intent().putExtra("text", "Happy birthday Ravi");
        QuitoTextSetActivity styler = Robolectric.buildActivity(QuitoTextSetActivity.class, intent).setup().get();
        assertEquals("Happy birthday Ravi", styler.textView.getText().toString());
        assertEquals("Happy birthday Ravi", styler.textInput.getText().toString());
        styler.spacingSeekBar.setProgress(2);
        // Progress maps to letter spacing in tenths: progress 2 gives 0.2 em.
        assertEquals(0.2f, styler.textView.getLetterSpacing(), 0.001f);
        styler.findViewById(R.id.llTextColor).performClick();
        shown(styler.colorListView).getChildAt(2).performClick();
        assertEquals(AppConstants.colors[2], styler.textView.getCurrentTextColor());
        styler.findViewById(R.id.imgdone).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AppConstants.textBitmap);
        assertEquals(NameOfCakeEditActivity.class.getName(), shadowOf(styler).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedListRequestClosesTheDialogAndLeavesTheGridEmpty() throws Exception {
        // Port 9 on loopback, where the connection is expected to fail.
        AppConstants.serverUrl = "http://127.0.0.1:9";
        AppConstants.selectedData = "Happy birthday!";
        SelectQuitoesImageActivity backgrounds = Robolectric.buildActivity(SelectQuitoesImageActivity.class).setup().get();
        // The dialog must close on failure, or this wait times out.
        await(() -> !backgrounds.progressDialog.isShowing());
        assertNull(backgrounds.gridView.getAdapter());

        QuitoActivity quotes = Robolectric.buildActivity(QuitoActivity.class).setup().get();
        // The quote screen's own list request fails the same way; its dialog must close before the
        // toast is read.
        await(() -> !quotes.progressDialog.isShowing());
        assertEquals("Something went wrong...Please try later!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyQuoteListShowsNoRows() throws Exception {
        File root = Files.createTempDirectory("quotes").toFile();
        // An empty quote file, so the server answers with an empty list rather than an error.
        new File(root, "Birthday_quotes.txt").createNewFile();
        // Port 0 leaves the choice of port to the system, so the URL below reads back the port
        // actually bound.
        ContentServer empty = new ContentServer(root, 0);
        AppConstants.serverUrl = "http://127.0.0.1:" + empty.server.getAddress().getPort();
        QuitoActivity quotes = Robolectric.buildActivity(QuitoActivity.class).setup().get();
        RecyclerView list = quotes.findViewById(R.id.Rvquotes);
        await(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(quotes.progressDialog.isShowing());
        empty.server.stop(0);
    }
}
