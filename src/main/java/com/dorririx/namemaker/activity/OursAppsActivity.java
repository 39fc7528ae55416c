/*
 * Lists the names of the "more apps" entries from AdHelper and opens the Play Store page of the
 * tapped one. The names list is built from the same apps list in the same order, so a tap's
 * position indexes straight back into apps.
 */
package com.dorririx.namemaker.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorririx.namemaker.R;

import java.util.ArrayList;
import java.util.List;

import app.ads.splash.AdHelper;
import app.ads.splash.NativeAdInfo;

/**
 * "More apps": the MORE_APP entries of the ad settings; tapping one opens its store page.
 */
public class OursAppsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ours_apps);
        // final lets the click lambda capture the list. Because this is the list itself, an entry
        // added to it later would not appear among the shown names.
        final List<NativeAdInfo> apps = AdHelper.getInstance(this).moreApps;
        List<String> names = new ArrayList<>();
        for (NativeAdInfo app : apps) {
            names.add(app.appName);
        }
        ListView list = findViewById(R.id.apps_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // Tapping an entry whose package is "x.y" opens the store details page with id=x.y.
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + apps.get(position).appPackageName))));
    }
}
