/*
 * Ad-close callback that starts All_Image_Activity from MainActivity with a plain intent carrying
 * no extras, once AdHelper reports that the ad flow has ended.
 */
package app.callback;

import android.content.Intent;

import app.ads.splash.AdHelper;

import com.dorririx.namemaker.activity.All_Image_Activity;
import com.dorririx.namemaker.activity.MainActivity;

public class MainAllImageNav implements AdHelper.OnAdClosedListener {
    public final MainActivity activity;

    @Override
    public void onAdClosed() {
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), All_Image_Activity.class));
    }

    public MainAllImageNav(MainActivity activity) {
        this.activity = activity;
    }
}
