package app.birthday.core.data;

import com.dorririx.namemaker.sticker.StickerPack;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The type of the saved pack list, for Gson.
 */
public class StickerPackListType extends TypeToken<ArrayList<StickerPack>> {
}
