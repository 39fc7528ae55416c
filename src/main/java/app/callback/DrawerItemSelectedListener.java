/*
 * Routes taps on the navigation drawer in MainActivity. Two items show an AdHelper ad and hand
 * navigation to a navigator callback. The others start an activity or an external intent directly.
 * Share and store links are built from the running package name, and the privacy page URL from
 * AppConstants.serverUrl.
 */
package app.callback;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;

import app.ads.splash.AdHelper;

import com.dorririx.namemaker.R;
import com.dorririx.namemaker.activity.All_Image_Activity;
import com.dorririx.namemaker.activity.MainActivity;
import com.dorririx.namemaker.activity.OursAppsActivity;
import com.google.android.material.navigation.NavigationView;

import util.text.StringUtil;
import app.data.AppConstants;

/**
 * Drawer menu handler. Every branch, including ids that match no case, ends at
 * drawerLayout.closeDrawer(GravityCompat.START).
 */
public final class DrawerItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public DrawerItemSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        MainActivity activity1 = activity;
        switch (menuItem.getItemId()) {
            case R.id.gif:
                // BirthdayGiftNavigator is passed to showAd as its callback, so moving to the next
                // screen happens in that callback rather than here.
                AdHelper.getInstance(activity1).showAd(activity1, new BirthdayGiftNavigator(activity1), false, AdHelper.AD_MODE);
                break;
            case R.id.moreapps:
                Intent intent = new Intent(activity1, OursAppsActivity.class);
                activity1.startActivity(intent);
                break;
            case R.id.mydownload:
                Intent intent1 = new Intent(activity1, All_Image_Activity.class);
                activity1.startActivity(intent1);
                break;
            // This item sends a plain-text ACTION_SEND intent. Its text is the store details URL
            // followed by getPackageName(), and no chooser is built around it.
            case R.id.nav_darkmode_id:
                Intent intent2 = new Intent();
                intent2.setAction("android.intent.action.SEND");
                intent2.putExtra("android.intent.extra.TEXT", StringUtil.startWith("https://play.google.com/store/apps/details?id=").append(activity1.getPackageName()).toString());
                intent2.setType("text/plain");
                activity1.startActivity(intent2);
                break;
            case R.id.nav_settings_id:
                // Opens the market: scheme for this package; without a store app, the store page
                // opens in a browser.
                try {
                    activity1.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringUtil.startWith("market://details?id=").append(activity1.getPackageName()).toString())));
                } catch (ActivityNotFoundException e) {
                    activity1.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringUtil.startWith("https://play.google.com/store/apps/details?id=").append(activity1.getPackageName()).toString())));
                }
                break;
            case R.id.privacy_p:
                // The URL is serverUrl with a fixed path that begins with a slash. If serverUrl
                // already ends in a slash, the result contains a double slash.
                activity1.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConstants.serverUrl + "/2020/07/privacy-policy.html")));
                break;
            case R.id.sticker_m:
                // This works like the gift item: StickerNavigator is the ad callback, so
                // navigation waits on the ad flow.
                AdHelper.getInstance(activity1).showAd(activity1, new StickerNavigator(activity1), false, AdHelper.AD_MODE);
                break;
        }
        activity1.drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected and consumes the event.
        return true;
    }
}
