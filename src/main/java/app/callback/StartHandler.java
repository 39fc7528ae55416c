/*
 * Handler for the start screen: a message with what 1121 opens MainActivity, and other codes are
 * ignored.
 */
package app.callback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dorririx.namemaker.activity.MainActivity;
import com.dorririx.namemaker.activity.StrartActivity;

public class StartHandler extends Handler {
    public final StrartActivity activity;

    public StartHandler(StrartActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1121) {
            // The activity itself is the context, so MainActivity opens in its task.
            activity.startActivity(
                    new Intent(activity, MainActivity.class));
        }
    }
}
