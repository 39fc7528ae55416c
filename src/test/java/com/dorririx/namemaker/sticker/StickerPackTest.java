/*
 * Covers the birthday sticker packs: naming a pack and picking its icon in StickerActivity, then
 * generating thirty stickers in StickerPackDetailsActivity once the storage permission is
 * answered. It also checks adding a pack through an ENABLE_STICKER_PACK intent, the content
 * provider that serves packs, sharing and deleting. Packs live in the static
 * StickerPackCache.packs list, which setUp empties and readBack() reloads from storage to show
 * what a new process would see. setUp also makes AsyncTask work run inline, so generation ends
 * before the call that started it returns. The pack() helper builds pack "p1" directly, letting
 * most tests skip the creation dialogs.
 */
package com.dorririx.namemaker.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.namemaker.R;

import app.stickers.ui.StickerPackAdapter;
import app.stickers.ui.StickerPackCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerPackTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // A fresh list per test, since the cache is static and would otherwise carry packs over
        // from an earlier test.
        StickerPackCache.packs = new ArrayList<>();
        // Runs AsyncTask work on the calling thread; a test that must stop generation swaps in an
        // executor that drops the task.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private Uri image(String name) throws IOException {
        // A 200 x 200 magenta PNG in the cache folder, returned as a file URI like one a picker
        // would give.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** A saved pack with the given number of stickers, as StickerActivity and addSticker make it. */
    private StickerPack pack(int stickers) throws IOException {
        // The tray icon is stored in a "p1" folder under files through saveImage with size 96 as
        // PNG. The pack is named Anna with publisher BSWN.
        File tray = new File(new File(context.getFilesDir(), "p1"), "tray.png");
        StickerPack.saveImage(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), 96, Bitmap.CompressFormat.PNG, tray);
        StickerPack pack = new StickerPack("p1", "Anna", "BSWN", Uri.fromFile(tray));
        // Registered in the cache, where details() and the screens find it by its id "p1".
        StickerPackCache.packs.add(pack);
        for (int i = 0; i < stickers; i++) {
            pack.addSticker(image("s" + i + ".png"), context);
        }
        return pack;
    }

    private StickerPackDetailsActivity details() {
        // The details screen looks the pack up by the "sticker_pack" extra.
        Intent intent = new Intent(context, StickerPackDetailsActivity.class).putExtra("sticker_pack", "p1");
        return Robolectric.buildActivity(StickerPackDetailsActivity.class, intent).setup().get();
    }

    /**
     * A depth-first search that checks the view itself before its children and returns the first
     * match, or null when the tree holds none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void typeName(Activity activity, String name) {
        // The create_pack button opens a dialog. The name goes into the dialog's first EditText,
        // then its first Button, found depth-first in the decor view, is clicked.
        activity.findViewById(R.id.create_pack).performClick();
        View dialogView = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        find(dialogView, EditText.class).setText(name);
        find(dialogView, Button.class).performClick();
    }

    @Test
    public void namePlusIconMakesAPackOfThirtyBirthdayStickers() throws IOException {
        StickerActivity activity = Robolectric.buildActivity(StickerActivity.class).setup().get();
        typeName(activity, "Anna");
        // After the name is accepted, a second dialog is the latest one; its positive button leads
        // to the image picker, wrapped in a chooser.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // Returning an image URI as the picker result creates the pack and opens its details
        // screen, whose intent names the new pack.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(image("icon.png")));
        Intent open = shadowOf(activity).getNextStartedActivity();
        StickerPack pack = StickerPackCache.findPack(open.getStringExtra("sticker_pack"));
        assertEquals("Anna", pack.name);
        assertTrue(new File(pack.trayImageUri.getPath()).exists());

        StickerPackDetailsActivity details = Robolectric.buildActivity(StickerPackDetailsActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Generation waits for the answer to the storage permission request.
        assertTrue(pack.stickers.isEmpty());
        // Robolectric records the permission request but does not answer it, so the test grants it
        // and calls onRequestPermissionsResult itself.
        ShadowActivity.PermissionsRequest request = shadowOf(details).getLastRequestedPermission();
        shadowOf((Application) context).grantPermissions(request.requestedPermissions);
        details.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // Generation yields 30 stickers, the last of which has a non-empty file; the screen then
        // finishes and starts itself again.
        assertEquals(30, pack.stickers.size());
        assertTrue(new File(pack.stickers.get(29).imageUri.getPath()).length() > 0);
        assertTrue(details.isFinishing());
        assertEquals(StickerPackDetailsActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // The pack list is kept: a new process reads it back.
        assertEquals(30, readBack().get(0).stickers.size());
    }

    @Test
    public void aStickerThatCannotBeWrittenStopsGenerationWithAMessage() throws IOException {
        // An empty pack, so any sticker that appeared would have come from generation.
        StickerPack pack = pack(0);
        shadowOf((Application) context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // A file where the output folder goes: the sticker image cannot be written.
        assertTrue(new File(downloads, "BackgroundRemover").createNewFile());
        StickerPackDetailsActivity details = details();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pack.stickers.isEmpty());
        // The failure leaves the screen open with a toast instead of relaunching it.
        assertFalse(details.isFinishing());
        assertEquals("Could not create the birthday stickers", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyNameIsRefused() {
        StickerActivity activity = Robolectric.buildActivity(StickerActivity.class).setup().get();
        // An empty name keeps the dialog open and puts an error on the field.
        typeName(activity, "");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("name is required!", find(dialog.getWindow().getDecorView(), EditText.class).getError().toString());
    }

    private static StickerPackAdapter.StickerViewHolder firstSticker(StickerPackDetailsActivity details) {
        // Lets the sticker list lay out so the holder at position 0 exists;
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = details.findViewById(R.id.sticker_list);
        return (StickerPackAdapter.StickerViewHolder) list.findViewHolderForAdapterPosition(0);
    }

    private static void assertEnablePackIntent(Intent intent) {
        // The extras every add request must carry: the pack id, the app's sticker provider
        // authority and the pack name.
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", intent.getAction());
        assertEquals("p1", intent.getStringExtra("sticker_pack_id"));
        assertEquals("com.dorririx.namemaker.sticker", intent.getStringExtra("sticker_pack_authority"));
        assertEquals("Anna", intent.getStringExtra("sticker_pack_name"));
    }

    @Test
    public void addToWhatsAppAsksWhatsAppToEnableThePack() throws IOException {
        pack(3);
        StickerPackDetailsActivity details = details();
        details.findViewById(R.id.add_to_whatsapp_button).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(details).getNextStartedActivityForResult();
        // Request code 200 is the one the add flow uses when it starts the request for a result.
        assertEquals(200, sent.requestCode);
        assertEnablePackIntent(sent.intent);

        // Tapping a sticker and confirming adds the whole pack the same way.
        firstSticker(details).previewView.performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btndelete).performClick();
        assertEnablePackIntent(shadowOf(details).getNextStartedActivityForResult().intent);
    }

    @Test
    public void withoutWhatsAppAddingShowsAnError() throws IOException {
        pack(3);
        StickerPackDetailsActivity details = details();
        shadowOf(Looper.getMainLooper()).idle();
        // checkActivities(true) makes startActivity fail when no installed activity handles the
        // intent, as with no com.whatsapp package. The button is still visible, and the failure
        // shows the error toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(View.VISIBLE, details.findViewById(R.id.add_to_whatsapp_button).getVisibility());
        details.findViewById(R.id.add_to_whatsapp_button).performClick();
        assertEquals(context.getString(R.string.error_adding_sticker_pack), ShadowToast.getTextOfLatestToast());
    }

    /** WhatsApp's answer to "is this pack added?". */
    public static class Whitelist extends ContentProvider {
        /**
         * Nothing to set up; returning true marks the provider as loaded.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // One row with one column, "result": 1 when the identifier query parameter is "p1",
            // otherwise 0.
            MatrixCursor cursor = new MatrixCursor(new String[]{"result"});
            cursor.addRow(new Object[]{"p1".equals(uri.getQueryParameter("identifier")) ? 1 : 0});
            return cursor;
        }
        /**
         * The provider is only ever queried, so the write and type methods return nothing useful.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void aPackTheOneInstalledWhatsAppHasShowsAlreadyAdded() throws IOException {
        pack(3);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        // Installing a package named com.whatsapp and registering the check provider under its
        // authority makes the pack count as already added. The add button is therefore gone and
        // the already-added text is shown.
        shadowOf(context.getPackageManager()).installPackage(info);
        ShadowContentResolver.registerProviderInternal("com.whatsapp.provider.sticker_whitelist_check", new Whitelist());
        StickerPackDetailsActivity details = details();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, details.findViewById(R.id.add_to_whatsapp_button).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.already_added_text).getVisibility());
    }

    @Test
    public void whatsAppReadsThePackFromTheProvider() throws IOException {
        StickerPack pack = pack(3);
        // Attaches the app's sticker provider to its authority and creates it, so the resolver
        // reaches it as a reading app would.
        Robolectric.setupContentProvider(StickerContentProvider.class, "com.dorririx.namemaker.sticker");
        ContentResolver resolver = context.getContentResolver();
        Uri base = Uri.parse("content://com.dorririx.namemaker.sticker");
        // metadata/<id> returns one row naming the pack and giving the tray file's last path
        // segment as the icon.
        try (Cursor metadata = resolver.query(Uri.withAppendedPath(base, "metadata/p1"), null, null, null, null)) {
            assertTrue(metadata.moveToFirst());
            assertEquals("Anna", metadata.getString(metadata.getColumnIndexOrThrow("sticker_pack_name")));
            assertEquals("tray.png", metadata.getString(metadata.getColumnIndexOrThrow("sticker_pack_icon")));
        }
        // stickers/<id> returns one row per sticker.
        try (Cursor stickers = resolver.query(Uri.withAppendedPath(base, "stickers/p1"), null, null, null, null)) {
            assertEquals(3, stickers.getCount());
        }
        // fileUri builds the provider URI from the pack id and the sticker file name; the stream
        // must hold exactly as many bytes as the file on disk.
        try (InputStream in = resolver.openInputStream(StickerContentProvider.fileUri("p1", pack.stickers.get(0).imageUri.getLastPathSegment()))) {
            assertEquals(new File(pack.stickers.get(0).imageUri.getPath()).length(), in.readAllBytes().length);
        }
    }

    @Test
    public void sharingAPackSendsItsStickers() throws IOException {
        pack(3);
        StickerPackDetailsActivity details = details();
        // Sharing sends all three stickers in one ACTION_SEND_MULTIPLE, each as a URI of the
        // sticker provider rather than a file URI.
        details.findViewById(R.id.share_pack_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(details).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(3, uris.size());
        assertEquals("com.dorririx.namemaker.sticker", uris.get(0).getAuthority());
    }

    @Test
    public void deletingAPackRemovesIt() throws IOException {
        pack(3);
        StickerPackDetailsActivity details = details();
        // The delete confirmation is an androidx.appcompat AlertDialog, not an
        // android.app.AlertDialog, so ShadowAlertDialog.getLatestAlertDialog cannot return it and
        // ShadowDialog is used. Confirming finishes the screen and removes the pack from storage
        // too.
        details.findViewById(R.id.delete_pack_button).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(details.isFinishing());
        assertEquals("Sticker Pack deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(readBack().isEmpty());
    }

    /** The pack list as the next start reads it from the preference. */
    private ArrayList<StickerPack> readBack() {
        // Empties the static list first, so whatever loadPacks puts in it comes only from storage.
        StickerPackCache.packs = new ArrayList<>();
        StickerPackCache.loadPacks(context);
        return StickerPackCache.packs;
    }

    @Test
    public void deletingTheLastStickerEmptiesThePackAndReopensIt() throws IOException {
        StickerPack pack = pack(1);
        File file = new File(pack.stickers.get(0).imageUri.getPath());
        // Stickers are not generated here: the pack keeps its one sticker until it is deleted.
        ShadowPausedAsyncTask.overrideExecutor(runnable -> { });
        StickerPackDetailsActivity details = details();
        // The close button on a sticker asks for confirmation. btndelete confirms it, the image
        // file is deleted, and the screen relaunches itself for "p1".
        firstSticker(details).closeButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btndelete).performClick();
        assertFalse(file.exists());
        assertTrue(details.isFinishing());
        assertEquals("p1", shadowOf(details).getNextStartedActivity().getStringExtra("sticker_pack"));
        // The stored pack remains, now with no stickers.
        assertTrue(readBack().get(0).stickers.isEmpty());
    }
}
