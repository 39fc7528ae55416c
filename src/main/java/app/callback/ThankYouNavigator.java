/*
 * Runs after the exit ad closes: it dismisses the dialog, opens the thank-you screen and finishes
 * the main activity.
 */
package app.callback;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.dorririx.namemaker.activity.MainActivity;
import com.dorririx.namemaker.activity.ThankyouActivity;

import app.ads.splash.AdHelper;

public class ThankYouNavigator implements AdHelper.AdLoadCallback {
    public final MainActivity activity;
    public final AlertDialog dialog;

    public ThankYouNavigator(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAdClosed() {
        this.dialog.dismiss();


        this.activity.startActivity(new Intent(activity, ThankyouActivity.class));
        // Finishing after startActivity removes the main activity from the back stack, so pressing
        // back on the thank-you screen does not return to it.
        this.activity.finish();
    }
}
