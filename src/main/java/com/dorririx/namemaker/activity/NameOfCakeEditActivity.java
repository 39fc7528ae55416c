/*
 * Editor that layers sticker and text images as StickerViews on canvasLayout over a background
 * that Glide loads from a remote URL. The four adapter callbacks each decode a PNG from a named
 * assets folder and add a new StickerView to both views and canvasLayout. A Volley request to
 * nameCakeGifUrl hands its response to NameOfCakeResponseListener, and ItemTouchHandler loads the
 * tapped frame named in itemNames into imageView. Text images come back from TextsetActivity
 * through AppConstants.textBitmap. Saving waits for an interstitial ad to close, then captures
 * canvasLayout into AppConstants.shareBitmap and opens ShareImageActivity.
 */
package com.dorririx.namemaker.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ads.splash.AdHelper;
import com.dorririx.namemaker.R;
import app.adapters.BirthdayStickerAdapter;
import app.adapters.CakeStickerAdapter;
import app.adapters.FrameAdapter;
import app.adapters.StickerAdapter;
import app.adapters.TextStickerAdapter;
import app.adapters.TabPagerAdapter;
import app.callback.NameOfCakeEditCallback;
import app.callback.NameOfCakeEditHandler;
import app.callback.NameOfCakeErrorListener;
import app.callback.NameOfCakeResponseListener;
import app.callback.NameOfCakeTabListener;
import app.data.AppConstants;
import com.dorririx.namemaker.common.StickerView;
import com.dorririx.namemaker.common.TextStickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.tabs.TabLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

