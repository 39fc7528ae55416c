package app.callback;

import android.content.Intent;

import app.ads.splash.AdHelper;

import com.dorririx.namemaker.activity.CreateDorririxActivity;
import com.dorririx.namemaker.activity.My_CreationActivity;

/**
 * Given to AdHelper.showAd by CreateDorririxAdClickListener; onAdClosed opens
 * My_CreationActivity.
 */
public class CreateDorririxMyCreationNav implements AdHelper.OnAdClosedListener {
    public final CreateDorririxActivity activity;

    @Override
    public void onAdClosed() {
        // The intent is built on the application context but started from the activity, carries no
        // extras, and opens the creations screen in the activity's task.
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), My_CreationActivity.class));
    }

    public CreateDorririxMyCreationNav(CreateDorririxActivity activity) {
        this.activity = activity;
    }
}
