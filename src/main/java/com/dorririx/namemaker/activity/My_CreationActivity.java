/*
 * Lists the saved song files in a fixed folder under the public Downloads directory, or shows "No
 * data found" when none qualify. onCreate sets up a full-screen window, a banner ad, the views and
 * a back button that closes the screen. onResume rescans the folder every time the screen comes to
 * the foreground, so the list reflects files added or deleted meanwhile. onEmpty, the ImageAdapter
 * callback, shows the same empty message that onResume shows.
 */
package com.dorririx.namemaker.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.splash.AdHelper;
import com.dorririx.namemaker.R;
import app.adapters.ImageAdapter;
import app.adapters.SongListAdapter;

import java.io.File;
import java.util.ArrayList;

public class My_CreationActivity extends AppCompatActivity implements ImageAdapter.AdapterCallback {
    public RecyclerView recyclerView;
    public ImageView imageButton;
    /**
     * Cleared at the start of each onResume and refilled before it is handed to a new adapter, so
     * paths never pile up across resumes.
     */
    public ArrayList<String> filePaths = new ArrayList<String>();
    public SongListAdapter   adapter;
    public TextView emptyText;
    @Override
    public void onEmpty() {
        emptyText.setVisibility(View.VISIBLE);
        emptyText.setText("No data found");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my__creation);
        ViewGroup container = (ViewGroup) findViewById(R.id.banner_container);
        AdHelper.getInstance(this).showBanner(container, AdHelper.bannerAdUnitId,  AdHelper.bannerAdPosition, AdHelper.bannerAdSize);
        emptyText = findViewById(R.id.creationtxt);
        recyclerView =findViewById(R.id.recycle_view);
        imageButton =findViewById(R.id.img_btn);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);


        imageButton.setOnClickListener(view -> finish());
    }
    @Override
    public void onResume() {
        super.onResume();
        filePaths.clear();
        String targetPath=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+ File.separator+"BirthdaySongwithName/song";
        File targetDirector = new File(targetPath);

        // listFiles returns null when the folder does not exist or cannot be read, which takes the
        // else branch and leaves filePaths empty.
        File[] files = targetDirector .listFiles();
        if (files != null) {
            // Walks the array from the end, so the list shows files in the reverse of the order
            // listFiles returned them.
            for (int i = files.length - 1; i >= 0; i--) {
                String filePath=files[i].toString();


                long  Audiofilesize= new File(filePath).length();
                // Only files over 1024 bytes are listed. For example, an 800-byte file is printed
                // below but skipped.
                if(Audiofilesize>1024){
                    filePaths.add(filePath);
                }
                System.out.println(filePath);

            }
        } else {
            System.out.println("Empty Folder");
        }



        if(filePaths.isEmpty()){
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText("No data found");
            // Clearing the adapter removes rows left over from an earlier resume when the folder
            // has since become empty.
            recyclerView.setAdapter(null);

        }else {
            emptyText.setVisibility(View.GONE);
            adapter = new SongListAdapter( filePaths,this,this);

            recyclerView.setAdapter(adapter);
        }

    }



}
