package app.stickers.core.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

/**
 * Asks an installed WhatsApp (by package name) whether it has already added a pack of this app.
 */
public class WhatsAppInstallChecker {

    /**
     * True when that WhatsApp package is installed and its whitelist check answers 1 for the pack.
     */
    public static boolean isInstalled(Context context, String identifier, String whatsappPackageName) {
        try {
            context.getPackageManager().getPackageInfo(whatsappPackageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        Uri uri = new Uri.Builder().scheme("content").authority(whatsappPackageName + ".provider.sticker_whitelist_check")
                .appendPath("is_whitelisted")
                .appendQueryParameter("authority", "com.dorririx.namemaker.sticker")
                .appendQueryParameter("identifier", identifier).build();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            return cursor != null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1;
        }
    }
}
