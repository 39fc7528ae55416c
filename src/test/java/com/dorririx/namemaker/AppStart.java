/*
 * Walks the app from its launcher activity screen by screen under Robolectric and saves a PNG of
 * each. Each pass builds the activity named by the current intent, drains the main looper and
 * draws the decor view into a bitmap. It then clicks start_btn if the layout has one and polls for
 * the next activity the app starts. The loop ends when no app screen starts within ten seconds.
 */
package com.dorririx.namemaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.pesonal.adsdk.ADS_SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.data.AppConstants;
import contentserver.ContentServer;
import settingsserver.SettingsServer;

/**
 * The README's start command (not one of the tests: mvn -B test -Dtest=AppStart). With the
 * stand-in servers running, it launches the launcher activity as Android does, taps each start
 * button it meets, follows every screen the app opens and saves a PNG of each under
 * target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // These URLs are static fields and must be set before the first activity is built, since
        // the first screen may read them during setup.
        ADS_SplashActivity.settingsUrl = SettingsServer.url();
        AppConstants.serverUrl = ContentServer.url();
        AppConstants.songSiteUrl = ContentServer.url();
        Application app = RuntimeEnvironment.getApplication();
        File screens = new File("target/screens");
        screens.mkdirs();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // n numbers the screenshots in the order the screens were reached, starting at 1.
        for (int n = 1; intent != null; n++) {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Runs work the activity posted during setup, so the drawn frame shows it.
            shadowOf(Looper.getMainLooper()).idle();
            View window = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            // Names files such as 3-ClassName.png, so the number in front gives the visit order.
            File png = new File(screens, n + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen " + png);
            View start = activity.findViewById(R.id.start_btn);
            if (start != null) {
                start.performClick();
            }
            intent = null;
            // Polls every 20 ms for up to 10 seconds, idling the main looper each time so network
            // callbacks posted back can start the next screen. getNextStartedActivity removes what
            // it returns, so each start is examined once.
            for (long end = System.currentTimeMillis() + 10000; intent == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(app).getNextStartedActivity();
                // Screens of this app only; the system's (such as the permission request) are not followed.
                intent = next != null && next.getComponent() != null ? next : null;
            }
        }
    }
}
