/*
 * Runs after the ad shown from FilterImage closes. It copies the image view's drawing cache into
 * AppConstants.photoBitmap, opens PhotoOfCakeActivity and then finishes FilterImage.
 */
package app.callback;

import android.content.Intent;
import android.graphics.Bitmap;

import app.ads.splash.AdHelper;

import com.dorririx.namemaker.activity.FilterImage;
import com.dorririx.namemaker.activity.PhotoOfCakeActivity;

import app.data.AppConstants;

public class FilterImageAdCallback implements AdHelper.AdLoadCallback {
    public final FilterImage activity;

    public FilterImageAdCallback(FilterImage activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.imageView.setDrawingCacheEnabled(true);
        AppConstants.photoBitmap = Bitmap.createBitmap(activity.imageView.getDrawingCache());
        Intent intent = new Intent(activity.getApplicationContext(), PhotoOfCakeActivity.class);
        activity.startActivity(intent);
        // Because finish comes after startActivity, FilterImage leaves the back stack, and Back
        // from PhotoOfCakeActivity does not return to it.
        this.activity.finish();
    }

}
