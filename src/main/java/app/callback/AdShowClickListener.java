/*
 * On a click, asks the shared AdHelper to show the exit ad and then hands control to a
 * ThankYouNavigator built from the same activity and dialog.
 */
package app.callback;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dorririx.namemaker.activity.MainActivity;

import app.ads.splash.AdHelper;

import java.util.Objects;

public final class AdShowClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(activity);
        // The activity check runs before AdHelper is touched, so a listener built with a null
        // activity fails here with a NullPointerException.
        AdHelper.getInstance(activity).showAd(activity, new ThankYouNavigator(activity, dialog), false, AdHelper.EXIT_AD);
    }

    public AdShowClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
