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

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dorririx.namemaker.R;
import com.google.android.material.navigation.NavigationView;

import d.b.c.h_2;
import d.u.e.y;
import d.v.d_2;
import d.v.e_2;
import d.v.g_2;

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

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.HashSet;

public class MainActivity extends AppCompatActivity {
    public e_2 navController;
    /**
     * 303 identifies this request when the permission result comes back.
     */
    public int permsRequestCode = 303;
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
        navController = y.b(this, R.id.nav_host_fragment);

        // Connects the navigation view with the nav controller
        navigationView.setNavigationItemSelectedListener(new d.v.r.a(navController, navigationView));
        WeakReference<NavigationView> WeakReferenceForNavView = new WeakReference<>(navigationView);
        d.v.r.b listener = new d.v.r.b(WeakReferenceForNavView, navController);
        // The listener is called once for the last back-stack entry before it is added for later
        // changes; with an empty stack that first call is skipped.
        if (!navController.h_4.isEmpty()) {
            d_2 entry = navController.h_4.peekLast();
            listener.a(navController, entry.a, entry.b);
        }
        navController.k.add(listener);

        int grantStatus = PackageManager.PERMISSION_GRANTED;
        boolean arePermissionsEnabled = true;
        // Below M the loop is skipped and both flags stay granted, so no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (perms != null) for (String permission : perms) {
                grantStatus = ContextCompat.checkSelfPermission(this, permission);
                // Stops at the first permission that is not granted; the full array is then
                // requested, including any already granted.
                if (grantStatus != PackageManager.PERMISSION_GRANTED) {
                    arePermissionsEnabled = false;
                    break;
                }
            }
        }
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
        DrawerLayout drawer = drawerLayout;
        // 8388611 is the start gravity
        View drawerView = drawer.e(8388611);
        // When the check on the start-gravity drawer passes, back acts on the drawer and no dialog
        // is shown.
        if (drawerView != null ? drawer.m(drawerView) : false)
            drawerLayout.b(8388611);
        else {
            h_2.a alertdialog = new h_2.a(this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.rate_app_file, null);
            CardView noButton = dialogView.findViewById(R.id.no_btn);
            CardView yesButton = dialogView.findViewById(R.id.yes_btn);
            LinearLayout nativeLayout = dialogView.findViewById(R.id.native_container);
            AdHelper.getInstance(this).showNative(nativeLayout, AdHelper.nativePrimary,
                    AdHelper.nativeSecondary, AdHelper.nativeFallback);
            alertdialog.a.o = dialogView;
            h_2 colorSelectDialog = alertdialog.a();
            colorSelectDialog.getWindow().setGravity(Gravity.CENTER);
            // The transparent window background leaves only the inflated layout visible.
            colorSelectDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            noButton.setOnClickListener(new AdShowClickListener(this, colorSelectDialog));
            yesButton.setOnClickListener(new MainRateDialogListener(this, colorSelectDialog));
            colorSelectDialog.show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        e_2 controller = y.b(this, R.id.nav_host_fragment);
        DrawerLayout drawer = drawerLayout;
        g_2 currentDestination = controller.d();
        HashSet<Integer> topLevelDestinations = new HashSet<>();
        // Descends through nested graphs to the start destination
        while (currentDestination instanceof d.v.h_2) {
            d.v.h_2 graph = (d.v.h_2) currentDestination;
            currentDestination = graph.w(graph.s);
        }
        // The only top-level destination is the start destination, found after descending through
        // nested graphs.
        topLevelDestinations.add(currentDestination.l);
        g_2 destination = controller.c();
        if (drawer != null && destination != null) {
            boolean isTopLevel = false;
            // The code follows k links from the current destination. If it reaches the start
            // destination, up acts on the start drawer and reports handled.
            while (destination != null) {
                if (topLevelDestinations.contains(destination.l)) {
                    isTopLevel = true;
                    break;
                }
                destination = destination.k;
            }
            if (isTopLevel) {
                drawer.p(8388611);
                return true;
            }
        }
        // If exactly one back-stack entry is not a graph, the code builds a new task for an
        // ancestor destination instead of popping.
        int nonGraphEntries = 0;
        for (d_2 entry : controller.h_4) {
            if (!(entry.a instanceof d.v.h_2)) {
                nonGraphEntries++;
            }
        }
        boolean popSuccessful = false;
        if (nonGraphEntries == 1) {
            g_2 currentDestination2 = controller.c();
            int destId = currentDestination2.l;
            for (d.v.h_2 parent = currentDestination2.k; parent != null; parent = parent.k) {
                // Skips ancestors whose s equals the child's id. For example, with the current id
                // 5 and a parent whose s is 5, destId becomes the parent's id and the search goes
                // up a level.
                if (parent.s != destId) {
                    Intent intent = null;
                    Context context = controller.a_4;
                    // An activity context relaunches its own class. Otherwise the package's launch
                    // intent is used, or an empty Intent if there is none.
                    if (context instanceof Activity) {
                        intent = new Intent(context, context.getClass());
                    } else {
                        Intent launchIntent = context.getPackageManager().
                                getLaunchIntentForPackage(context.getPackageName());
                        if (launchIntent == null)
                            launchIntent = new Intent();
                        intent = launchIntent;
                    }
                    // 268468224 is 0x10008000, that is FLAG_ACTIVITY_NEW_TASK (0x10000000)
                    // combined with FLAG_ACTIVITY_CLEAR_TASK (0x8000).
                    intent.addFlags(268468224);
                    d.v.h_2 mGraph = controller.d();
                    int destinationId = parent.l;
                    if (mGraph != null) {
                        // Breadth-first search from the graph root for the node with
                        // destinationId; if no node matches, it throws.
                        ArrayDeque<g_2> deque = new ArrayDeque<>();
                        deque.add(mGraph);
                        g_2 node = null;
                        while (!deque.isEmpty() && node == null) {
                            g_2 next = deque.poll();
                            if (next.l == destinationId) {
                                node = next;
                                continue;
                            }
                            if (next instanceof d.v.h_2) {
                                d.v.h_2.a children = new d.v.h_2.a((d.v.h_2) next);
                                while (children.hasNext())
                                    deque.add((g_2) children.next());
                            }
                        }
                        if (node == null)
                            throw new IllegalArgumentException("navigation destination " + g_2.l(context, destinationId) + " is unknown to this NavController");
                        intent.putExtra("android-support-nav:controller:deepLinkIds", node.d());
                    }
                    // Without deep link ids it throws; the message depends on whether the graph
                    // was null.
                    if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null)
                        if (mGraph == null)
                            throw new IllegalStateException("You must call setGraph() before constructing the deep link");
                        else
                            throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                    d.j.b.v taskStackBuilder = new d.j.b.v(context);
                    taskStackBuilder.c(new Intent(intent));
                    // Every intent in the builder carries the original intent as an extra.
                    for (int index = 0; index < taskStackBuilder.j.size(); index++) {
                        taskStackBuilder.j.get(index).putExtra("android-support-nav:controller:deepLinkIntent", intent);
                    }
                    taskStackBuilder.i();
                    Activity activity = controller.b;
                    // Finishing the current activity leaves only the newly built task.
                    if (activity != null)
                        activity.finish();
                    popSuccessful = true;
                    break;
                }
                destId = parent.l;
            }
        } else if (!controller.h_4.isEmpty()) {
            // popSuccessful is true only when both calls return true; an empty back stack returns
            // false.
            if (controller.g(controller.c().l, true))
                if (controller.a())
                    popSuccessful = true;
        }
        return popSuccessful;
    }
}
