/*
 * Click listener that opens the stored URL string with an ACTION_VIEW intent started from the
 * splash activity.
 */
package app.callback;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorririx.namemaker.activity.SplashActivity;

public class UrlOpenClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final String url;

    @Override
    public void onClick(View v) {
        try {
            // Uri.parse does not validate the string; if no installed app can handle the intent,
            // ActivityNotFoundException is caught and the click does nothing.
            Uri url = Uri.parse(this.url);
            Intent installIntent = new Intent(Intent.ACTION_VIEW, url);
            this.activity.startActivity(installIntent);
        } catch (ActivityNotFoundException e) {
        }
    }

    public UrlOpenClickListener(SplashActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }
}
