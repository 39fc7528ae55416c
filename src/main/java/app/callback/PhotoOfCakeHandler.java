/*
 * On message 1125 it hides the editor controls, the frame list and the sticker list, captures
 * canvasLayout and opens ShareImageActivity. Every other message id is ignored.
 */
package app.callback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dorririx.namemaker.activity.PhotoOfCakeActivity;
import com.dorririx.namemaker.activity.ShareImageActivity;

import app.data.AppConstants;

/**
 * Handles message 1125 by snapshotting canvasLayout into AppConstants.shareBitmap for
 * ShareImageActivity.
 */
public class PhotoOfCakeHandler extends Handler {
    public final PhotoOfCakeActivity activity;

    public PhotoOfCakeHandler(PhotoOfCakeActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void handleMessage(Message mes) {
        if (mes.what == 1125) {
            // The visibility changes run before buildDrawingCache within the same message, so the
            // capture reflects the hidden state.
            activity.hideControls();
            activity.frameListLayout.setVisibility(View.GONE);
            activity.stickerLayout.setVisibility(View.GONE);


            activity.canvasLayout.setDrawingCacheEnabled(true);
            activity.canvasLayout.buildDrawingCache();
            // Unlike the FilterImage handlers, this step makes no createBitmap copy. shareBitmap
            // holds the drawing cache bitmap of canvasLayout itself.
            AppConstants.shareBitmap = activity.canvasLayout.getDrawingCache();

            Intent intent = new Intent(activity.getApplicationContext(), ShareImageActivity.class);
            activity.startActivity(intent);
        }
    }


}
