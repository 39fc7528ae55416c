/*
 * Keeps one shared Retrofit instance for the app's content server, with Gson converting request
 * and response bodies.
 */
package d.network.api;

import android.os.Handler;
import android.os.Looper;

import app.data.AppConstants;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of BirthdayApi, built on the content server of AppConstants.serverUrl.
 * Callbacks run on the main thread, as Retrofit does on a device, also on a plain JVM host.
 */
public class ApiClient {
    private static Retrofit retrofit;

    public static Retrofit getInstance() {
        // The client is rebuilt whenever AppConstants.serverUrl changes, for example between
        // tests. The stored base URL is compared with serverUrl plus a trailing slash, because
        // that is the form it was built with.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(AppConstants.serverUrl + "/")) {
            retrofit = new Retrofit.Builder().baseUrl(AppConstants.serverUrl + "/")
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit;
    }
}
