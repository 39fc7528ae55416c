/*
 * On click it opens a fixed store page URL with a VIEW intent. If starting the intent throws, it
 * shows a long toast and logs the stack trace instead.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dorririx.namemaker.activity.MainActivity;

public final class RateAppClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RateAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity context = activity;
        // Catching Exception also covers ActivityNotFoundException, which is thrown when no
        // installed app can handle the link.
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.familyphotoframe")));
        } catch (Exception e) {
            Toast.makeText(context.getApplicationContext(), "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