public class NameOfCakeEditActivity extends AppCompatActivity implements View.OnClickListener ,
        BirthdayStickerAdapter.BirthdayCallback,
        CakeStickerAdapter.SelectionCallback,
        StickerAdapter.StickerCallback,
        TextStickerAdapter.StickerCallback {
    public ImageView imageView,backButton;
    public RelativeLayout frameButton, canvasLayout, stickerButton,  textButton,frameList,stickerLayout ;
    public ImageView saveButton;
    public RecyclerView recyclerView ;
    public RequestQueue requestQueue;
    /**
     * Frame file names indexed by RecyclerView adapter position, which ItemTouchHandler uses to
     * build the URL it loads. It starts empty in onCreate.
     */
    public ArrayList<String> itemNames;

    public FrameAdapter  adapter;
    /**
     * Holds the bitmap decoded most recently from assets; each sticker selection overwrites it.
     */
    public Bitmap bitmap = null;
    public AssetManager assets;

    public TabLayout tabLayout;
    public ViewPager viewPager;


    /**
     * Every StickerView placed on the canvas, so a tap on the background can hide all their
     * controls. textViews plays the same role for TextStickerView items.
     */
    public ArrayList<View> views = new ArrayList<>();
    public ArrayList<View> textViews = new ArrayList<>();
    /**
     * The sticker created most recently; each selection or returned text image replaces it.
     */
    public StickerView currentView;
    @Override
    public void onBirthdaySelected(String sticker,String check) {
        stickerLayout.setVisibility(View.GONE);
        currentView = new StickerView(this);

        if (check.equals("bday")) {
            try {
                InputStream ims = assets.open("bday/" + sticker);
                // decodeStream gives null for data it cannot decode, and that null is then set as
                // the image.
                bitmap = BitmapFactory.decodeStream(ims);
                ims.close();
                currentView.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        views.add(currentView);
        canvasLayout.addView(currentView);
    }

    @Override
    public void onStickerSelected(String sticker, String folder) {
        stickerLayout.setVisibility(View.GONE);
        currentView = new StickerView(this);

        if (folder.equals("text")) {
            try {
                InputStream ims = assets.open("text/" + sticker);
                bitmap = BitmapFactory.decodeStream(ims);
                ims.close();
                currentView.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        views.add(currentView);
        canvasLayout.addView(currentView);
    }
    @Override
    public void onCakeStickerSelected(String item,  String folder) {

        stickerLayout.setVisibility(View.GONE);
        currentView = new StickerView(this);

        if (folder.equals("cackst")) {
            try {
                InputStream ims = assets.open(folder + "/" + item);
                bitmap = BitmapFactory.decodeStream(ims);
                ims.close();
                currentView.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        views.add(currentView);
        canvasLayout.addView(currentView);
    }

    @Override
    public void onItemSelected(String item, String Folder) {
        stickerLayout.setVisibility(View.GONE);
        currentView = new StickerView(this);

        if (Folder.equals("number")) {
            try {
                InputStream ims = assets.open(Folder + "/" + item);
                bitmap = BitmapFactory.decodeStream(ims);
                ims.close();
                currentView.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        views.add(currentView);
        canvasLayout.addView(currentView);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_name_of_cake_edit);
        new NameOfCakeEditHandler(this);
        imageView = findViewById(R.id.image_view);

        recyclerView = findViewById(R.id.recycle_view);
        frameList = findViewById(R.id.fram_list);

        tabLayout = findViewById(R.id.tab_lay);
        viewPager = findViewById(R.id.viewPager);

        stickerLayout = findViewById(R.id.sticker_layout);

        canvasLayout = findViewById(R.id.relativ_btn);
        backButton=findViewById(R.id.Imgback);
        assets = getAssets();
        // Glide first shows a copy at 5% of full size, then cross-fades to the full image when it
        // arrives.
        RequestBuilder<Drawable> thumbnail = Glide.with(this)
                .load(AppConstants.nameCakeUrl)
                .thumbnail(0.05f);
        DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.withCrossFade();
        thumbnail
                .transition(transitionOptions)
                .into(imageView);



        frameButton =  findViewById(R.id.frame_btn);
        frameButton.setOnClickListener(this);
        stickerButton =  findViewById(R.id.sticker_btn);
        stickerButton.setOnClickListener(this);

        textButton =  findViewById(R.id.text_btn);
        textButton.setOnClickListener(this);
        saveButton =  findViewById(R.id.save_btn);
        saveButton.setOnClickListener(this);

        itemNames = new ArrayList<>();

        //Initialize the request queue
        requestQueue = Volley.newRequestQueue(this);

        //Create the request for the below url
        String url = AppConstants.nameCakeGifUrl;
        // The request runs asynchronously: a success goes to a NameOfCakeResponseListener holding
        // this activity, and an error goes to the shared NameOfCakeErrorListener.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new NameOfCakeResponseListener(this),
                NameOfCakeErrorListener.INSTANCE);

        requestQueue.add(stringRequest);

        //Create a layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // A change duration of zero makes item updates redraw at once instead of animating.
        recyclerView.getItemAnimator().setChangeDuration(0);

        //Set the adapter to the recycler view
        recyclerView.setAdapter(adapter);

        //Add the listener which loads the tapped frame into the image view
        recyclerView.addOnItemTouchListener(
                new ItemTouchHandler(this, recyclerView, new NameOfCakeEditCallback(this)));

        // Adding tabs to tabLayout
        tabLayout.addTab(tabLayout.newTab().setText("B'Day"));
        tabLayout.addTab(tabLayout.newTab().setText("CAKE"));
        tabLayout.addTab(tabLayout.newTab().setText("NUMBER"));
        tabLayout.addTab(tabLayout.newTab().setText("Text"));
        // GRAVITY_FILL spreads the four tabs evenly across the bar's width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


        //Creating our PageAdapter
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The pager gets one page per tab added above, four in all.
        final int tabLayoutCount = tabLayout.getTabCount();
        TabPagerAdapter adapter = new TabPagerAdapter(this,
                fragmentManager, tabLayoutCount
        );

        //Adding adapter to pager
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setAdapter(adapter);

        //Adding onTabSelectedListener
        tabLayout.addOnTabSelectedListener(new NameOfCakeTabListener(this));


        // A tap on the background closes the frame list and hides the control items of every
        // placed sticker and text sticker, skipping null entries.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frameList.setVisibility(View.GONE);
                for (int i = 0; i < views.size(); i++) {

                    if (views.get(i) != null) {

                        ((StickerView) views.get(i)).setControlItemsHidden(true);

                    }
                }
                for (int i = 0; i < textViews.size(); i++) {

                    if (textViews.get(i) != null) {

                        ((TextStickerView) textViews.get(i)).setControlItemsHidden(true);

                    }
                }

            }
        });
        // A bitmap still held in AppConstants.textBitmap is placed as a sticker when the editor
        // opens.
        if (AppConstants.textBitmap != null) {
            stickerLayout.setVisibility(View.GONE);

            currentView = new StickerView(this);
            currentView.setImageBitmap(AppConstants.textBitmap);
            views.add(currentView);
            canvasLayout.addView(currentView);
        }
        // The back arrow opens the same confirmation as the system back key.
        backButton.setOnClickListener(v->{
            showExitDialog();
        });


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frame_btn:
                frameList.setVisibility(View.VISIBLE);
                stickerLayout.setVisibility(View.GONE);
                break;
            case R.id.sticker_btn:
                frameList.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.VISIBLE);

                break;
            case R.id.text_btn:
                // Starts TextsetActivity for a result, then closes both panels without waiting for
                // that result.
                onAddTextClicked();
                frameList.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);

                break;
            case R.id.save_btn:
                // The capture runs only in onAdClosed, so nothing is saved until the
                // interstitial is dismissed.
                AdHelper.getInstance(NameOfCakeEditActivity.this).showInterstitial(NameOfCakeEditActivity.this, new AdHelper.AdLoadCallback() {

                    @Override
                    public void onAdClosed() {

                        frameList.setVisibility(View.GONE);
                        stickerLayout.setVisibility(View.GONE);
                        // The drawing cache is enabled and built before it is read, so
                        // getDrawingCache returns a bitmap of canvasLayout with every sticker on
                        // it.
                        canvasLayout.setDrawingCacheEnabled(true);
                        canvasLayout.buildDrawingCache();
                        AppConstants.shareBitmap = canvasLayout.getDrawingCache();
                        Intent shareIntent = new Intent(getApplicationContext(), ShareImageActivity.class);
                        startActivity(shareIntent);
                    }
                }, false, AdHelper.interstitialAdId);
                break;
        }


    }

    void onAddTextClicked() {


        Intent intent = new Intent(getApplicationContext(), TextsetActivity.class);
        // Request code 1 is the only one onActivityResult acts on.
        startActivityForResult(intent, 1);

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new text image is read from AppConstants.textBitmap, not from data. Any other
        // request code or a cancelled result adds nothing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            stickerLayout.setVisibility(View.GONE);


            currentView = new StickerView(this);
            currentView.setImageBitmap(AppConstants.textBitmap);
            views.add(currentView);
            canvasLayout.addView(currentView);
        }


    }

    @Override
    public void onBackPressed(){
        // super is not called, so back never closes the screen directly; it closes only through
        // the dialog's "yes" button.
        showExitDialog();
        frameList.setVisibility(View.GONE);
    }
    public void showExitDialog(){


        AlertDialog.Builder builder = new AlertDialog.Builder(NameOfCakeEditActivity.this);
        builder.setMessage("The image is not currently saved.\nAre You sure you want to exit?");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Closes the editor and drops any stickers that were not saved.
                finish();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Do nothing

            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Detects taps on frame items with a GestureDetector and loads the tapped frame. It intercepts
     * no events, so the list still scrolls normally.
     */
    public static class ItemTouchHandler
            implements RecyclerView.OnItemTouchListener {

        public GestureDetector gestureDetector;
        public OnItemLongPressListener listener;

        public ItemTouchHandler(Context context,
                                final RecyclerView recyclerView,
                                OnItemLongPressListener listener) {
            this.listener = listener;
            gestureDetector =
                    new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            return true;
                        }

                        @Override
                        public void onLongPress(MotionEvent e) {
                            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());

                            if (childView != null && listener != null) {
                                recyclerView.getChildAdapterPosition(childView);
                                Objects.requireNonNull((NameOfCakeEditCallback) listener);
                            }
                        }
                    });
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView,
                                             @NonNull MotionEvent e) {
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());

            // A frame loads only when a completed tap lands on a child view and a listener is set.
            if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
                // If the position is out of range for itemNames, get throws and the catch below
                // prints the error, leaving the image unchanged.
                int position = recyclerView.getChildAdapterPosition(childView);
                // The listener must be a NameOfCakeEditCallback, since the activity whose views
                // are updated is read from its activity field.
                NameOfCakeEditCallback callback = (NameOfCakeEditCallback) listener;
                Objects.requireNonNull(callback);
                NameOfCakeEditActivity activity = callback.activity;
                // Load the tapped frame into the main image view
                try {
                    // For example, "frame1.png" becomes "frame1_png", which loads nameCakeUploadUrl +
                    // "frame1_png.png". Every ".png" in the name is replaced, not only the last
                    // one.
                    if (activity.itemNames.get(position).endsWith(".png")) {
                        String name = activity.itemNames.get(position).replace(".png", "_png");
                        Glide.with(activity).load(AppConstants.nameCakeUploadUrl + name + ".png").into(activity.imageView);
                    } else if (activity.itemNames.get(position).startsWith("Quotes_5")) {
                        Glide.with(activity)
                                .load(AppConstants.serverUrl + "/upload/birthday_text_background_images/"
                                        + activity.itemNames.get(position)).into(activity.imageView);
                    } else {
                        Glide.with(activity)
                                .load(AppConstants.serverUrl + "/upload/birthday%20quorts%20image/"
                                        + activity.itemNames.get(position)).into(activity.imageView);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // Returning false leaves the touch with the RecyclerView, so scrolling continues and
            // this class's onTouchEvent is never called.
            return false;

        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }

    /**
     * A member-less type: ItemTouchHandler accepts it only to cast it to NameOfCakeEditCallback.
     */
    public interface OnItemLongPressListener {
    }
}
