/*
 * Static fields that screens set and read to pass URLs, selections and bitmaps to each other, plus
 * two helpers for the players. Any screen may overwrite these fields, and their values do not
 * survive a process restart.
 */
package app.data;

import android.graphics.Bitmap;

import com.dorririx.namemaker.R;

/**
 * Values that the screens hand to each other through statics, and the time formatter of the
 * players. The setting serverUrl holds the address that every content host is read from,
 * songSiteUrl that of the song site.
 */
public class AppConstants {
    /** Base address of the content server (no trailing slash); tests and the start point it here. */
    public static String serverUrl = "http://127.0.0.1:8080";
    /** Base address of the song site that makes a song for a name; tests and the start point it at the content server. */
    public static String songSiteUrl = "https://www.1happybirthday.com";

    public static String nameCakeUrl;
    public static String nameCakeGifUrl;
    public static String nameCakeUploadUrl;
    public static String selectedData;
    public static String imageUrl;
    public static String gifUrl;
    public static String collectionUrl;
    public static String currentSongPath;
    public static String defaultText = "Happy Birthday";
    /**
     * Parallel to wishImageIds: title i goes with entry i there, twelve entries each, so both
     * arrays must change together.
     */
    public static String[] wishTitles = {"Friend", "Brother", "Sister", "Mother", "Father", "Husband",
            "Wife", "Love", "Son", "Daughter", "Cake", "Kids"};
    public static int[] wishImageIds = {R.drawable.wish_1, R.drawable.wish_2, R.drawable.wish_3, R.drawable.wish_4,
            R.drawable.wish_5, R.drawable.wish_6, R.drawable.wish_7, R.drawable.wish_8, R.drawable.wish_9,
            R.drawable.wish_10, R.drawable.wish_11, R.drawable.wish_12};
    /**
     * Opaque ARGB colours, each with alpha 0xFF.
     */
    public static int[] colors = {0xFF000000, 0xFFFFFFFF, 0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047,
            0xFF00ACC1, 0xFF1E88E5, 0xFF8E24AA, 0xFFD81B60, 0xFF6D4C41, 0xFF757575};

    public static Bitmap photoBitmap;
    public static Bitmap shareBitmap;
    public static Bitmap textBitmap;

    /** Milliseconds as [h:]m:ss. */
    public String formatTime(long millis) {
        // For example, 65,000 ms gives 0 h, 1 min and 5 s, so "1:05". Minutes are not padded, so
        // 3,725,000 ms gives "1:2:05".
        long hours = millis / 3600000;
        long minutes = millis % 3600000 / 60000;
        long seconds = millis % 60000 / 1000;
        String time = hours > 0 ? hours + ":" : "";
        return time + minutes + ":" + (seconds < 10 ? "0" : "") + seconds;
    }

    /** How far position is through total, in percent. */
    public int calculateProgress(long position, long total) {
        // A total of zero or less returns 0 instead of dividing. For example, 30,000 of 120,000
        // gives 25, and integer division truncates 999 of 1,000 to 99.
        return total <= 0 ? 0 : (int) (position * 100 / total);
    }
}
