package app.ads.splash;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.dorririx.namemaker.R;
import com.pesonal.adsdk.ADS_SplashActivity;

/**
 * Error path for the settings request. It proceeds when the error is a TimeoutError or when internet
 * is optional. Otherwise it replaces the activity's handler and retry runnable with a connectivity
 * poller.
 */
public class SettingsErrorListener implements Response.ErrorListener {

    public final ADS_SplashActivity activity;
    public final AdActionCallback callback;
    public final Dialog dialog;
    public final TextView statusText;
    public final Activity hostActivity;

    public SettingsErrorListener(ADS_SplashActivity ADS_SplashActivity, AdActionCallback adActionCallback, Dialog dialog, TextView textView, Activity activity) {
        this.activity = ADS_SplashActivity;
        this.callback = adActionCallback;
        this.dialog = dialog;
        this.statusText = textView;
        this.hostActivity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();
        if (volleyError instanceof TimeoutError) {
            callback.onProceed();
        } else if (ADS_SplashActivity.needInternet) {
            dialog.dismiss();
            activity.handler.removeCallbacks(activity.retryRunnable);
            activity.handler = new Handler();
            // Matches ConnectionStatusPoller: the dialog is shown online or offline, and the
            // runnable reposts itself every second until it is removed.
            activity.retryRunnable = new Runnable() {

                @Override
                public void run() {

                    if (activity.isNetworkAvailable()) {
                        dialog.show();
                        activity.isConnected = true;
                        statusText.setText(hostActivity.getString(R.string.retry));
                    } else {
                        dialog.show();
                        activity.isConnected = false;
                        statusText.setText(hostActivity.getString(R.string.connect_internet));
                    }
                    activity.handler.postDelayed(this, 1000);
                }
            };
            activity.handler.post(activity.retryRunnable);
        } else {
            callback.onProceed();
        }
    }
}
