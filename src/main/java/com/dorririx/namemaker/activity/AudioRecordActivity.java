/*
 * Screen showing tabs over a ViewPager whose pages come from RecordHistoryPagerAdapter, with a
 * native ad at the top and a back image that closes the screen.
 */
package com.dorririx.namemaker.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.dorririx.namemaker.R;
import com.google.android.material.tabs.TabLayout;

import app.ads.splash.AdHelper;
import app.adapters.RecordHistoryPagerAdapter;

public class AudioRecordActivity extends AppCompatActivity {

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
        // Pager swipes move the tab selection to match the page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Linking again now that the adapter is set fills the tabs from the adapter's pages; the
        // earlier link ran with no adapter yet.
        tabLayout.setupWithViewPager(viewPager);
        // Only onTabSelected acts, moving the pager to the selected tab's page.
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        };
        // Register the tab listener only once.
        tabLayout.addOnTabSelectedListener(tabListener);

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
