/*
 * Shows a two-column grid of greeting cards listed by the server, then takes a tapped card through
 * photo picking and cropping before opening FilterImage. onCreate shows a progress dialog and
 * queues a Volley GET for the greeting_card listing, with response and error listeners built
 * around this activity. onItemClick stores the tapped card's image URL and the listing and
 * collection URLs in static AppConstants fields, then opens the image picker. onActivityResult
 * chains the picker result into UCrop and the crop result into FilterImage.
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
import app.adapters.GreetingCardAdapter;
import app.callback.BirthDayGreetingErrorListener;
import app.callback.BirthDayGreetingResponseListener;
import app.data.AppConstants;
import app.helpers.ItemClickListener;
import com.yalantis.ucrop.UCrop;

import com.android.volley.toolbox.Volley;

import java.io.File;
import java.util.ArrayList;

public class BirthDayGreetingActivity extends AppCompatActivity implements ItemClickListener {

    public GreetingCardAdapter cardAdapter;
    public RecyclerView recyclerView;
    public ArrayList<String> cardUrls;
    public Uri selectedImageUri;
    public ImageView backButton;
    /**
     * Card file names indexed by grid position; onItemClick reads it with the tapped position, and
     * onCreate resets it to an empty list.
     */
    public ArrayList<String> cardFileNames;
    public ProgressDialog progressDialog;
    public RequestQueue requestQueue;
    @Override
    public void onItemClick(View view, int position) {
        try{
            // The card URL is built by turning ".png" into "_png" and appending ".png", so
            // "cake.png" becomes ".../my%20greeting%20card%20collection/cake_png.png", while
            // "cake" becomes "cake.png". A position outside cardFileNames throws here and is
            // caught below, so the picker still opens and AppConstants keeps its earlier values.
            AppConstants.imageUrl = AppConstants.serverUrl + "/upload/my%20greeting%20card%20collection/"+cardFileNames.get(position).replace(".png","_png")+".png";
            AppConstants.gifUrl =  AppConstants.serverUrl + "/Birthday_gifs/"+"greeting_card";
            AppConstants.collectionUrl =  AppConstants.serverUrl + "/upload/my%20greeting%20card%20collection/";


        }catch (Exception ex){
            ex.printStackTrace();
        }
        // The picker is launched only after the URLs are stored, so they describe the tapped card
        // when the result comes back. Request code 101 is the value onActivityResult matches.
        Intent photoIntent = new Intent();
        photoIntent.setType("image/*");
        photoIntent.setAction(Intent.ACTION_PICK);

        startActivityForResult(Intent.createChooser(photoIntent, "Select Picture"), 101);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Step one: a successful pick that carries a URI goes straight to UCrop. The crop is
        // written to the cache file SampleCropImage, which each new crop overwrites.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null
                && data.getData() != null) {
            selectedImageUri = data.getData();
            try {
                Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage"));
                UCrop.of(selectedImageUri, destinationUri).start(BirthDayGreetingActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == UCrop.REQUEST_CROP && data != null) {
            Uri uri1 = UCrop.getOutput(data);
            if (uri1 != null) {
                Intent intent = new Intent(getApplicationContext(), FilterImage.class);
                // FilterImage receives the cropped URI as a string under the "img" extra.
                intent.putExtra("img", uri1+"");
                startActivity(intent);
            } else {
                Toast.makeText(BirthDayGreetingActivity.this, "Crop File", Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_birth_day_greeting);
        AdHelper.getInstance(BirthDayGreetingActivity.this).loadBannerAd( findViewById(R.id.banner_container),AdHelper.BANNER_AD_ID,AdHelper.BANNER_AD_ID_3,AdHelper.BANNER_AD_ID_4);
        recyclerView = findViewById(R.id.grid_view);
        backButton = findViewById(R.id.back_btn);
        // The dialog is shown before the request is queued, so it stays up while the listing
        // loads.
        progressDialog = new ProgressDialog(BirthDayGreetingActivity.this);
        progressDialog.setMessage("Loading....");
        progressDialog.show();
        cardUrls = new ArrayList<>();
        cardFileNames = new ArrayList<>();
        requestQueue = Volley.newRequestQueue(this);
        String url = AppConstants.serverUrl + "/Birthday_gifs/"+"greeting_card";
        // Volley hands the raw response string to BirthDayGreetingResponseListener and any failure
        // to BirthDayGreetingErrorListener. Both are given this activity, and no adapter is set in
        // this method.
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                url,
                new BirthDayGreetingResponseListener(BirthDayGreetingActivity.this), new BirthDayGreetingErrorListener(BirthDayGreetingActivity.this)
        );
        requestQueue.add(stringRequest);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The grid has two columns, and the layout manager is set at once without waiting for the
        // network reply.
        GridLayoutManager gridLayoutManager = new GridLayoutManager( this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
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
        StringBuilder s = new StringBuilder();
        s.append(cardUrls);
        s.toString();
    }

}
