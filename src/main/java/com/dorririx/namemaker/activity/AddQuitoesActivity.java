/*
 * Screen for composing a quote image: the user types into an EditText over a background layout,
 * then picks a background color, a font and stickers from three horizontal lists whose adapters
 * call back into this activity. Every toolbar click goes through one onClick, which hides all
 * panels first and then opens the requested one. A global layout listener reads the window's
 * visible height to judge whether the soft keyboard is up, and turns typing on or off to match.
 * Saving copies the background layout's drawing cache into a shared static bitmap and opens the
 * share screen.
 */
package com.dorririx.namemaker.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.namemaker.R;

import app.ads.splash.AdHelper;
import app.adapters.ColorAdapter;
import app.adapters.FontAdapter;
import app.adapters.QuoteStickerAdapter;
import app.core.main.touch.DisableTouchListener;
import app.data.AppConstants;
import com.dorririx.namemaker.common.StickerView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class AddQuitoesActivity extends AppCompatActivity implements View.OnClickListener, ColorAdapter.ColorCallback, FontAdapter.FontCallback,
        QuoteStickerAdapter.StickerCallback {
    public EditText quoteEdit;
    public ImageView colorButton;
    public ImageView textButton;
    public ImageView backButton;
    public ImageView fontButton;
    public RelativeLayout colorPanel;
    public RelativeLayout fontPanel;
    public RelativeLayout stickerPanel;
    public ImageView closeButton;
    public RecyclerView fontList;
    public RelativeLayout canvasLayout;
    public RecyclerView stickerList;
    public ImageView doneButton;
    public RecyclerView colorList;
    public ImageView colorCloseButton;
    public ImageView saveButton;
    public ImageView stickerButton;
    /**
     * Font asset names under fonts, filled by loadFontNames and indexed by the list position
     * passed to onFontSelected.
     */
    public String[] fontFiles;
    /**
     * Asset names under sticker, listed once in onCreate and handed to the sticker adapter; stays
     * null if listing throws.
     */
    public String[] stickerFiles;
    public AssetManager assetManager;
    /**
     * Palette taken from AppConstants.colors in onCreate; onColorSelected indexes it with the
     * color list position.
     */
    public int[] colors;
    /**
     * Whether the soft keyboard is judged open. The layout listener uses it so cursor and
     * selection setup run once per opening, and the panel buttons reset it to false.
     */
    public boolean keyboardVisible = false;
    /**
     * Every sticker view added to the canvas, kept so that a tap on the canvas can hide their
     * control items.
     */
    public ArrayList<View> views = new ArrayList<>();
    public StickerView currentView;
    /**
     * Bitmap decoded for the latest sticker, overwritten on each selection.
     */
    public Bitmap stickerBitmap;

    @Override
    public void onColorSelected(int i) {
        canvasLayout.setBackgroundColor(colors[i]);
    }

    @Override
    public void onFontSelected(int position) {
        String[] fontNames = loadFontNames(this);
        AssetManager fontAssetManager = getAssets();

        Typeface typeface = Typeface.createFromAsset(fontAssetManager,
                new StringBuilder("fonts/")
                        .append(fontNames[position])
                        .toString());
        quoteEdit.setTypeface(typeface);
    }

    @Override
    public void onStickerSelected(String assetName, String type) {
        currentView = new StickerView(this);
        if (type.equals("sticker")) {
            try (InputStream stream = assetManager.open("sticker/" + assetName)) {
                stickerBitmap = BitmapFactory.decodeStream(stream);
                currentView.setImageBitmap(stickerBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        views.add(currentView);
        canvasLayout.addView(currentView);
    }

    /**
     * Stores the listing in fontFiles as well as returning it; if listing throws, the previous
     * fontFiles is returned, which is null before any successful listing.
     */
    public String[] loadFontNames(Activity activity) {
        AssetManager assetManager = activity.getAssets();
        try {
            fontFiles = assetManager.list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fontFiles;
    }

    /**
     * Collapses all three panels and hides the done button; onClick calls it before every action,
     * and the back key calls it while a panel is open.
     */
    public void hidePanels() {
        fontPanel.setVisibility(View.GONE);
        colorPanel.setVisibility(View.GONE);
        doneButton.setVisibility(View.INVISIBLE);
        stickerPanel.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        hidePanels();
        switch (v.getId()) {

            case R.id.ImgColor:
                // Opening a panel turns typing off: a DisableTouchListener replaces the field's
                // touch listener, the cursor is hidden and the keyboard flag is cleared.
                quoteEdit.setOnTouchListener(new DisableTouchListener());
                quoteEdit.setCursorVisible(false);
                keyboardVisible = false;
                if (colorPanel.getVisibility() == View.VISIBLE)
                    colorPanel.setVisibility(View.GONE);
                else {
                    colorPanel.setVisibility(View.VISIBLE);
                    doneButton.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.Imgfont:
                quoteEdit.setOnTouchListener(new DisableTouchListener());
                quoteEdit.setCursorVisible(false);
                keyboardVisible = false;
                if (fontPanel.getVisibility() == View.VISIBLE)
                    fontPanel.setVisibility(View.GONE);
                else {
                    doneButton.setVisibility(View.VISIBLE);
                    fontPanel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ImgText:
                // Asks the input method to show the keyboard for the text field; the layout
                // listener then sees the shorter visible frame and turns editing back on.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(quoteEdit, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.imgsticker:
                quoteEdit.setOnTouchListener(new DisableTouchListener());
                quoteEdit.setCursorVisible(false);
                keyboardVisible = false;
                // Unlike the color and font buttons, the sticker button opens its panel with no
                // visibility check.
                stickerPanel.setVisibility(View.VISIBLE);
                doneButton.setVisibility(View.VISIBLE);
                break;
            case R.id.imgcolorclose:
                quoteEdit.setOnTouchListener(new DisableTouchListener());
                quoteEdit.setCursorVisible(false);
                keyboardVisible = false;
                colorPanel.setVisibility(View.GONE);
                break;
            case R.id.imgclose:
                // Only hides the font panel, which hidePanels has already done, and leaves the
                // typing state unchanged.
                fontPanel.setVisibility(View.GONE);
                break;
            case R.id.imgdone:
                hidePanels();
                break;

            case R.id.Imgsave:
                // Saving needs non-empty text; with an empty field the click only hides the
                // panels.
                if (quoteEdit.getText().toString().length() > 0) {
                    // With the drawing cache enabled, getDrawingCache returns the layout and its
                    // children as drawn, which createBitmap turns into the shared image.
                    canvasLayout.setDrawingCacheEnabled(true);

                    // The image reaches the next screen through the static
                    // AppConstants.shareBitmap, not through the intent.
                    AppConstants.shareBitmap = Bitmap.createBitmap(canvasLayout.getDrawingCache());
                    // The cache is switched off one second later on the main thread, after the
                    // bitmap has been taken.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            canvasLayout
                                    .setDrawingCacheEnabled(false);

                        }
                    }, 1000);

                    Intent in = new Intent(this, ShareImageActivity.class);

                    startActivity(in);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_add_quitoes);


        // Banner ad loaded into banner_container with a primary, a backup and a fallback unit id.
        AdHelper.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdHelper.bannerAdUnitId, AdHelper.bannerAdUnitIdBackup, AdHelper.bannerAdUnitIdFallback);


        quoteEdit = (EditText) findViewById(R.id.Edtquotes);
        colorButton = (ImageView) findViewById(R.id.ImgColor);
        colorButton.setOnClickListener(this);
        textButton = (ImageView) findViewById(R.id.ImgText);
        textButton.setOnClickListener(this);
        backButton = (ImageView) findViewById(R.id.Imgback);
        fontButton = (ImageView) findViewById(R.id.Imgfont);
        fontButton.setOnClickListener(this);
        colorPanel = (RelativeLayout) findViewById(R.id.Rlcolor);
        fontPanel = (RelativeLayout) findViewById(R.id.Rlfont);
        stickerPanel = (RelativeLayout) findViewById(R.id.Rlsticker);
        closeButton = (ImageView) findViewById(R.id.imgclose);
        closeButton.setOnClickListener(this);
        fontList = (RecyclerView) findViewById(R.id.RvFontlist);

        canvasLayout = (RelativeLayout) findViewById(R.id.Rvbackground);

        stickerList = (RecyclerView) findViewById(R.id.Rvsticker);

        doneButton = (ImageView) findViewById(R.id.imgdone);

        colorList = (RecyclerView) findViewById(R.id.Rvcolorlist);
        colorCloseButton = (ImageView) findViewById(R.id.imgcolorclose);
        saveButton = (ImageView) findViewById(R.id.Imgsave);
        stickerButton = (ImageView) findViewById(R.id.imgsticker);
        stickerButton.setOnClickListener(this);
        colorCloseButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);


        assetManager = getAssets();
        try {
            // Lists sticker assets once; on failure stickerFiles stays null and is still passed to
            // the sticker adapter.
            stickerFiles = assetManager.list("sticker");
        } catch (Exception e) {
            e.printStackTrace();
        }

        colors = AppConstants.colors;
        fontList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false));
        fontList.setHasFixedSize(true);
        // The font adapter gets the same listing that onFontSelected later reads again, plus the
        // string ABC.
        fontList.setAdapter(new FontAdapter(this, loadFontNames(this), "ABC"));
        colorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false));
        colorList.setHasFixedSize(true);
        stickerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false));
        colorList.setAdapter(new ColorAdapter(this, colors));
        stickerList.setHasFixedSize(true);
        stickerList.setAdapter(new QuoteStickerAdapter(this, stickerFiles));

        // Tapping the canvas hides the control items of every sticker added so far; null entries
        // are skipped.
        canvasLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < views.size(); i++) {
                    if (views.get(i) != null) {
                        ((StickerView) views.get(i)).setControlItemsHidden(true);
                    }
                }
            }
        });
        // One second after creation the text button is clicked in code, so the screen opens with
        // the keyboard requested.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                textButton.performClick();
            }
        }, 1000);
        // Runs on every layout pass to infer the keyboard state from how much of the root view's
        // height lies below the visible frame. Example: a root height of 2000 px and r.bottom of
        // 1200 px give 800 px, above the 300 px threshold, so the keyboard counts as open.
        canvasLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                canvasLayout.getWindowVisibleDisplayFrame(r);
                int screenHeight = canvasLayout.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // If keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;

                if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                    // keyboard is opened
                    if (!keyboardVisible) {
                        keyboardVisible = true;
                        quoteEdit.setCursorVisible(true);
                        quoteEdit.setOnTouchListener(null);
                        // Puts the cursor after the last character.
                        quoteEdit.setSelection(quoteEdit.getText().length());

                    }
                } else {
                    // keyboard is closed
                    quoteEdit.setOnTouchListener(new DisableTouchListener());
                    // On every pass with the keyboard closed, the touch listener set just above
                    // and the hidden cursor keep typing off until the keyboard opens again.
                    quoteEdit.setCursorVisible(false);
                    keyboardVisible = false;
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (stickerPanel.getVisibility() == View.VISIBLE
                    || fontPanel.getVisibility() == View.VISIBLE || colorPanel.getVisibility() == View.VISIBLE) {
                hidePanels();
            } else {
                onBackPressed();
            }
        }
        // Back is consumed here; every other key goes on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);

    }
}
