/*
 * Gallery screen listing saved images from the BirthdaySongwithName/Image folder under the public
 * Downloads directory in a two-column grid. onCreate only sets up the views, the native ad and the
 * folder path. onResume rebuilds the path list each time the screen comes to the foreground, so
 * newly saved files appear. The adapter's onEmpty callback shows the same No data found hint as an
 * empty scan.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.namemaker.R;

import app.ads.splash.AdHelper;
import app.adapters.ImageAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

public class All_Image_Activity extends AppCompatActivity implements ImageAdapter.AdapterCallback {
    /**
     * Path strings of files larger than 1 KB, in reverse of the order listFiles returned them.
     */
    public ArrayList<String> imagePaths = new ArrayList<String>();
    public RecyclerView imageList;
    public TextView emptyText;
    public GridLayoutManager gridManager;
    public ImageAdapter imageAdapter;
    public ImageView backButton;
    public File imageDir;

    @Override
    public void onEmpty() {
        emptyText.setVisibility(View.VISIBLE);
        emptyText.setText("No data found");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_all__image_);


        AdHelper.getInstance(this).loadNative((ViewGroup) findViewById(R.id.native_container), AdHelper.nativeAdUnitId, AdHelper.nativeAdUnitIdBackup, AdHelper.nativeAdUnitIdFallback);


        emptyText = (TextView) findViewById(R.id.hinttxt);


        imageList = (RecyclerView) findViewById(R.id.img_view);
        backButton = (ImageView) findViewById(R.id.back_btn);
        // Downloads, a separator, then a segment that itself starts with a slash; java.io.File
        // collapses the doubled separator when the path is used.
        String dir = new StringBuilder()
                .append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))
                .append(File.separator)
                .append("/BirthdaySongwithName/Image")
                .toString();
        imageDir = new File(dir);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        File dir1 = new File(imageDir.getAbsolutePath());
        if (imagePaths != null && imagePaths.size() != 0) {
            imagePaths.clear();
        }
        File[] listFile = dir1.listFiles();

        if (listFile != null) {
            // Walks the listing backwards, so the last returned file comes first in the grid.
            for (int i = listFile.length - 1; i >= 0; i--) {
                String filePath = listFile[i].toString();
                File file = new File(filePath);
                // Skip files too small to be a saved image.
                if (file.length() <= 1024) {

                    continue;
                }
                imagePaths.add(filePath);
            }
        } else {
            System.out.println("Empty Folder");
        }
        if (imagePaths.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText("No data found");
        } else {
            emptyText.setVisibility(View.GONE);
            // A new adapter and grid manager are built on each resume that finds files, rather
            // than updating the old ones.
            imageAdapter = new ImageAdapter(this, imagePaths);

            gridManager = new GridLayoutManager(this, 2);
            imageList.setLayoutManager(gridManager);
            imageList.setAdapter(imageAdapter);
        }
    }
}
