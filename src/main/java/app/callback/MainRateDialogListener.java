/*
 * Click handler for a rating dialog on MainActivity. It closes the dialog and then opens this
 * app's store listing, found by the package name.
 */
package app.callback;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dorririx.namemaker.activity.MainActivity;

public final class MainRateDialogListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        try {
            // The market scheme is tried first. It throws ActivityNotFoundException when no app
            // handles it, which sends control to the web address below with the same package id.
            activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // No store app installed: open the store page in a browser
            activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    public MainRateDialogListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
