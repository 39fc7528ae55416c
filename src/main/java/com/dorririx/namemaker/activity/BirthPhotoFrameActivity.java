/*
 * Shows a two-column grid of photo frames listed by the server and runs the same pick, crop and
 * filter sequence as the greeting-card screen, but uses the frame endpoints. onCreate shows a
 * progress dialog and queues a Volley GET for the frame listing, with listeners that receive this
 * activity. A tap records the frame's URLs in AppConstants and opens the image picker.
 * onActivityResult sends the picked image to UCrop and sends the crop to FilterImage.
 */
package com.dorririx.namemaker.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.splash.AdHelper;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.dorririx.namemaker.R;
import app.adapters.PhotoFrameAdapter;
import app.callback.BirthPhotoFrameErrorListener;
import app.callback.BirthPhotoFrameResponseListener;
import app.data.AppConstants;
import app.helpers.ItemClickListener;
import com.yalantis.ucrop.UCrop;

import com.android.volley.toolbox.Volley;

import java.io.File;
import java.util.ArrayList;

public class BirthPhotoFrameActivity extends AppCompatActivity implements ItemClickListener {
    public PhotoFrameAdapter frameAdapter;
    public RecyclerView recyclerView;
    public Uri selectedImageUri;
    public ImageView backButton;
    /**
     * Frame file names indexed by grid position. It is created empty in onCreate and read in
     * onItemClick.
     */
    public ArrayList<String> frameFileNames;
    public ProgressDialog progressDialog;

    public RequestQueue requestQueue;

    @Override
    public void onItemClick(View view, int position) {
        try{
            // The frame's ".png" becomes "_png" before ".png" is appended, so "rose.png" maps to
            // ".../photo%20frame%20collection/rose_png.png". An index out of range is caught, and
            // the picker still opens with the old AppConstants values.
            AppConstants.imageUrl = AppConstants.serverUrl + "/upload/photo%20frame%20collection/"+frameFileNames.get(position).replace(".png","_png")+".png";
            AppConstants.gifUrl = AppConstants.serverUrl + "/Birthday_gifs/frame" ;
            AppConstants.collectionUrl =  AppConstants.serverUrl + "/upload/photo%20frame%20collection/" ;


        }catch (Exception ex){
            ex.printStackTrace();
        }
        // The picker opens after the URLs are written, so they match the frame whose result
        // arrives under request code 101.
        Intent photoIntent = new Intent();
        photoIntent.setType("image/*");
        photoIntent.setAction(Intent.ACTION_PICK);

        startActivityForResult(Intent.createChooser(photoIntent, "Select Picture"), 101);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked image is cropped into the fixed cache file SampleCropImage, and each pick
        // replaces the earlier crop.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null
                && data.getData() != null) {
            selectedImageUri = data.getData();
            try {
                Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage"));
                UCrop.of(selectedImageUri, destinationUri).start(BirthPhotoFrameActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == UCrop.REQUEST_CROP && data != null) {
            Uri uri1 = UCrop.getOutput(data);
            if (uri1 != null) {
                Intent intent = new Intent(getApplicationContext(), FilterImage.class);
                intent.putExtra("img", uri1+"");
                startActivity(intent);
            } else {
                Toast.makeText(BirthPhotoFrameActivity.this, "Crop File", Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_birth_photo_frame);
        //Ads
          AdHelper.getInstance(BirthPhotoFrameActivity.this).loadBannerAd( findViewById(R.id.banner_container),AdHelper.BANNER_AD_ID,AdHelper.BANNER_AD_ID_3,AdHelper.BANNER_AD_ID_4);
        recyclerView = findViewById(R.id.grid_view);
        backButton = findViewById(R.id.back_img);
        // Shown before the request is queued so that it covers the listing fetch.
        progressDialog = new ProgressDialog(BirthPhotoFrameActivity.this);
        progressDialog.setMessage("Loading....");
        progressDialog.show();
        frameFileNames = new ArrayList<>();
        requestQueue = Volley.newRequestQueue(this);
        String url = AppConstants.serverUrl + "/Birthday_gifs/frame" ;
        // The GET targets /Birthday_gifs/frame, the same URL that onItemClick later stores as
        // gifUrl. Success and failure go to listeners built around this activity.
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                url,
                new BirthPhotoFrameResponseListener(BirthPhotoFrameActivity.this), new BirthPhotoFrameErrorListener(BirthPhotoFrameActivity.this)
        );
        requestQueue.add(stringRequest);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The two-column grid is configured right away, independent of when the response arrives.
        GridLayoutManager gridLayoutManager = new GridLayoutManager( this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
