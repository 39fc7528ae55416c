/*
 * Loads a two-column grid of image names from the content server and turns a tap into shared
 * AppConstants URLs for the name editor. Whether a quote is waiting in AppConstants.selectedData
 * decides two things: which endpoint and listener pair loads the list, and which branch of
 * onItemClick runs. The quote is copied into a field, so both decisions see the same value for the
 * life of this screen. The response listeners receive this activity, and the public fields
 * (dialog, imageNames, adapter, grid) are what they can reach.
 */
package com.dorririx.namemaker.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dorririx.namemaker.R;

import app.adapters.BackgroundAdapter;
import app.ads.splash.AdHelper;
import app.callback.DismissErrorListener;
import app.callback.QuitoResponseListener;
import app.callback.WishesErrorListener;
import app.callback.WishesResponseListener;
import app.data.AppConstants;
import app.helpers.ItemClickListener;

import java.util.ArrayList;

/**
 * Server grid of images, also the wishes list. Opened from a quote (AppConstants.selectedData) it
 * lists the text backgrounds and a tap styles the quote on the picked one; opened from the wishes
 * grid it lists the wish images and a tap opens the name editor on the picked one.
 */
public class SelectQuitoesImageActivity extends AppCompatActivity implements ItemClickListener {

    public ProgressDialog progressDialog;
    public ArrayList<String> imageNames = new ArrayList<>();
    public BackgroundAdapter imageAdapter;
    public RecyclerView gridView;
    public String quote;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because Android rejects it once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_select_quitoes_image);
        AdHelper.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdHelper.BANNER_UNIT, AdHelper.BANNER_SIZE, AdHelper.BANNER_STYLE);
        // The quote lists hand their pick over once; the wishes grid hands none.
        quote = AppConstants.selectedData;
        // Clearing the shared value means that a quote pick is used by this screen only, and a
        // later open from the wishes grid finds null.
        AppConstants.selectedData = null;

        gridView = findViewById(R.id.grid_view);
        gridView.setLayoutManager(new GridLayoutManager(this, 2));
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());

        // The dialog is left showing here. Closing it is left to the code that handles the
        // request's outcome.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.show();
        StringRequest request;
        // A non-null quote selects the text-background list, and a null quote selects the wish
        // images. The same test in onItemClick keeps each list paired with its tap handling.
        if (quote != null) {
            request = new StringRequest(Request.Method.GET, AppConstants.serverUrl + "/Birthday_gifs/birthday_text_background_images",
                    new QuitoResponseListener(this), new DismissErrorListener(this));
        } else {
            request = new StringRequest(Request.Method.GET, AppConstants.serverUrl + "/Birthday_gifs/birthday_quorts_image",
                    new WishesResponseListener(this), new WishesErrorListener(this));
        }
        // Each creation of the screen builds a new Volley queue for its single request.
        Volley.newRequestQueue(this).add(request);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions index imageNames, so the list must hold the names in the order the grid shows
        // them.
        if (quote == null) {
            // The name editor opens on the picked wish, with the wish list in its strip.
            AppConstants.nameCakeUrl = AppConstants.serverUrl + "/upload/birthday%20quorts%20image/" + imageNames.get(position);
            AppConstants.nameCakeGifUrl = AppConstants.serverUrl + "/Birthday_gifs/birthday_quorts_image";
            AppConstants.nameCakeUploadUrl = AppConstants.serverUrl + "/upload/birthday%20quorts%20image/";
            // Set to null so this wish carries no text bitmap into the editor.
            AppConstants.textBitmap = null;
            startActivity(new Intent(this, NameOfCakeEditActivity.class));
            // The return keeps the background branch below from also running for a wish.
            return;
        }
        // The name editor opens on the picked background at full size, with the styled quote on it.
        AppConstants.nameCakeUrl = AppConstants.serverUrl + "/upload/birthday_text_background_images/" + imageNames.get(position).replace(".png", "_png") + ".png";
        AppConstants.nameCakeGifUrl = AppConstants.serverUrl + "/Birthday_gifs/birthday_text_background_images";
        AppConstants.nameCakeUploadUrl = AppConstants.serverUrl + "/upload/birthday_text_background_images/";
        Intent intent = new Intent(this, QuitoTextSetActivity.class);
        // The quote goes to QuitoTextSetActivity as the "text" extra. The three AppConstants URLs
        // above tell the next screens where the background and its list come from.
        intent.putExtra("text", quote);
        startActivity(intent);
    }
}
