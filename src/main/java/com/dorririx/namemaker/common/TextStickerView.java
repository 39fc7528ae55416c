/*
 * A draggable sticker whose main view is a TextView, created the first time the superclass asks
 * for it and reused after that.
 */
package com.dorririx.namemaker.common;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.stickers.ui.DraggableStickerView;

/**
 * A draggable sticker whose main view is a text.
 */
public class TextStickerView extends DraggableStickerView {
    // No initializer: getMainView runs inside the super constructor, before field initializers.
    private TextView textView;

    public TextStickerView(Context context) {
        super(context);
    }

    @Override
    public View getMainView() {
        // The null check makes the view exist once, whichever caller reaches it first.
        if (textView == null) {
            textView = new TextView(getContext());
        }
        return textView;
    }
}
