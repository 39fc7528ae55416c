/*
 * Runs the same once-a-second connectivity poll as ConnectionRetryTask, but reads the dialog, text
 * view and activities through the SettingsResponseListener that created it. It shows the dialog
 * whether or not the network is up, and reposts itself until removed.
 */
package app.ads.splash;

import com.dorririx.namemaker.R;
import com.pesonal.adsdk.ADS_SplashActivity;

public class ConnectionStatusPoller implements Runnable {

    public final SettingsResponseListener owner;

    public ConnectionStatusPoller(SettingsResponseListener settingsResponseListener) {
        this.owner = settingsResponseListener;
    }

    @Override
    public void run() {

        if (owner.activity.isNetworkAvailable()) {
            owner.dialog.show();
            owner.activity.isConnected = true;
            owner.statusText.setText(owner.hostActivity.getString(R.string.retry));
        } else {
            owner.dialog.show();
            owner.activity.isConnected = false;
            owner.statusText.setText(owner.hostActivity.getString(R.string.connect_internet));
        }

        owner.activity.handler.postDelayed(this, 1000);
    }
}
