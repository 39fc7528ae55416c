/*
 * Exercises the start and main screens and the navigation drawer. Each button or drawer item is
 * clicked, and the next started intent is read from the application's shadow, by component class
 * name or, for implicit intents, by action or data string. Tests that check queued intents clear
 * the queue first, so the first read matches the first click. Drawer motion is driven by settle,
 * and the back test walks through drawer close, rate dialog and exit in that order.
 */
package com.dorririx.namemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.dorririx.namemaker.R;
import com.dorririx.namemaker.sticker.StickerActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import app.ads.splash.AdHelper;
import app.ads.splash.NativeAdInfo;

/** Jobs A4 (start button), A6-A8: main screen buttons, drawer, back and exit. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    final Application app = RuntimeEnvironment.getApplication();

    String nextStartedClass() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Null when nothing was started; explicit intents give their class name and implicit ones
        // their action, so one string array can hold both kinds of expected result.
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Lets the drawer's slide run: it moves only as the window draws. */
    static void settle(Activity activity) {
        // 50 frames 20 ms apart give the slide one second of looper time; the 480 by 800 canvas is
        // only a drawing target.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void startButtonOpensTheMainScreen() {
        StrartActivity start = Robolectric.buildActivity(StrartActivity.class).setup().get();
        start.findViewById(R.id.start_btn).performClick();
        assertEquals(MainActivity.class.getName(), nextStartedClass());
    }

    @Test
    public void eachMainButtonOpensItsScreen() {
        MainActivity main = main();
        int[] buttons = {R.id.bsn_btn, R.id.all_song, R.id.record_video, R.id.npc_btn, R.id.bgc_btn, R.id.birth_day,
                R.id.wisges_btn, R.id.quito, R.id.my_creation};
        Class<?>[] screens = {CreateDorririxActivity.class, SongListActivity.class, AudioRecordActivity.class,
                ImageOnCackActivity.class, BirthDayGreetingActivity.class, BirthPhotoFrameActivity.class,
                BirthWishesImageActivity.class, QuitoActivity.class, All_Image_Activity.class};
        // Drops any intents already queued, so the loop reads exactly one intent per click.
        shadowOf(app).clearNextStartedActivities();
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), nextStartedClass());
        }
        main.findViewById(R.id.adsbtn).performClick();
        assertEquals(Intent.ACTION_VIEW, nextStartedClass());
        main.findViewById(R.id.menu_item).performClick();
        settle(main);
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        // Set before the main screen is built, with one entry whose package name the store link
        // below is checked against.
        AdHelper.getInstance(app).moreApps = new java.util.ArrayList<>(Arrays.asList(
                new NativeAdInfo("1", "Photo Frames", "com.example.photoframes", "", "1", "", "", "")));
        MainActivity main = main();
        NavigationView nav = main.findViewById(R.id.nav_view);
        shadowOf(app).clearNextStartedActivities();
        int[] items = {R.id.gif, R.id.mydownload, R.id.sticker_m, R.id.nav_darkmode_id, R.id.nav_settings_id, R.id.privacy_p};
        String[] opened = {BirthdayGiftActivity.class.getName(), All_Image_Activity.class.getName(), StickerActivity.class.getName(),
                Intent.ACTION_SEND, Intent.ACTION_VIEW, Intent.ACTION_VIEW};
        for (int i = 0; i < items.length; i++) {
            // Reopened each round, since the drawer is expected to be closed after every item, as
            // asserted after the loop.
            main.drawerLayout.openDrawer(GravityCompat.START);
            nav.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(opened[i], nextStartedClass());
        }
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));

        nav.getMenu().performIdentifierAction(R.id.moreapps, 0);
        Intent moreApps = shadowOf(app).getNextStartedActivity();
        assertEquals(OursAppsActivity.class.getName(), moreApps.getComponent().getClassName());
        // The more-apps screen is built with the exact intent the drawer started, so any extras it
        // carries reach it.
        OursAppsActivity ours = Robolectric.buildActivity(OursAppsActivity.class, moreApps).setup().get();
        ListView list = ours.findViewById(R.id.apps_list);
        // The first row opens the store details page for the package of the single entry set at
        // the start.
        shadowOf(list).performItemClick(0);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.photoframes",
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateWithoutAStoreAppOpensTheStorePage() {
        MainActivity main = main();
        String page = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Only this https page resolves to an activity; checkActivities(true) makes startActivity
        // throw for intents that nothing resolves, so an intent to any other target fails and the
        // test expects this page to be opened instead.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        shadowOf(app).checkActivities(true);
        shadowOf(app).clearNextStartedActivities();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings_id, 0);
        assertEquals(page, shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void backClosesTheDrawerThenAsksToRateOrExit() {
        MainActivity main = main();
        // false skips the animation, so the drawer is open at once without settling.
        main.drawerLayout.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        settle(main);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        // The first back press only closes the drawer and shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // With the drawer closed, back shows the rate-or-exit dialog.
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadowOf(app).clearNextStartedActivities();
        dialog.findViewById(R.id.yes_btn).performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().startsWith("market://details?id=com.dorririx.namemaker"));

        // A third back press shows the dialog again; No starts the thank-you screen and finishes
        // the main one.
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.no_btn).performClick();
        assertEquals(ThankyouActivity.class.getName(), nextStartedClass());
        assertTrue(main.isFinishing());
    }
}
