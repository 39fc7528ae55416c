/*
 * Builds content URIs for every sticker of a pack off the main thread, then opens a share chooser
 * with them. doInBackground maps each sticker's file name to a StickerContentProvider URI under
 * the pack identifier. onPostExecute runs on the main thread and sends all the URIs in one
 * ACTION_SEND_MULTIPLE intent.
 */
package app.stickers.core.tasks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.dorririx.namemaker.sticker.Sticker;
import com.dorririx.namemaker.sticker.StickerContentProvider;
import com.dorririx.namemaker.sticker.StickerPack;

import java.util.ArrayList;

/**
 * Shares the pack's sticker files, served by StickerContentProvider, through the system chooser.
 */
public class StickerPackExportTask extends AsyncTask<Void, Void, ArrayList<Uri>> {
    public final Activity activity;
    public final StickerPack pack;

    public StickerPackExportTask(Activity activity, StickerPack pack) {
        this.activity = activity;
        this.pack = pack;
    }

    @Override
    public ArrayList<Uri> doInBackground(Void... voids) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (Sticker sticker : pack.stickers) {
            // Only the last path segment of the sticker's image URI is kept, so two stickers with
            // the same file name map to the same URI.
            uris.add(StickerContentProvider.fileUri(pack.identifier, sticker.imageUri.getLastPathSegment()));
        }
        return uris;
    }

    @Override
    public void onPostExecute(ArrayList<Uri> uris) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, pack.name);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // The read grant lets the receiving app open the provider URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share sticker pack"));
    }
}
