/*
 * Click handler for SplashActivity that opens a fixed URL in whatever app handles ACTION_VIEW for
 * it.
 */
package app.callback;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorririx.namemaker.activity.SplashActivity;

public class OpenUrlListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final String url;

    public OpenUrlListener(SplashActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // Uri.parse does not check the string. A link no app can handle shows up as
        // ActivityNotFoundException, which is swallowed, so the tap does nothing.
        try {
            Uri uri = Uri.parse(url);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            // No app available to open the link
        }
    }
}
