package app.stickers.ui;

import com.dorririx.namemaker.sticker.StickerActivity;

import h.g.b.b.a.t;

/**
 * The constructor ignores its argument and the callback does nothing.
 */
public class FullScreenAdListener extends t.a {

    public FullScreenAdListener(StickerActivity fragment) {
    }

    @Override
    public void a() {

    }
}
