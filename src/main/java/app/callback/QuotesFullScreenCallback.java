/*
 * Video lifecycle callback whose constructor ignores the activity and whose onVideoEnd does
 * nothing, so the end of a video triggers no action.
 */
package app.callback;

import com.google.android.gms.ads.VideoController;

import com.dorririx.namemaker.activity.SelectQuitoesImageActivity;

public class QuotesFullScreenCallback extends VideoController.VideoLifecycleCallbacks {
    public QuotesFullScreenCallback(SelectQuitoesImageActivity activity) {
    }

    @Override
    public void onVideoEnd() {

    }
}
