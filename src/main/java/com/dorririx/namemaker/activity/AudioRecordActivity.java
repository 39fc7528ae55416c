package com.dorririx.namemaker.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.dorririx.namemaker.R;
import com.google.android.material.tabs.TabLayout;

import app.ads.splash.AdHelper;
import app.adapters.RecordHistoryPagerAdapter;

import d.b.c.i_2;

/**
 * Shows recording history pages in a ViewPager driven by a TabLayout.
 */
public class AudioRecordActivity extends i_2 {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView backButton;
    public RecordHistoryPagerAdapter pagerAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_audio_record);


        AdHelper.getInstance(this).loadNative((ViewGroup) findViewById(R.id.native_container), AdHelper.nativeAdUnitId, AdHelper.nativeAdUnitIdBackup, AdHelper.nativeAdUnitIdFallback);


        tabLayout = (TabLayout)findViewById(R.id.tab_lay);
        viewPager = (ViewPager)findViewById(R.id.view_pager);
        backButton=(ImageView)findViewById(R.id.back_btn);


        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setupWithViewPager(viewPager);
        pagerAdapter = new RecordHistoryPagerAdapter
                (getSupportFragmentManager(), this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.b(new TabLayout.h_2(tabLayout));
        tabLayout.setupWithViewPager(viewPager);
        // Only c acts, moving the pager to the page given by tab.d. a and b do nothing.
        TabLayout.d_2 tabListener = new TabLayout.d_2() {
            @Override
            public void c(TabLayout.g_2 tab) {

                viewPager.setCurrentItem(tab.d);
            }

            @Override
            public void a(TabLayout.g_2 tab) {

            }

            @Override
            public void b(TabLayout.g_2 tab) {

            }
        };
        // Register the tab listener only once.
        if (!tabLayout.P.contains(tabListener)) {
            tabLayout.P.add(tabListener);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


}
