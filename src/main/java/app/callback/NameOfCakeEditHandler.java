/*
 * Handler that sends the edited canvas to the share screen. On message 1124 it hides the frame
 * list and sticker layout, snapshots canvasLayout's drawing cache and opens ShareImageActivity.
 * Any other message code is ignored.
 */
package app.callback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dorririx.namemaker.activity.NameOfCakeEditActivity;
import com.dorririx.namemaker.activity.ShareImageActivity;

import app.data.AppConstants;

public class NameOfCakeEditHandler extends Handler {
    public final NameOfCakeEditActivity activity;

    @Override
    @SuppressLint("SetTextI18n")
    public void handleMessage(Message msg) {
        if (msg.what == 1124) {
            this.activity.frameList.setVisibility(View.GONE);
            this.activity.stickerLayout.setVisibility(View.GONE);
            // The cache must be enabled and built before getDrawingCache below, so that it returns
            // the freshly drawn canvas.
            this.activity.canvasLayout.setDrawingCacheEnabled(true);
            this.activity.canvasLayout.buildDrawingCache();
            // The bitmap travels through the static AppConstants.shareBitmap, and the intent carries no
            // extras.
            AppConstants.shareBitmap = this.activity.canvasLayout.getDrawingCache();
            Intent intent = new Intent(this.activity.getApplicationContext(), ShareImageActivity.class);
            this.activity.startActivity(intent);
        }
    }

    public NameOfCakeEditHandler(NameOfCakeEditActivity activity) {
        this.activity = activity;
    }
}
