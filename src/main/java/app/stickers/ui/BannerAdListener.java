/*
 * Receives banner ad callbacks for a sticker activity; a failed ad load triggers no action.
 */
package app.stickers.ui;

import com.google.android.gms.ads.AdListener;

import com.dorririx.namemaker.sticker.StickerActivity;

public class BannerAdListener extends AdListener {

    public BannerAdListener(StickerActivity activity) {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
