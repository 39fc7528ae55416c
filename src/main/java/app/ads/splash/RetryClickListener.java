/*
 * Handles clicks in the splash retry dialog. While disconnected it only shows a toast. When
 * connected, it asks the callback to retry if internet is required, and otherwise dismisses the
 * dialog and lets the app proceed.
 */
package app.ads.splash;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.pesonal.adsdk.ADS_SplashActivity;

public class RetryClickListener implements View.OnClickListener {

    public final ADS_SplashActivity activity;
    public final AdActionCallback callback;
    public final Dialog dialog;

    public RetryClickListener(ADS_SplashActivity ADS_SplashActivity, AdActionCallback callback, Dialog dialog) {
        this.activity = ADS_SplashActivity;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // isConnected is set once a second by the connectivity pollers, so a click reflects the
        // state from at most about a second earlier.
        if (activity.isConnected) {
            if (ADS_SplashActivity.needInternet) {
                callback.onRetry();
                return;
            } else {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                callback.onProceed();
                return;
            }
        }
        Toast.makeText(activity, "Please check internet connection", Toast.LENGTH_SHORT).show();
    }
}
