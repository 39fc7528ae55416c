/*
 * Shows a two-column grid of cake images fetched from the server, with two tabs that switch
 * between a name-on-cake list and a photo-on-cake list. Each tab calls loadGifs with a type key
 * and a path segment. loadGifs shows a progress dialog, resets items and queues a Volley GET to
 * serverUrl + "/Birthday_gifs/" + title. The response and error listeners receive this activity,
 * and the response listener also gets the type. onCreate opens the name tab first, and the single
 * request queue is stopped in onDestroy.
 */
package com.dorririx.namemaker.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.namemaker.R;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.callback.ImageOnCackErrorLogger;
import app.callback.ImageOnCackResponseListener;
import app.adapters.CakeImageAdapter;
import app.ads.splash.AdHelper;
import app.data.AppConstants;

import java.util.ArrayList;

public class ImageOnCackActivity extends AppCompatActivity implements View.OnClickListener {

    public RequestQueue requestQueue;
    public ArrayList<String> items;
    public CakeImageAdapter adapter;
    public GridLayoutManager gridLayoutManager;
    public ImageView backButton;

    /**
     * nameType and photoType are the header texts for the two tabs; cakename and photoCake1 are
     * the type keys handed to the response listener.
     */
    public String nameType = "Name Of Cake";
    public String photoType = "Photo Of Cake";
    public String cakename = "cake";
    public String photoCake1 = "cakephoto";
    public ProgressDialog progressDialog;
    public CardView nameCardView, photoCardView;
    public RecyclerView gridView;
    public TextView nameCakeButton, photoCakeButton, textView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_on_cack);
        AdHelper.getInstance(this).showBanner(
                findViewById(R.id.banner_container), AdHelper.bannerPrimary,
                AdHelper.bannerSecondary, AdHelper.bannerFallback);
        nameCakeButton = findViewById(R.id.name_cake_btn);
        photoCakeButton = findViewById(R.id.photo_on_cake);
        nameCardView = findViewById(R.id.Tvline1);
        photoCardView = findViewById(R.id.Tvline2);
        gridView = findViewById(R.id.gritd_view);
        textView = findViewById(R.id.text_id);
        backButton = findViewById(R.id.back_btn);
        getAssets();
        // Opens on the name tab; the literal "cake" matches cakename, so this is the same call the
        // name button makes.
        loadGifs("cake", "name_on_cake");
        textView.setText(nameType);
        nameCakeButton.setOnClickListener(this);
        photoCakeButton.setOnClickListener(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Every call makes a new progress dialog, item list and grid layout manager, replacing those
     * from the previous call; the request queue is made once and stopped at destroy.
     */
    public void loadGifs(String type, String title) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.show();
        // items is replaced before the request is queued, so it is a new empty list when the
        // request goes out; code still holding the previous list keeps the old one.
        items = new ArrayList<>();
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        // For example, title "photo_on_cake" requests serverUrl + "/Birthday_gifs/photo_on_cake".
        // Volley delivers the listener callbacks on the main thread.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, AppConstants.serverUrl + "/Birthday_gifs/" + title, new ImageOnCackResponseListener(this, type), new ImageOnCackErrorLogger(this));
        requestQueue.add(stringRequest);
        // A new two-column manager is made and set on every call, replacing the previous one.
        gridLayoutManager = new GridLayoutManager(this, 2);
        gridView.setHasFixedSize(true);
        // Keeps up to 20 off-screen item views ready to show again without rebinding.
        gridView.setItemViewCacheSize(20);
        gridView.setDrawingCacheEnabled(true);
        gridView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        gridView.setNestedScrollingEnabled(true);
        gridView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onClick(View v) {
        // Each branch reloads its list, shows the highlight card of the chosen tab and hides the
        // other. INVISIBLE keeps the hidden card's layout space, so the tab row does not shift.
        switch (v.getId()) {
            case R.id.name_cake_btn:
                loadGifs(cakename, "name_on_cake");
                textView.setText(nameType);
                nameCardView.setVisibility(View.VISIBLE);
                photoCardView.setVisibility(View.INVISIBLE);
                break;

            case R.id.photo_on_cake:
                textView.setText(photoType);
                loadGifs(photoCake1, "photo_on_cake");
                photoCardView.setVisibility(View.VISIBLE);
                nameCardView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // requestQueue is non-null here because onCreate always calls loadGifs, which creates it.
        requestQueue.stop();
    }
}
