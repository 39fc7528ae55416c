/*
 * Video lifecycle callbacks built from a sticker activity; reaching the end of the video triggers
 * no action.
 */
package app.stickers.ui;

import com.dorririx.namemaker.sticker.StickerActivity;

import com.google.android.gms.ads.VideoController;

public class FullScreenAdListener extends VideoController.VideoLifecycleCallbacks {

    public FullScreenAdListener(StickerActivity activity) {
    }

    @Override
    public void onVideoEnd() {

    }
}
