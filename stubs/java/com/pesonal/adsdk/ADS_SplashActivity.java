/**
 * Stand-in for the com.pesonal.adsdk splash base activity (an ad SDK module no registry serves):
 * ADSinit shows the retry dialog while offline and asks the settings server for the ad settings
 * with Volley; the app's listeners handle the answer.
 */
package com.pesonal.adsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dorririx.namemaker.R;

import app.ads.splash.AdActionCallback;
import app.ads.splash.AdHelper;
import app.ads.splash.ConnectionRetryTask;
import app.ads.splash.RetryClickListener;
import app.ads.splash.SettingsErrorListener;
import app.ads.splash.SettingsResponseListener;

public class ADS_SplashActivity extends AppCompatActivity {

    /** The settings server's address; the tests and the start command point it at the stand-in. */
    public static String settingsUrl = "http://localhost:8090/settings";
    public static boolean needInternet;

    public boolean isConnected;
    public Handler handler = new Handler();
    public Runnable retryRunnable;

    public boolean isNetworkAvailable() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void ADSinit(Activity activity, int versionCode, AdActionCallback callback) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.retry_layout);
        dialog.setCancelable(false);
        TextView retryButton = dialog.findViewById(R.id.retry_buttton);
        SharedPreferences adPrefs = activity.getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
        needInternet = adPrefs.getBoolean("need_internet", false);
        retryRunnable = new ConnectionRetryTask(this, retryButton, activity, dialog);
        handler.post(retryRunnable);
        retryButton.setOnClickListener(new RetryClickListener(this, callback, dialog));
        AdHelper.getInstance(activity);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, settingsUrl, null,
                new SettingsResponseListener(this, adPrefs.edit(), dialog, retryButton, activity, callback, versionCode),
                new SettingsErrorListener(this, callback, dialog, retryButton, activity));
        request.setShouldCache(false);
        Volley.newRequestQueue(activity).add(request);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(retryRunnable);
        super.onDestroy();
    }
}
