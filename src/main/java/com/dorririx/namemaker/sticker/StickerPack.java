/*
 * Holds one pack's metadata and its ordered list of stickers, and turns a picked image into a
 * stored sticker file. addSticker decodes the image behind a content URI and writes it with
 * saveImage into a folder named after the identifier under the app's files directory. It then
 * appends the new Sticker and asks StickerPackCache to persist the list.
 */
package com.dorririx.namemaker.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.stickers.ui.StickerPackCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A WhatsApp sticker pack. Its tray icon and stickers are files in getFilesDir()/identifier; the
 * list of packs is saved by StickerPackCache.
 */
public class StickerPack {
    public String identifier;
    public String name;
    public String publisher;
    public Uri trayImageUri;
    public String website;
    public String email;
    public String privacyPolicy;
    public List<Sticker> stickers = new ArrayList<>();

    public StickerPack(String identifier, String name, String publisher, Uri trayImageUri) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageUri = trayImageUri;
    }

    /**
     * Stores the image as a 512 x 512 WebP sticker of this pack and saves the pack list.
     */
    public void addSticker(Uri uri, Context context) {
        // A random UUID file name keeps stickers of the same pack from overwriting each other.
        File file = new File(new File(context.getFilesDir(), identifier), UUID.randomUUID() + ".webp");
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            saveImage(BitmapFactory.decodeStream(in), 512, Bitmap.CompressFormat.WEBP, file);
        } catch (IOException e) {
            e.printStackTrace();
            // On a read or write failure the sticker is not added and the pack list is not saved.
            return;
        }
        stickers.add(new Sticker(Uri.fromFile(file)));
        StickerPackCache.savePacks(context);
    }

    /**
     * Writes the bitmap scaled to size x size into file, making its folder.
     */
    public static void saveImage(Bitmap bitmap, int size, Bitmap.CompressFormat format, File file) throws IOException {
        // Creates the pack folder on first use; a folder that already exists is left as it is.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Scaling ignores aspect ratio, so a 1024 x 768 image is stretched to 512 x 512 when
            // size is 512; 80 is the quality passed to compress.
            Bitmap.createScaledBitmap(bitmap, size, size, true).compress(format, 80, out);
        }
    }
}
