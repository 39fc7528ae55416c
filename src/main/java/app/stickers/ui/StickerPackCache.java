/*
 * Keeps the sticker pack list in static fields shared by every caller, and persists it as JSON
 * under "stickerbook" in the private "StickerMaker" preferences. loadPacks and savePacks both
 * build Gson with the same Uri adapter so their formats match. findPack searches by identifier and
 * loads first when the list is empty, using the context stored by an earlier loadPacks call.
 */
package app.stickers.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import app.birthday.core.data.StickerPackListType;
import app.birthday.core.data.UriTypeAdapter;

import com.dorririx.namemaker.sticker.StickerPack;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class StickerPackCache {
    public static Context context;
    public static ArrayList<StickerPack> packs;
    static {
        // This runs at class load while packs is still null, so it starts the cache as an empty
        // list rather than null.
        packs = StickerPackCache.packs == null ? new ArrayList<>() : StickerPackCache.packs;
    }

    public static StickerPack findPack(String identifier) {
        // An empty list triggers a reload on every lookup, including when the stored data itself
        // holds no packs.
        if(packs.isEmpty()) {
            loadPacks(context);
        }
        for (StickerPack pack : packs) {
            // This is a linear search that returns the first match, or null if no pack has the
            // identifier.
            if(pack.identifier.equals(identifier)) {
                return pack;
            }
        }
        return null;
    }

    public static void loadPacks(Context context) {
        StickerPackCache.context = context;

        SharedPreferences settings =
                context.getSharedPreferences("StickerMaker", Context.MODE_PRIVATE);

        String jsonData = settings.getString("stickerbook", "");
        Type arrayListType = new StickerPackListType().getType();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Uri.class, new UriTypeAdapter());
        ArrayList<StickerPack> loadedPacks = gsonBuilder.create().fromJson(jsonData, arrayListType);
        // Gson returns null for the empty default string, and an empty stored array is skipped as
        // well, so in both cases the in-memory list is kept.
        if(loadedPacks != null) {
            if(loadedPacks.size() != 0) {
                packs = loadedPacks;
            }
        }
    }

    /**
     * Writes the pack list to the "stickerbook" preference that loadPacks reads.
     */
    public static void savePacks(Context context) {
        Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriTypeAdapter()).create();
        context.getSharedPreferences("StickerMaker", Context.MODE_PRIVATE).edit()
                .putString("stickerbook", gson.toJson(packs)).apply();
    }
}
