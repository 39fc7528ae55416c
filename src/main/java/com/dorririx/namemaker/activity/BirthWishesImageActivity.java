/*
 * Shows a fixed grid of birthday wish images with titles from static arrays, without any network
 * request. Taps go to WishesItemClickListener, which receives this activity, and the back button
 * closes the screen.
 */
package com.dorririx.namemaker.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorririx.namemaker.R;
import app.adapters.WishAdapter;
import app.callback.WishesItemClickListener;
import app.data.AppConstants;

public class BirthWishesImageActivity extends AppCompatActivity {

    public GridView gridView;

    public WishAdapter wishesAdapter;

    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_birth_wishes_image);

        gridView = findViewById(R.id.grid_view);
        backButton = findViewById(R.id.back_btn);

         // The grid content comes only from AppConstants.wishTitles and AppConstants.wishImageIds.
         wishesAdapter = new WishAdapter(BirthWishesImageActivity.this, AppConstants.wishTitles, AppConstants.wishImageIds);

        // Nothing is loaded, so the adapter is attached at once and the grid fills in the same
        // onCreate call.
        gridView.setAdapter(wishesAdapter);

        //set onclick Listener for grid items
        gridView.setOnItemClickListener(new WishesItemClickListener(BirthWishesImageActivity.this));

        //set onclick Listener for Back Button
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
