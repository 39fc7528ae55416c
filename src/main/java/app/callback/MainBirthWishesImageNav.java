/*
 * Ad-close callback that starts BirthWishesImageActivity from MainActivity with a plain intent
 * carrying no extras, once AdHelper reports the ad closed.
 */
package app.callback;

import android.content.Intent;

import app.ads.splash.AdHelper;

import com.dorririx.namemaker.activity.BirthWishesImageActivity;
import com.dorririx.namemaker.activity.MainActivity;

public class MainBirthWishesImageNav implements AdHelper.OnAdClosedListener {
    public final MainActivity activity;

    @Override
    public void onAdClosed() {
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), BirthWishesImageActivity.class));
    }

    public MainBirthWishesImageNav(MainActivity activity) {
        this.activity = activity;
    }
}
