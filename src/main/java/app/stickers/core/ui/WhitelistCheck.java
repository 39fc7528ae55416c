/*
 * Answers whether a given WhatsApp package reports a sticker pack as added. It first checks that
 * the package is installed, then queries that package's whitelist content provider and reads its
 * "result" column.
 */
package app.stickers.core.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

/**
 * Asks an installed WhatsApp (by package name) whether it has already added a pack of this app.
 */
public class WhitelistCheck {

    /**
     * True when that WhatsApp package is installed and its whitelist check answers 1 for the pack.
     * A WhatsApp that is not installed has nothing to add, so it answers true while the other
     * WhatsApp is installed.
     */
    public static boolean isWhitelisted(Context context, String identifier, String whatsappPackageName) {
        if (!isPackageInstalled(context, whatsappPackageName)) {
            // Returns false only when neither WhatsApp package is installed.
            return isPackageInstalled(context, "com.whatsapp") || isPackageInstalled(context, "com.whatsapp.w4b");
        }
        // The provider authority is the package name with ".provider.sticker_whitelist_check"
        // appended, and the pack's identifier travels as a query parameter.
        Uri uri = new Uri.Builder().scheme("content").authority(whatsappPackageName + ".provider.sticker_whitelist_check")
                .appendPath("is_whitelisted")
                .appendQueryParameter("authority", "com.dorririx.namemaker.sticker")
                .appendQueryParameter("identifier", identifier).build();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            // A null cursor, an empty cursor or any result other than 1 gives false; a cursor with
            // no "result" column throws IllegalArgumentException.
            return cursor != null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1;
        }
    }

    private static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flags 0 requests no extra details, so this lookup serves only as an installed test.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
