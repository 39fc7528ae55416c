/*
 * Handles messages posted to this Handler by opening My_CreationActivity from the held
 * CreateDorririxActivity. Only message 1122 does anything; every other id is ignored.
 */
package app.callback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dorririx.namemaker.activity.CreateDorririxActivity;
import com.dorririx.namemaker.activity.My_CreationActivity;

public class CreateDorririxHandler extends Handler {
    public final CreateDorririxActivity activity;

    public CreateDorririxHandler(CreateDorririxActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void handleMessage(Message mes) {
        // The intent is built on the application context but started through the activity, so it
        // opens as a normal screen in the activity's task.
        if (mes.what == 1122) {
            Intent intent = new Intent(activity.getApplicationContext(), My_CreationActivity.class);
            activity.startActivity(intent);
        }
    }


}
