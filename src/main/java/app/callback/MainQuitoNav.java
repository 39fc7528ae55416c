/*
 * Ad-close callback that starts QuitoActivity from MainActivity with a plain intent carrying no
 * extras, once AdHelper reports the ad closed.
 */
package app.callback;

import android.content.Intent;

import app.ads.splash.AdHelper;

import com.dorririx.namemaker.activity.MainActivity;
import com.dorririx.namemaker.activity.QuitoActivity;

public class MainQuitoNav implements AdHelper.OnAdClosedListener {
    public final MainActivity activity;

    @Override
    public void onAdClosed() {
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), QuitoActivity.class));
    }

    public MainQuitoNav(MainActivity activity) {
        this.activity = activity;
    }
}
