/*
 * Home screen: a full-screen drawer layout with a banner ad, a set of buttons that open the app's
 * features, and a navigation drawer wired to the nav host fragment. On create it checks the
 * storage and audio permissions in perms and requests all of them when any is missing. Two buttons
 * open their screens only after an AdHelper interstitial closes; the others hand off to listener
 * classes that receive this activity. Back closes an open drawer, otherwise it shows a rate dialog
 * with a native ad, and that dialog's buttons go to listener classes that are given the dialog.
 */
package com.dorririx.namemaker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.dorririx.namemaker.R;
import com.google.android.material.navigation.NavigationView;

import app.callback.AdShowClickListener;
import app.callback.DrawerItemSelectedListener;
import app.callback.MainAdClickListener;
import app.callback.MainAdClickListenerTwo;
import app.callback.MainAllImageClickListener;
import app.callback.MainFirstButtonListener;
import app.callback.MainFourthButtonListener;
import app.callback.MainMenuHandler;
import app.callback.MainRateDialogListener;
import app.callback.MainSecondButtonListener;
import app.callback.MainThirdButtonListener;
import app.callback.MainTabClickListener;
import app.callback.RateAppClickListener;
import app.ads.splash.AdHelper;

public class MainActivity extends AppCompatActivity {
    public NavController navController;
    /**
     * Request code sent with the permission request so a result callback can tell it apart.
     */
    public int permsRequestCode = 303;
    /**
     * Requested together. Below API 23 these are granted at install time and the runtime check is
     * skipped.
     */
    public String[] perms = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.RECORD_AUDIO"};
    public RelativeLayout allSongButton, recordVideoButton, dorriRixButton;
    public ImageView birthdayButton, bgcButton, npcButton, wishesButton, myCreationButton, adsButton;
    public DrawerLayout drawerLayout;
    public ImageView menuButton;
    public NavigationView navigationView;
    public ImageView quitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        AdHelper.getInstance(this).showBanner(
                findViewById(R.id.banner_container), AdHelper.bannerPrimary,
                AdHelper.bannerSecondary, AdHelper.bannerFallback);
        new MainMenuHandler(this);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_id);
        npcButton = (ImageView) findViewById(R.id.npc_btn);
        bgcButton = (ImageView) findViewById(R.id.bgc_btn);
        dorriRixButton = (RelativeLayout) findViewById(R.id.bsn_btn);
        birthdayButton = (ImageView) findViewById(R.id.birth_day);
        wishesButton = (ImageView) findViewById(R.id.wisges_btn);
        myCreationButton = (ImageView) findViewById(R.id.my_creation);
        recordVideoButton = (RelativeLayout) findViewById(R.id.record_video);
        adsButton = (ImageView) findViewById(R.id.adsbtn);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        menuButton = (ImageView) findViewById(R.id.menu_item);
        quitButton = (ImageView) findViewById(R.id.quito);
        allSongButton = (RelativeLayout) findViewById(R.id.all_song);
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        // Connects the navigation view with the nav controller
        NavigationUI.setupWithNavController(navigationView, navController);

        // grantStatus starts as granted so that below API 23 no request is made. From API 23 the
        // loop stops at the first permission that is not granted.
        int grantStatus = PackageManager.PERMISSION_GRANTED;
        boolean arePermissionsEnabled = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (perms != null) for (String permission : perms) {
                grantStatus = ContextCompat.checkSelfPermission(this, permission);
                if (grantStatus != PackageManager.PERMISSION_GRANTED) {
                    arePermissionsEnabled = false;
                    break;
                }
            }
        }
        // Both conditions are false together, because arePermissionsEnabled turns false exactly
        // when the loop breaks on a non-granted status. All three permissions are then requested,
        // and the system prompts only for those not yet granted.
        if (!arePermissionsEnabled || grantStatus != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, perms, permsRequestCode);
        }
        dorriRixButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next screen opens only from the ad callback, so it starts only after the ad
                // helper calls onAdClosed.
                AdHelper.AdLoadCallback adLoadCallback = new AdHelper.AdLoadCallback() {
                    @Override
                    public void onAdClosed() {
                        // startActivity here is the activity's own method; the application context
                        // only names the package of the target component.
                        startActivity(new Intent(getApplicationContext(),
                                CreateDorririxActivity.class));
                    }
                };
                AdHelper.getInstance(MainActivity.this)
                        .showInterstitial(MainActivity.this, adLoadCallback,
                                false, AdHelper.interstitialPrimary);
            }
        });

        allSongButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same ad-then-open pattern as the button above, here leading to the song list.
                AdHelper.AdLoadCallback adLoadCallback = new AdHelper.AdLoadCallback() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(getApplicationContext(), SongListActivity.class));
                    }
                };
                AdHelper.getInstance(MainActivity.this)
                        .showInterstitial(MainActivity.this, adLoadCallback,
                                false, AdHelper.interstitialPrimary);
            }
        });

        this.recordVideoButton.setOnClickListener(new MainFirstButtonListener(this));
        this.npcButton.setOnClickListener(new MainAdClickListenerTwo(this));
        this.bgcButton.setOnClickListener(new MainFourthButtonListener(this));
        this.birthdayButton.setOnClickListener(new MainAdClickListener(this));
        this.adsButton.setOnClickListener(new RateAppClickListener(this));
        this.wishesButton.setOnClickListener(new MainThirdButtonListener(this));
        this.quitButton.setOnClickListener(new MainSecondButtonListener(this));
        this.myCreationButton.setOnClickListener(new MainAllImageClickListener(this));
        this.menuButton.setOnClickListener(new MainTabClickListener(this));
        this.navigationView.setNavigationItemSelectedListener(new DrawerItemSelectedListener(this));
    }


    @Override
    public void onBackPressed() {
        // When the start-gravity drawer is open, back acts on the drawer and no dialog is shown.
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else {
            // The rate dialog is rebuilt on every back press, with a newly inflated layout and
            // another showNative call for its container.
            AlertDialog.Builder alertdialog = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            // A null parent is allowed here because the dialog supplies the window, but layout
            // params on the root of rate_app_file are then ignored.
            View dialogView = inflater.inflate(R.layout.rate_app_file, null);
            CardView noButton = dialogView.findViewById(R.id.no_btn);
            CardView yesButton = dialogView.findViewById(R.id.yes_btn);
            LinearLayout nativeLayout = dialogView.findViewById(R.id.native_container);
            AdHelper.getInstance(this).showNative(nativeLayout, AdHelper.nativePrimary,
                    AdHelper.nativeSecondary, AdHelper.nativeFallback);
            alertdialog.setView(dialogView);
            // The window exists once create() has built the dialog, so gravity and background are
            // set between create and show. The transparent background removes the default dialog
            // frame around the inflated layout.
            AlertDialog colorSelectDialog = alertdialog.create();
            colorSelectDialog.getWindow().setGravity(Gravity.CENTER);
            colorSelectDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            noButton.setOnClickListener(new AdShowClickListener(this, colorSelectDialog));
            yesButton.setOnClickListener(new MainRateDialogListener(this, colorSelectDialog));
            colorSelectDialog.show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Looks the controller up again rather than using the navController field; both come from
        // the same nav host fragment.
        NavController controller = Navigation.findNavController(this, R.id.nav_host_fragment);
        // The start destination is the only top-level one; up there opens the drawer.
        return NavigationUI.navigateUp(controller,
                new AppBarConfiguration.Builder(controller.getGraph()).setOpenableLayout(drawerLayout).build());
    }
}
