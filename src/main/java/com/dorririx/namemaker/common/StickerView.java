/*
 * A draggable sticker whose main view is an ImageView created the first time the superclass asks
 * for it. setImageBitmap goes through getMainView, so it works even if the field has not been set
 * yet.
 */
package com.dorririx.namemaker.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.stickers.ui.DraggableStickerView;

/**
 * A draggable sticker whose main view is an image.
 */
public class StickerView extends DraggableStickerView {
    // No initializer: getMainView runs inside the super constructor, before field initializers.
    private ImageView imageView;

    public StickerView(Context context) {
        super(context);
    }

    @Override
    public View getMainView() {
        // Created once, so every later call returns the same view that the superclass placed.
        if (imageView == null) {
            imageView = new ImageView(getContext());
        }
        return imageView;
    }

    public void setImageBitmap(Bitmap bitmap) {
        ((ImageView) getMainView()).setImageBitmap(bitmap);
    }
}
