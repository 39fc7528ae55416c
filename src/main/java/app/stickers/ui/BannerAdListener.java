package app.stickers.ui;

import com.dorririx.namemaker.sticker.StickerActivity;

/**
 * The constructor ignores its argument and the callback does nothing.
 */
public class BannerAdListener extends h.g.b.b.a.c_2 {

    public BannerAdListener(StickerActivity activity) {
    }

    @Override
    public void s(int i) {
    }
}
