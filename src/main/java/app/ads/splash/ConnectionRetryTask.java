/*
 * Polls connectivity once a second for the splash screen. It sets the activity's isConnected flag
 * and switches the message between the retry and connect-internet strings. It reposts itself on
 * the activity's handler, so it keeps running until it is removed from that handler.
 */
package app.ads.splash;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.dorririx.namemaker.R;
import com.pesonal.adsdk.ADS_SplashActivity;

public class ConnectionRetryTask implements Runnable {

    public final ADS_SplashActivity splashActivity;
    public final TextView messageView;
    public final Activity hostActivity;
    public final Dialog retryDialog;

    public ConnectionRetryTask(ADS_SplashActivity ADS_SplashActivity, TextView textView, Activity activity, Dialog dialog) {
        this.splashActivity = ADS_SplashActivity;
        this.messageView = textView;
        this.hostActivity = activity;
        this.retryDialog = dialog;
    }

    @Override
    public void run() {

        if (splashActivity.isNetworkAvailable()) {
            splashActivity.isConnected = true;
            messageView.setText(hostActivity.getString(R.string.retry));
        } else {
            // Only the offline branch shows the dialog; the online branch leaves the dialog as it
            // was.
            retryDialog.show();
            splashActivity.isConnected = false;
            messageView.setText(hostActivity.getString(R.string.connect_internet));
        }
        splashActivity.handler.postDelayed(this, 1000);

    }
}
