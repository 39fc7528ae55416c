/*
 * Fetches a list of birthday gif items through a Retrofit service and shows them in a two-column
 * grid. onCreate shows a progress dialog and enqueues the call asynchronously. The callback
 * dismisses the dialog on both paths and then either builds the adapter or shows a failure toast.
 * The back button closes the screen.
 */
package com.dorririx.namemaker.activity;

import android.app.ProgressDialog;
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
import com.dorririx.namemaker.R;
import app.adapters.GifAdapter;
import birthday.content.BirthdayApi;
import birthday.content.ContentItem;

import d.network.api.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BirthdayGiftActivity extends AppCompatActivity {

    public static String TAG = BirthdayGiftActivity.class.getSimpleName();

    public BirthdayApi apiService;
    public Call<List<ContentItem>> giftCall;
    public GifAdapter giftAdapter;
    public RecyclerView recyclerView;
    public ImageView backButton;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_birthday_gift);
        AdHelper adHelper = AdHelper.getInstance(BirthdayGiftActivity.this);
        adHelper.loadBannerAd(findViewById(R.id.banner_container), AdHelper.BANNER_AD_ID, AdHelper.BANNER_AD_ID_2, AdHelper.BANNER_AD_ID_4);

        recyclerView = findViewById(R.id.recycle_view);
        backButton = findViewById(R.id.back_btn);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.show();
        // The service comes from the shared ApiClient instance. giftCall keeps the enqueued call
        // in a field.
        apiService = ApiClient.getInstance().create(BirthdayApi.class);
        giftCall = apiService.getGifs();
        // Retrofit on Android runs these callbacks on the main thread, so the dialog and the
        // RecyclerView can be touched directly.
        giftCall.enqueue(new Callback<List<ContentItem>>() {
            @Override
            public void onResponse(Call<List<ContentItem>> call, Response<List<ContentItem>> response) {
                progressDialog.dismiss();
                // onResponse also runs for non-2xx HTTP codes, and in that case body() is null.
                // Either way the body goes to the adapter as it is.
                giftAdapter = new GifAdapter(getApplicationContext(), response.body());
                // The layout manager and the adapter are set only on a response. After a failure
                // the RecyclerView stays without both.
                GridLayoutManager gridLayoutManager = new GridLayoutManager( BirthdayGiftActivity.this, 2);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(giftAdapter);
            }

            @Override
            public void onFailure(Call<List<ContentItem>> call, Throwable t) {
                t.getMessage();
                // A network or conversion failure dismisses the dialog and shows a toast, and no
                // grid is built.
                progressDialog.dismiss();
                Toast.makeText(BirthdayGiftActivity.this, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
