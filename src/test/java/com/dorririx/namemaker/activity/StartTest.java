/*
 * Exercises app start: the splash screen fetches the ad settings JSON from SettingsServer, then
 * opens StrartActivity or stops at a dialog. Which one it does depends on the settings, the
 * network and a cached copy. Each test points ADS_SplashActivity.settingsUrl at the server and
 * picks the file it serves: the default settings or a temporary file written by serve(). Started
 * activities are read from the application shadow, where each read consumes one intent, so a
 * following assertNull proves nothing else was started. The last test drives the process lifecycle
 * by hand to check when AppOpenManager shows its ad.
 */
package com.dorririx.namemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dorririx.namemaker.R;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pesonal.adsdk.ADS_SplashActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ads.splash.AdHelper;
import settingsserver.SettingsServer;

/** Jobs A1-A5: process start, splash and its settings branches, start screen, app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * A relative path, resolved against the working directory the tests run in; defaults() parses
     * it afresh on each call.
     */
    static final File DEFAULT_SETTINGS = new File("stubs/server/data/settings.json");

    Application app;

    @Before
    public void pointAtStandIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Reset before every test, because serve() and some tests replace the served file.
        ADS_SplashActivity.settingsUrl = SettingsServer.url();
        SettingsServer.settingsFile = DEFAULT_SETTINGS;
    }

    /** Serves the default settings with the given APP_SETTINGS values changed, or the text as it is. */
    static void serve(String text) throws Exception {
        // Each call writes a new temporary file, removed when the JVM exits, and points the server
        // at it. Text that is not JSON, such as "offline", is used below to make the fetched
        // settings unusable.
        File file = File.createTempFile("settings", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), text.getBytes());
        SettingsServer.settingsFile = file;
    }

    /**
     * Returns a fresh object on every call, so a test can change it without touching the file or
     * other tests.
     */
    static JSONObject defaults() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(DEFAULT_SETTINGS.toPath())));
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 10 seconds with "timed out". Each round runs the main looper, so
        // callbacks posted by the request thread are delivered.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so the one found inside the lambda is
     * kept in a one-element array instead of being read a second time.
     */
    Intent waitForStart() throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    @Test
    public void splashReadsTheSettingsAndOpensTheStartScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Settings parsed on the splash are visible through AdHelper afterwards: the app-open ad
        // unit and the more-apps list.
        assertEquals(StrartActivity.class.getName(), waitForStart().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("admob-app-open", AdHelper.appOpenAdUnitId);
        assertEquals("com.example.greetingcards", AdHelper.getInstance(app).moreApps.get(1).appPackageName);
    }

    @Test
    public void updateAndRedirectStopAtAStoreDialog() throws Exception {
        JSONObject settings = defaults();
        // Turning on the update dialog with this version list makes the splash stop at a dialog
        // instead of opening the start screen.
        settings.getJSONObject("APP_SETTINGS").put("app_updateAppDialogStatus", 1).put("app_versionCode", "3,1");
        serve(settings.toString());
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn) != null);
        // The dialog button opens the store page of the app's own package as an ACTION_VIEW
        // intent, and nothing else is started.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.dorririx.namemaker", store.getDataString());
        assertNull(nextStarted());

        // Clears the recorded dialogs so the wait below sees only the dialog of the next splash.
        ShadowDialog.reset();
        // The update flag is still set in these settings, yet the dialog shown carries the
        // redirect message, and its button opens the store page of the new package.
        settings.getJSONObject("APP_SETTINGS").put("app_redirectOtherAppStatus", 1).put("app_newPackageName", "com.example.newapp");
        serve(settings.toString());
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn) != null);
        Dialog redirect = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.redirect_message), ((TextView) redirect.findViewById(R.id.dialog_text)).getText().toString());
        redirect.findViewById(R.id.dialog_btn).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.newapp", nextStarted().getDataString());
        assertNull(nextStarted());
    }

    @Test
    public void offlineWithInternetNeededWaitsForRetry() throws Exception {
        // need_internet in the ad_pref preferences makes the splash insist on a connection.
        app.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).edit().putBoolean("need_internet", true).commit();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The online network info is kept so it can be restored later; a null active network means
        // no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        serve("offline");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the main looper's clock three seconds so the splash reaches its retry dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog retry = ShadowDialog.getLatestDialog();
        TextView button = retry.findViewById(R.id.retry_buttton);
        // Each round moves the clock one more second until the dialog is showing.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return retry.isShowing();
        });
        // While offline, the button asks the user to connect; tapping it only shows a toast and
        // starts nothing.
        assertEquals(app.getString(R.string.connect_internet), button.getText().toString());
        button.performClick();
        assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // Restoring the network and serving valid settings, then one more second of clock, turns
        // the button into a retry button. Tapping it now reaches the start screen.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        SettingsServer.settingsFile = DEFAULT_SETTINGS;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(app.getString(R.string.retry), button.getText().toString());
        button.performClick();
        assertEquals(StrartActivity.class.getName(), waitForStart().getComponent().getClassName());
    }

    @Test
    public void failedRequestWithInternetNeededOffersRetryWhileOnline() throws Exception {
        app.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).edit().putBoolean("need_internet", true).commit();
        // Here the network is up but the response is not usable, so the dialog offers retry
        // straight away.
        serve("offline");
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView button = ShadowDialog.getLatestDialog().findViewById(R.id.retry_buttton);
        assertEquals(app.getString(R.string.retry), button.getText().toString());
        // Valid settings must be served before the tap, since the retry fetches them again.
        SettingsServer.settingsFile = DEFAULT_SETTINGS;
        button.performClick();
        assertEquals(StrartActivity.class.getName(), waitForStart().getComponent().getClassName());
    }

    @Test
    public void unusableSettingsRouteOnceWithOrWithoutACache() throws Exception {
        // With STATUS false the settings are not used, yet the splash still opens the start screen
        // exactly once.
        serve(defaults().put("STATUS", false).toString());
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(StrartActivity.class.getName(), waitForStart().getComponent().getClassName());
        assertNull(nextStarted());

        // A response missing MORE_APP falls back to the cached settings, which route once.
        AdHelper.preferences.edit().putString("response", defaults().toString()).commit();
        JSONObject settings = defaults();
        settings.remove("MORE_APP");
        serve(settings.toString());
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(StrartActivity.class.getName(), waitForStart().getComponent().getClassName());
        assertNull(nextStarted());
    }

    @Test
    public void startScreenExitButtonCloses() {
        StrartActivity activity = Robolectric.buildActivity(StrartActivity.class).setup().get();
        activity.findViewById(R.id.exit_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appOpenAdShowsOnReturnToForegroundButNotOnSplash() {
        // The application's AppOpenManager gets a fake ad whose show() only records the activity
        // it was given, so no real ad loads.
        AppOpenManager manager = ((Myapp) app).appOpenManager;
        Activity[] shownOn = new Activity[1];
        manager.appOpenAd = new AppOpenAd() {
            @Override
            public void show(Activity activity, FullScreenContentCallback callback) {
                shownOn[0] = activity;
            }
        };
        // Setting loadTime to now makes the fake ad's age zero.
        manager.loadTime = System.currentTimeMillis();
        // The process lifecycle is a LifecycleRegistry, so ON_STOP then ON_START can be sent by
        // hand to mimic leaving and returning to the app.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // With the splash as the current activity, returning to the foreground shows nothing.
        assertNull(shownOn[0]);

        StrartActivity start = Robolectric.buildActivity(StrartActivity.class).setup().get();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // With the start screen current, the ad is shown on that very activity.
        assertSame(start, shownOn[0]);
    }
}
