/*
 * Lets the user build a cake picture from a frame image, a gallery photo and stacked image
 * stickers, then turns the result into one bitmap for sharing. A Volley GET to AppConstants.gifUrl
 * is handed to listeners that receive this activity, and a tap on a frame item loads the full
 * frame into imageView through Glide, using names by adapter position. Each sticker callback, and
 * the text screen's result, creates a StickerView, records it in stickerViews and adds it to
 * canvasLayout. Saving first shows an interstitial through AdHelper, and the snapshot is taken in
 * SaveAdCallback.onAdClosed, after which ShareImageActivity starts and this activity finishes.
 */
package com.dorririx.namemaker.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorririx.namemaker.R;
import com.google.android.material.tabs.TabLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.graphics.drawable.Drawable;
import app.core.main.touch.DisableTouchListener;
import app.callback.FinishDialogListener;
import app.callback.PhotoOfCakeErrorListener;
import app.callback.PhotoOfCakeHandler;
import app.callback.PhotoOfCakeListenerImpl;
import app.callback.PhotoOfCakeResponseListener;
import app.callback.PhotoOfCakeTabListener;
import app.adapters.BirthdayStickerAdapter;
import app.adapters.CakeStickerAdapter;
import app.adapters.FrameImageAdapter;
import app.adapters.StickerAdapter;
import app.adapters.TextStickerAdapter;
import app.adapters.TabPagerAdapter;
import app.data.AppConstants;
import com.dorririx.namemaker.common.TextStickerView;
import com.dorririx.namemaker.common.StickerView;
import app.ads.splash.AdHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Editor for a cake photo. Each picker callback stacks a new StickerView on canvasLayout.
 * stickerViews keeps every one of them so hideControls can reach them all before a snapshot.
 */
public class PhotoOfCakeActivity extends AppCompatActivity implements View.OnClickListener, BirthdayStickerAdapter.BirthdayCallback, CakeStickerAdapter.SelectionCallback, StickerAdapter.StickerCallback, TextStickerAdapter.StickerCallback {
    /**
     * Appended to each time a StickerView is put on canvasLayout, so it lists the stickers in the
     * order they were added.
     */
    public ArrayList<View> stickerViews;
    public TabLayout tabLayout;
    /**
     * Starts empty in onCreate; RecyclerItemTouchListener indexes it by adapter position, so its
     * order must match the frame list's.
     */
    public ArrayList<String> names;
    public RelativeLayout photoLayout;
    public RequestQueue requestQueue;
    /**
     * Holds the most recently decoded sticker bitmap; each asset callback overwrites it.
     */
    public Bitmap bitmap;
    public RecyclerView recyclerView;
    public ImageView imageView;
    public FrameImageAdapter adapter;
    public RelativeLayout stickerLayout;
    public RelativeLayout textButton;
    public AssetManager assetManager;
    public ArrayList<View> itemViews;
    public ImageView backImageView;
    public RelativeLayout frameListLayout;
    /**
     * Stickers are added to this layout, and its drawing cache becomes the saved image.
     */
    public RelativeLayout canvasLayout;
    public Uri imageUri;
    public ViewPager viewPager;
    public ImageView photoView;
    /**
     * Always the newest sticker; each selection replaces it, while stickerViews keeps the earlier
     * ones.
     */
    public StickerView stickerView;
    public RelativeLayout frameButton;
    public RelativeLayout stickerButton;
    public ImageView saveButton;
    public RelativeLayout toolTextLayout;

    /**
     * The deferred save step handed to the interstitial; nothing is captured until the ad closes.
     */
    public class SaveAdCallback implements AdHelper.AdLoadCallback {
        public SaveAdCallback() {
        }

        @Override
        public void onAdClosed() {
            // Handles are hidden and both pickers collapsed first, so none of them appears in the
            // captured image.
            PhotoOfCakeActivity.this.hideControls();
            PhotoOfCakeActivity.this.frameListLayout.setVisibility(View.GONE);
            PhotoOfCakeActivity.this.stickerLayout.setVisibility(View.GONE);
            PhotoOfCakeActivity.this.canvasLayout.setDrawingCacheEnabled(true);
            PhotoOfCakeActivity.this.canvasLayout.buildDrawingCache();
            // The bitmap built from the drawing cache is passed on through the static
            // AppConstants.shareBitmap rather than through the intent.
            AppConstants.shareBitmap = Bitmap.createBitmap(PhotoOfCakeActivity.this.canvasLayout.getDrawingCache());
            PhotoOfCakeActivity.this.startActivity(new Intent(PhotoOfCakeActivity.this.getApplicationContext(), ShareImageActivity.class));
            // Finishing here means going back from the share screen does not return to this
            // editor.
            PhotoOfCakeActivity.this.finish();
        }
    }

