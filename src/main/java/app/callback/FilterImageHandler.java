/*
 * Performs the same snapshot-and-navigate step as FilterImageAdCallback, but it is triggered by
 * message 1123 posted to this Handler. The image view's drawing cache becomes
 * AppConstants.photoBitmap, PhotoOfCakeActivity starts and FilterImage finishes.
 */
package app.callback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.dorririx.namemaker.activity.FilterImage;
import com.dorririx.namemaker.activity.PhotoOfCakeActivity;

import app.data.AppConstants;

public class FilterImageHandler extends Handler {
    public final FilterImage activity;

    public FilterImageHandler(FilterImage activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void handleMessage(Message mes) {
        // Any other message id leaves the activity untouched, and nothing is captured.
        if (mes.what == 1123) {
            activity.imageView.setDrawingCacheEnabled(true);
            AppConstants.photoBitmap = Bitmap.createBitmap(activity.imageView.getDrawingCache());
            Intent intent = new Intent(activity.getApplicationContext(), PhotoOfCakeActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }

}
