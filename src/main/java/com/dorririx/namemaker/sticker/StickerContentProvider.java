/*
 * Serves sticker packs from StickerPackCache to another app through content URIs. query returns
 * metadata rows for every pack or for one identifier, and the sticker file list of one pack.
 * openFile opens a single tray icon or sticker image read-only. Both entry points first load the
 * cache from storage when it holds no packs, so the provider answers even if it is asked before
 * any screen has filled the cache. insert, delete and update change nothing.
 */
package com.dorririx.namemaker.sticker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.stickers.ui.StickerPackCache;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets WhatsApp read the packs (authority com.dorririx.namemaker.sticker): metadata,
 * metadata/identifier, stickers/identifier and stickers_asset/identifier/file name.
 */
public class StickerContentProvider extends ContentProvider {
    /**
     * The same authority that fileUri builds into asset URIs and that getType puts into the
     * directory MIME type.
     */
    public static final String AUTHORITY = "com.dorririx.namemaker.sticker";

    public static Uri fileUri(String identifier, String fileName) {
        return new Uri.Builder().scheme("content").authority(AUTHORITY)
                .appendPath("stickers_asset").appendPath(identifier).appendPath(fileName).build();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (StickerPackCache.packs.isEmpty()) {
            StickerPackCache.loadPacks(getContext());
        }
        List<String> segments = uri.getPathSegments();
        // A stickers/identifier URI lists one pack's stickers; any other first segment falls
        // through to the pack metadata rows below.
        if (segments.get(0).equals("stickers")) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
            for (Sticker sticker : StickerPackCache.findPack(segments.get(1)).stickers) {
                // Only the last path segment of each image is exposed, which is the same name
                // openFile later matches against.
                cursor.addRow(new Object[]{sticker.imageUri.getLastPathSegment(), ""});
            }
            return cursor;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_pack_identifier", "sticker_pack_name",
                "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link", "ios_app_download_link",
                "sticker_pack_publisher_email", "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website",
                "sticker_pack_license_agreement_website", "image_data_version", "whatsapp_will_not_cache_stickers",
                "animated_sticker_pack"});
        for (StickerPack pack : StickerPackCache.packs) {
            // A one-segment URI such as metadata returns every pack; metadata/identifier keeps
            // only the pack whose identifier equals segment 1, so an unknown identifier gives an
            // empty cursor.
            if (segments.size() == 1 || pack.identifier.equals(segments.get(1))) {
                cursor.addRow(new Object[]{pack.identifier, pack.name, pack.publisher, pack.trayImageUri.getLastPathSegment(),
                        "", "", pack.email, pack.website, pack.privacyPolicy, "", "1", 0, 0});
            }
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        if (StickerPackCache.packs.isEmpty()) {
            StickerPackCache.loadPacks(getContext());
        }
        StickerPack pack = StickerPackCache.findPack(segments.get(1));
        List<Uri> files = new ArrayList<>();
        files.add(pack.trayImageUri);
        for (Sticker sticker : pack.stickers) {
            files.add(sticker.imageUri);
        }
        // Only the pack's own tray icon and sticker files are served.
        for (Uri file : files) {
            // Matching is by file name alone: stickers_asset/id/x.webp opens the first file of
            // pack id, tray icon first, whose last segment is x.webp; when nothing matches, the
            // FileNotFoundException below is thrown.
            if (file.getLastPathSegment().equals(segments.get(2))) {
                return ParcelFileDescriptor.open(new File(file.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
            }
        }
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public String getType(Uri uri) {
        // Asset URIs report image/webp; every other URI is typed as a directory of rows under this
        // authority.
        return uri.getPathSegments().get(0).equals("stickers_asset") ? "image/webp" : "vnd.android.cursor.dir/" + AUTHORITY;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