    /**
     * Both lists are created at construction, so they exist before any callback or hideControls
     * uses them.
     */
    public PhotoOfCakeActivity() {
        this.itemViews = new ArrayList<>();
        this.stickerViews = new ArrayList<>();
    }

    /**
     * Closes the sticker picker and adds a new sticker. Only type "bday" loads an image, from
     * assets/bday/filename; for any other type, or when decoding fails, a StickerView with no
     * image is still added and recorded.
     */
    @Override
    public void onBirthdaySelected(String filename, String type) {
        this.stickerLayout.setVisibility(View.GONE);
        this.stickerView = new StickerView(this);
        if (type.equals("bday")) {
            // try-with-resources closes the asset stream even if reading throws; the exception is
            // printed and the sticker is still added below.
            try (InputStream in = assetManager.open("bday/" + filename)) {
                Bitmap decoded = BitmapFactory.decodeStream(in);
                this.bitmap = decoded;
                this.stickerView.setImageBitmap(decoded);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Later children draw above earlier ones in the RelativeLayout, so each new sticker lands
        // on top of the others.
        stickerViews.add(this.stickerView);
        canvasLayout.addView(this.stickerView);
    }

    /**
     * Same flow as onBirthdaySelected, but only type "text" loads an image, from assets/text/.
     */
    @Override
    public void onStickerSelected(String filename, String type) {
        this.stickerLayout.setVisibility(View.GONE);
        this.stickerView = new StickerView(this);
        if (type.equals("text")) {
            try (InputStream in = assetManager.open("text/" + filename)) {
                Bitmap decoded = BitmapFactory.decodeStream(in);
                this.bitmap = decoded;
                this.stickerView.setImageBitmap(decoded);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        stickerViews.add(this.stickerView);
        canvasLayout.addView(this.stickerView);
    }

    /**
     * Same flow as onBirthdaySelected, but only type "cackst" loads an image, from assets/cackst/.
     */
    @Override
    public void onCakeStickerSelected(String filename, String type) {
        this.stickerLayout.setVisibility(View.GONE);
        this.stickerView = new StickerView(this);
        if (type.equals("cackst")) {
            try (InputStream in = assetManager.open("cackst/" + filename)) {
                Bitmap decoded = BitmapFactory.decodeStream(in);
                this.bitmap = decoded;
                this.stickerView.setImageBitmap(decoded);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        stickerViews.add(this.stickerView);
        canvasLayout.addView(this.stickerView);
    }

    /**
     * Same flow as onBirthdaySelected, but only type "number" loads an image, from assets/number/.
     */
    @Override
    public void onItemSelected(String filename, String type) {
        this.stickerLayout.setVisibility(View.GONE);
        this.stickerView = new StickerView(this);
        if (type.equals("number")) {
            try (InputStream in = assetManager.open("number/" + filename)) {
                Bitmap decoded = BitmapFactory.decodeStream(in);
                this.bitmap = decoded;
                this.stickerView.setImageBitmap(decoded);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        stickerViews.add(this.stickerView);
        canvasLayout.addView(this.stickerView);
    }

    /**
     * Every entry is cast, so stickerViews may hold only StickerView and itemViews only
     * TextStickerView. Null entries are skipped.
     */
    public void hideControls() {
        // Called before each panel switch, the photo chooser, the text screen and the save
        // snapshot.
        for (int i = 0; i < stickerViews.size(); i++) {
            if (stickerViews.get(i) != null) {
                ((StickerView) stickerViews.get(i)).setControlItemsHidden(true);
            }
        }
        for (int i3 = 0; i3 < itemViews.size(); i3++) {
            if (itemViews.get(i3) != null) {
                ((TextStickerView) itemViews.get(i3)).setControlItemsHidden(true);
            }
        }
    }

    /**
     * Asks before leaving. "yes" passes this activity to FinishDialogListener, and "No" only
     * closes the dialog.
     */
    public void showExitDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("The image is not currently saved.\nAre You sure you want to exit?");
        builder.setPositiveButton("yes", new FinishDialogListener(this));
        // The empty listener still gives the dialog a No button; an AlertDialog closes itself on
        // any button press.
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Request 1 comes from the text button and 101 from the photo chooser.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            stickerLayout.setVisibility(View.GONE);
            StickerView stickerView = new StickerView(this);
            this.stickerView = stickerView;
            // The text image arrives through AppConstants.textBitmap. The returned Intent is
            // only checked for null, not read.
            stickerView.setImageBitmap(AppConstants.textBitmap);
            stickerViews.add(this.stickerView);
            canvasLayout.addView(this.stickerView);
        }
        // For the photo chooser, the picked image replaces photoView's bitmap. If reading the URI
        // throws, the previous photo stays.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            this.imageUri = data.getData();
            try {
                this.photoView.setImageBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), this.imageUri));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * super is not called, so Back never leaves directly; it opens the exit dialog and closes both
     * pickers.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
        // Both panels are closed while the dialog is up, so choosing No returns to an uncluttered
        // canvas.
        frameListLayout.setVisibility(View.GONE);
        stickerLayout.setVisibility(View.GONE);
        // The keyboard is hidden only when a view has focus, because its window token is needed.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Dispatches the four toolbar buttons by view id. The frame and sticker buttons show one panel
     * and hide the other, so at most one of them is open.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.frame_btn) {
            hideControls();
            frameListLayout.setVisibility(View.VISIBLE);
            stickerLayout.setVisibility(View.GONE);
        } else if (id == R.id.save_btn) {
            // Saving waits for the interstitial; the capture happens in SaveAdCallback.onAdClosed.
            AdHelper.getInstance(this).showInterstitial(this, new SaveAdCallback(), false, AdHelper.interstitialAdUnitId);
        } else if (id == R.id.sticker_btn) {
            hideControls();
            frameListLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.text_btn) {
            hideControls();
            startActivityForResult(new Intent(getApplicationContext(), TextsetActivity.class), 1);
            frameListLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fullscreen hides the status bar for the whole editor.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photo_of_cake);
        new PhotoOfCakeHandler(this);
        this.imageView = (ImageView) findViewById(R.id.image_view);
        this.recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        this.backImageView = (ImageView) findViewById(R.id.Imgback);
        this.frameListLayout = (RelativeLayout) findViewById(R.id.fram_list);
        this.tabLayout = (TabLayout) findViewById(R.id.tab_lay);
        this.viewPager = (ViewPager) findViewById(R.id.viewPager);
        this.stickerLayout = (RelativeLayout) findViewById(R.id.sticker_layout);
        this.canvasLayout = (RelativeLayout) findViewById(R.id.relativ_btn);
        this.photoView = (ImageView) findViewById(R.id.imageview);
        this.toolTextLayout = (RelativeLayout) findViewById(R.id.tool_text);
        this.photoLayout = (RelativeLayout) findViewById(R.id.photo);
        this.assetManager = getAssets();
        // The photo passed in through AppConstants.photoBitmap is shown first; the gallery chooser
        // can replace it later.
        this.photoView.setImageBitmap(AppConstants.photoBitmap);
        // thumbnail(0.05f) first shows the frame at 5% of its size while the full image loads,
        // then crossfades over 300 ms.
        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(AppConstants.imageUrl).thumbnail(0.05f);
        DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.withCrossFade(300);
        requestBuilder.transition(transitionOptions).into(this.imageView);
        getApplicationContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        // A change duration of 0 makes item updates redraw at once, without a fade.
        this.recyclerView.getItemAnimator().setChangeDuration(0);
        this.names = new ArrayList<>();
        this.requestQueue = Volley.newRequestQueue(this);
        // The request runs asynchronously; its listeners receive this activity and handle the
        // response or the error.
        StringRequest request = new StringRequest(Request.Method.GET, AppConstants.gifUrl, new PhotoOfCakeResponseListener(this), new PhotoOfCakeErrorListener(this));
        this.requestQueue.add(request);
        // Taps on frame items go through RecyclerItemTouchListener, which loads the matching frame
        // into imageView.
        this.recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(this, this.recyclerView, new PhotoOfCakeListenerImpl(this)));
        TabLayout.Tab bdayTab = this.tabLayout.newTab();
        bdayTab.setText("B'Day");
        // The select flag is true only while the tab count is 0. The first tab, B'Day, therefore
        // starts selected, and the later three are added with counts 1, 2 and 3, so they do not.
        this.tabLayout.addTab(bdayTab, this.tabLayout.getTabCount() == 0);
        TabLayout.Tab cakeTab = this.tabLayout.newTab();
        cakeTab.setText("CAKE");
        this.tabLayout.addTab(cakeTab, this.tabLayout.getTabCount() == 0);
        TabLayout.Tab numberTab = this.tabLayout.newTab();
        numberTab.setText("NUMBER");
        this.tabLayout.addTab(numberTab, this.tabLayout.getTabCount() == 0);
        TabLayout.Tab textTab = this.tabLayout.newTab();
        textTab.setText("Text");
        this.tabLayout.addTab(textTab, this.tabLayout.getTabCount() == 0);
        this.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The pager is given the tab count, 4 here, so its pages line up with the tabs in order.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager(), this.tabLayout.getTabCount());
        // Swiping the pager updates the selected tab; tapping a tab is handled by
        // PhotoOfCakeTabListener.
        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        this.viewPager.setAdapter(tabPagerAdapter);
        // addOnTabSelectedListener keeps the tab listener from being registered twice.
        this.tabLayout.addOnTabSelectedListener(new PhotoOfCakeTabListener(this));
        this.frameButton = findViewById(R.id.frame_btn);
        this.frameButton.setOnClickListener(this);
        this.stickerButton = findViewById(R.id.sticker_btn);
        this.stickerButton.setOnClickListener(this);
        this.textButton = findViewById(R.id.text_btn);
        this.textButton.setOnClickListener(this);
        this.saveButton = findViewById(R.id.save_btn);
        this.saveButton.setOnClickListener(this);
        // Tapping the photo area hides handles and opens a gallery chooser under request code 101.
        this.photoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoOfCakeActivity.this.hideControls();
                FragmentActivity activity = PhotoOfCakeActivity.this;
                Objects.requireNonNull(activity);
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 101);
            }
        });
        // Returning true consumes the touches that reach canvasLayout itself, and each of them
        // hides every sticker's handles.
        this.canvasLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                PhotoOfCakeActivity.this.hideControls();
                return true;
            }
        });
        this.photoView.setOnTouchListener(new DisableTouchListener());
        this.backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoOfCakeActivity.this.showExitDialog();
            }
        });
        // Tapping this area only collapses both panels and hides handles; it opens nothing.
        this.toolTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoOfCakeActivity.this.frameListLayout.setVisibility(View.GONE);
                PhotoOfCakeActivity.this.stickerLayout.setVisibility(View.GONE);
                PhotoOfCakeActivity.this.hideControls();
            }
        });
    }

    /**
     * A marker interface with no methods. RecyclerItemTouchListener casts it to
     * PhotoOfCakeListenerImpl to reach the activity.
     */
    public static interface ItemClickListener {
    }

    /**
     * Turns single taps on frame items into loads of the full frame into imageView. It never
     * consumes events, so the RecyclerView keeps scrolling normally.
     */
    public static class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {
        public ItemClickListener itemClickListener;
        public GestureDetector gestureDetector;

        public RecyclerItemTouchListener(Context context, final RecyclerView recyclerView, final ItemClickListener listener) {
            this.itemClickListener = listener;
            this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (childView != null && listener != null) {
                        recyclerView.getChildAdapterPosition(childView);
                        Objects.requireNonNull((PhotoOfCakeListenerImpl) listener);
                    }
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes the gesture detector report a tap. That tap is what onInterceptTouchEvent()
                    // waits for before acting.
                    return true;
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
            View childView = rv.findChildViewUnder(event.getX(), event.getY());
            // The detector is fed an event only when a child lies under it and a listener exists.
            // It reports true on a single-tap up, and only then is a frame loaded.
            if (childView != null && this.itemClickListener != null && this.gestureDetector.onTouchEvent(event)) {
                ItemClickListener clickListener = this.itemClickListener;
                // The position indexes names. A position outside names, such as -1 for a child
                // without one, throws and is caught below, so imageView stays as it was.
                int adapterPosition = rv.getChildAdapterPosition(childView);
                PhotoOfCakeListenerImpl listenerImpl = (PhotoOfCakeListenerImpl) clickListener;
                Objects.requireNonNull(listenerImpl);
                try {
                    // ".png" becomes "_png" and ".png" is appended again. For example "frame3.png"
                    // becomes collectionUrl + "frame3_png.png".
                    String frameName = listenerImpl.activity.names.get(adapterPosition).replace(".png", "_png");
                    Glide.with(listenerImpl.activity).load(AppConstants.collectionUrl + frameName + ".png").into(listenerImpl.activity.imageView);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // false leaves the event to the RecyclerView's normal handling.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent event) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
