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
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static RecyclerView shown(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void ownQuotePictureIsSavedWithItsColour() {
        AddQuitoesActivity add = Robolectric.buildActivity(AddQuitoesActivity.class).setup().get();
        add.findViewById(R.id.Imgsave).performClick();
        assertNull(shadowOf(add).getNextStartedActivity());
        ((EditText) add.findViewById(R.id.Edtquotes)).setText("Happy birthday Anna");
        add.findViewById(R.id.ImgColor).performClick();
        shown(add.findViewById(R.id.Rvcolorlist)).getChildAt(2).performClick();
        assertEquals(AppConstants.colors[2], ((ColorDrawable) add.canvasLayout.getBackground()).getColor());
        add.findViewById(R.id.imgsticker).performClick();
        shown(add.findViewById(R.id.Rvsticker)).getChildAt(0).performClick();
        assertEquals(1, add.views.size());
        add.findViewById(R.id.Imgsave).performClick();
        assertEquals(ShareImageActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(AppConstants.shareBitmap);
    }
}
