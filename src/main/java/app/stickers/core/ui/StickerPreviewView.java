/*
 * Makes a view that carries a generated sticker picture together with a solid black mask of the
 * given image size and a random file name. The constructor does all the work, and the fields are
 * public so other code reads them directly.
 */
package app.stickers.core.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import java.util.UUID;

/**
 * Holds one generated sticker picture, fitted to the sticker area, with a mask of the part that
 * is kept (all of it) and the unique file name it is saved under.
 */
public class StickerPreviewView extends View {
    public Context context;
    public Bitmap imageBitmap;
    public Bitmap maskBitmap;
    public String fileName;

    public StickerPreviewView(Context context, Bitmap imageBitmap, int imageWidth, int imageHeight, int screenWidth, int areaHeight) {
        super(context);
        this.context = context;
        this.imageBitmap = imageBitmap;
        // The mask takes the imageWidth and imageHeight arguments rather than the bitmap's own
        // size, so a 300 x 200 request gives a 300 x 200 mask whatever imageBitmap measures.
        maskBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        maskBitmap.eraseColor(Color.BLACK);
        // A random UUID's text plus ".png" gives a 40-character name that differs for every
        // instance.
        fileName = UUID.randomUUID() + ".png";
    }
}
