/*
 * Video lifecycle callback for SelectQuitoesImageActivity whose end-of-video hook does nothing;
 * the activity argument is not stored.
 */
package app.callback;

import com.google.android.gms.ads.VideoController;

import com.dorririx.namemaker.activity.SelectQuitoesImageActivity;

public class WishesListCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
    }

    public WishesListCallback(SelectQuitoesImageActivity activity) {
    }
}
