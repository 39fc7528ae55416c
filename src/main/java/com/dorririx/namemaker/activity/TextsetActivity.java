/*
 * Hosts a full-screen editor where the user styles a single line of text in a CustomTextView and,
 * after confirming, returns it as a bitmap. Typing in the AutoCompleteTextView is copied into the
 * preview. Button taps, all handled in one onClick, slide bottom panels up and down: the font
 * grid, the color list with its alpha seekbar, and the text card. The colorTarget string is set by
 * whichever color button was tapped last, and it decides whether a picked color and alpha go to
 * the text, its background, its shadow or its stroke. The finished image is handed back through
 * the static AppConstants.textBitmap along with RESULT_OK.
 */
package com.dorririx.namemaker.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.namemaker.R;
import com.dorririx.namemaker.comman.CustomTextView;
import com.dorririx.namemaker.comman.DottedSeekbar;

import androidx.appcompat.app.AppCompatActivity;

import app.data.AppConstants;

import app.adapters.ColorAdapter;
import app.adapters.FontAdapter;

import java.io.IOException;
import java.util.Objects;

/**
 * Acts as its own click, color, font and text-change listener, so every panel button, both
 * adapters and the editor report back into this one instance and its shared fields.
 */
public class TextsetActivity extends AppCompatActivity implements View.OnClickListener, ColorAdapter.ColorCallback, FontAdapter.FontCallback, TextWatcher {
    public ImageView backButton, downButton, doneButton;
    /**
     * Endpoints of the alpha seekbar's track gradient; index 0 becomes the picked color and index
     * 1 stays white.
     */
    public int[] gradientColors = {Color.BLACK, Color.WHITE};
    public CardView textCardView;
    public LinearLayout addTextLayout, textStyleLayout, textColorLayout, textBackgroundLayout, textShadowLayout, borderLayout, colorPanel;
    public CustomTextView textView;
    public RecyclerView colorListView, fontListView;
    public String[] fontNames;
    public SeekBar borderSeekbar, colorPickerSeekbar, paddingSeekbar, sizeSeekbar, spacingSeekbar;
    public DottedSeekbar shadowSeekbar;
    /**
     * Current shadow offsets, written by the shadow seekbar and reused when only the shadow color
     * changes.
     */
    public int shadowOffsetX = 0, shadowOffsetY = 0;
    public int shadowBlur = 6;
    /**
     * Stroke width in the units the border seekbar produces (progress divided by ten); applyColor
     * reuses it when only the stroke color changes.
     */
    public float borderWidth = 1.5F;
    /**
     * Base color for alpha changes, seekbar shadows and strokes; only onColorSelected updates it.
     */
    public int textColor = Color.BLACK;
    /**
     * Names the property applyColor paints; it stays empty until a color button is tapped, and
     * while it is empty applyColor changes nothing.
     */
    public String colorTarget = "";
    public AutoCompleteTextView textEditor;
    /**
     * Text from the launching intent, used only to set the spacing seekbar's starting state.
     */
    public String text = "Enter text here";

    @Override
    public void onFontSelected(int position) {
        // Rereads the asset listing on every call and indexes it with the adapter position, which
        // lines up because the FontAdapter was built from the same listing.
        this.textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + loadFontNames(this)[position]));
    }

    @Override
    public void onColorSelected(int position) {
        this.textColor = AppConstants.colors[position];
        this.gradientColors[0] = AppConstants.colors[position];
        // Resetting progress to zero makes the new color fully opaque. setProgress only fires the
        // listener when the value changes, so applyColor below applies the color either way.
        this.colorPickerSeekbar.setProgress(0);
        applyColor(this.gradientColors[0]);
        // Recolors the track so it fades from the picked color to white; the cast needs layer 0 of
        // the progress drawable to be a GradientDrawable.
        LayerDrawable layerDrawable = (LayerDrawable) this.colorPickerSeekbar.getProgressDrawable();
        ((GradientDrawable) layerDrawable.getDrawable(0)).setColors(this.gradientColors);
        this.colorPickerSeekbar.setProgressDrawable(layerDrawable);
    }

    // Letter spacing can only be changed while the text is basic Latin
    public void validateAsciiText(CharSequence str) {
        // An empty string never enters the loop, so it counts as basic Latin and leaves spacing
        // enabled.
        boolean asciiFile = true;
        for (char x : str.toString().toCharArray()) {
            if (Character.UnicodeBlock.of(x) != Character.UnicodeBlock.BASIC_LATIN) {
                asciiFile = false;
                break;
            }
        }
        if (asciiFile) {
            this.spacingSeekbar.setEnabled(true);
            this.spacingSeekbar.setAlpha(1.0F);
            return;
        }
        // Dims the disabled seekbar to 40 percent opacity as a visual cue.
        this.spacingSeekbar.setEnabled(false);
        this.spacingSeekbar.setAlpha(0.4F);
    }

    public void applyAlpha(int i) {
        // Keeps the RGB of textColor and swaps in the given alpha, so the result depends on the
        // last color picked, not on any color applied since.
        applyColor(Color.argb(i, Color.red(this.textColor), Color.green(this.textColor), Color.blue(this.textColor)));
    }

    public final void applyColor(int i) {
        // String comparisons against colorTarget send one color to one property; a target that
        // matches none of them does nothing.
        if (this.colorTarget.equals("T_color")) {
            this.textView.invalidate();
            // Clears any shader from the paint first, because a shader would override the plain
            // text color.
            this.textView.getPaint().setShader(null);
            this.textView.setTextColor(i);
        } else if (this.colorTarget.equals("T_bgcolor")) {
            this.textView.setBackgroundColor(i);
        } else if (this.colorTarget.equals("T_shadowcolor")) {
            // Setting the text again as a plain string requests a new layout and draw, and the
            // shadow list is then replaced, leaving one shadow at the current blur and offsets.
            this.textView.setText(this.textView.getText().toString());
            this.textView.shadows.clear();
            this.textView.addShadow(this.shadowBlur, this.shadowOffsetX, this.shadowOffsetY, i);
        } else if (this.colorTarget.equals("T_bcolor")) {
            this.textView.setText(this.textView.getText().toString());
            // Keeps the current borderWidth and changes only the stroke color.
            this.textView.setStroke(this.borderWidth, i);
        }
    }

    @Override
    public void onBackPressed() {
        // Hidden up front because whichever panel closes below stays closed.
        this.downButton.setVisibility(View.GONE);
        try {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.textEditor.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each press closes one panel, checked in the order color panel, text card, font list; the
        // leave dialog appears only when none of them is visible.
        if (this.colorPanel.getVisibility() == View.VISIBLE) {
            slideDown(this.colorPanel);
        } else if (this.textCardView.getVisibility() == View.VISIBLE) {
            slideDown(this.textCardView);
        } else if (this.fontListView.getVisibility() == View.VISIBLE) {
            slideDown(this.fontListView);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Leave this page ?");
            builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    // Finishes without setting a result, so the caller gets the default canceled
                    // result and no new bitmap.
                    TextsetActivity.this.finish();
                }
            });
            builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.show();
        }
    }


    @Override
    public void onClick(View v) {
        // Every tap hides all three seekbars first; the matching case below shows the one that
        // belongs to its panel.
        colorPickerSeekbar.setVisibility(View.GONE);
        shadowSeekbar.setVisibility(View.GONE);
        borderSeekbar.setVisibility(View.GONE);
        // For the four color buttons the panel is hidden at once, without animation, so the case
        // below sees it gone and slides it up again. Tapping any of these buttons therefore
        // reopens the panel with a new target instead of closing it.
        if (v == this.textColorLayout || v == this.textBackgroundLayout || v == this.textShadowLayout || v == this.borderLayout) {
            if (this.colorPanel.getVisibility() == View.VISIBLE) {
                this.colorPanel.setVisibility(View.GONE);
            }
        } else if (this.colorPanel.getVisibility() == View.VISIBLE) {
            slideDown(this.colorPanel);
        }
        // slideDown sets GONE only when its animation ends, so the style and add-text cases below
        // still see these views as visible and toggle them closed.
        if (this.fontListView.getVisibility() == View.VISIBLE) {
            slideDown(this.fontListView);
        }
        if (this.textCardView.getVisibility() == View.VISIBLE) {
            slideDown(this.textCardView);
        }
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.0f);
        new ColorMatrixColorFilter(colorMatrix);
        switch (v.getId()) {
            case R.id.imgdone:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Are you sure want to add this name ?");
                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        Objects.requireNonNull(TextsetActivity.this);
                        try {
                            TextsetActivity.this.textView.setDrawingCacheEnabled(true);
                            if (AppConstants.textBitmap != null) {
                                AppConstants.textBitmap = null;
                            }
                            // Copies the preview's drawing cache into the shared static field that
                            // the caller reads after RESULT_OK. If an OutOfMemoryError or other
                            // exception is thrown, it is only logged and the activity stays open.
                            AppConstants.textBitmap = Bitmap.createBitmap(TextsetActivity.this.textView.getDrawingCache());
                            TextsetActivity.this.setResult(RESULT_OK, new Intent());
                            TextsetActivity.this.finish();
                            return;
                        } catch (OutOfMemoryError e2) {
                            e2.printStackTrace();
                            return;
                        } catch (Exception e3) {
                            e3.printStackTrace();
                            return;
                        }

                    }
                });
                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
                return;
           // Reuses the back logic to close whichever panel is open; if none is open, the leave
           // dialog appears.
           case R.id.imgdown:
               onBackPressed();
               return;
           case R.id.llAddText:
               // Makes sure the preview is shown before the text card opens.
               this.textView.setVisibility(View.VISIBLE);
               this.textEditor.setFocusable(true);
               if (this.textCardView.getVisibility() != View.VISIBLE) {
                   slideUp(this.textCardView);
                   return;
               } else {
                   slideDown(this.textCardView);
                   return;
               }
           case R.id.llTextColor:
               this.colorPickerSeekbar.setVisibility(View.VISIBLE);
               if (this.colorPanel.getVisibility() != View.VISIBLE) {
                   slideUp(this.colorPanel);
               } else {
                   slideDown(this.colorPanel);
               }
               // colorTarget keeps this value after the panel closes, until another color button
               // is tapped.
               this.colorTarget = "T_color";
               return;
           case R.id.llTextbackground:
               this.colorPickerSeekbar.setVisibility(View.VISIBLE);
               if (this.colorPanel.getVisibility() != View.VISIBLE) {
                   slideUp(this.colorPanel);
               } else {
                   slideDown(this.colorPanel);
               }
               this.colorTarget = "T_bgcolor";
               return;
           case R.id.llTextshadow:
               this.shadowSeekbar.setVisibility(View.VISIBLE);
               if (this.colorPanel.getVisibility() != View.VISIBLE) {
                   slideUp(this.colorPanel);
               } else {
                   slideDown(this.colorPanel);
               }
               this.colorTarget = "T_shadowcolor";
               return;
           case R.id.llTextstyle:
               if (this.fontListView.getVisibility() != View.VISIBLE) {
                   slideUp(this.fontListView);
                   return;
               } else {
                   slideDown(this.fontListView);
                   return;
               }
           case R.id.llborder:
               this.borderSeekbar.setVisibility(View.VISIBLE);
               if (this.colorPanel.getVisibility() != View.VISIBLE) {
                   slideUp(this.colorPanel);
               } else {
                   slideDown(this.colorPanel);
               }
               // The last case has no return because nothing follows the switch.
               this.colorTarget = "T_bcolor";
       }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window changes come before setContentView, which requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.edittext);
        textView = findViewById(R.id.tvText);
        shadowSeekbar = findViewById(R.id.seekBarshadowcolor);
        paddingSeekbar = findViewById(R.id.seekbartextpadding);
        spacingSeekbar = findViewById(R.id.seekbartextspace);
        sizeSeekbar = findViewById(R.id.seekbartextsize);
        borderSeekbar = findViewById(R.id.borderSeekbar);
        colorPickerSeekbar = findViewById(R.id.seekBarColorPicker);
        colorListView = findViewById(R.id.Rvcolorlist);
        fontListView = findViewById(R.id.RvFontlist);
        textCardView = findViewById(R.id.Cardtext);
        backButton = findViewById(R.id.Imgback);
        doneButton = findViewById(R.id.imgdone);
        doneButton.setOnClickListener(this);
        colorPanel = findViewById(R.id.Llcolor);
        textEditor = findViewById(R.id.edttext);
        downButton = findViewById(R.id.imgdown);
        downButton.setOnClickListener(this);
        addTextLayout = findViewById(R.id.llAddText);
        addTextLayout.setOnClickListener(this);
        textStyleLayout = findViewById(R.id.llTextstyle);
        textStyleLayout.setOnClickListener(this);
        textColorLayout = findViewById(R.id.llTextColor);
        textColorLayout.setOnClickListener(this);
        textBackgroundLayout = findViewById(R.id.llTextbackground);
        textBackgroundLayout.setOnClickListener(this);
        textShadowLayout = findViewById(R.id.llTextshadow);
        textShadowLayout.setOnClickListener(this);
        borderLayout = findViewById(R.id.llborder);
        borderLayout.setOnClickListener(this);
        try {
            // A missing extra gives null, which falls back to the placeholder below.
            text = getIntent().getStringExtra("text");
            if (text == null){
                text = "Enter text here";
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        // Starts with the fourteenth entry of the font asset listing, so the folder must list at
        // least fourteen files or the indexing throws.
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + loadFontNames(this)[13]));
        // Enabled here so the done action can read the preview's drawing cache.
        textView.setDrawingCacheEnabled(true);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the preview acts like tapping the add-text button.
                addTextLayout.performClick();
            }
        });
        shadowSeekbar.setDots(new int[]{9, 19, 29});
        shadowSeekbar.setDotsDrawable(R.drawable.seekbar_line);
        paddingSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                // Progress is used directly as padding in pixels on all four sides.
                textView.setPadding(i, i, i, i);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        spacingSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                // Letter spacing is measured in ems, so each progress step adds a tenth of an
                // em between characters.
                textView.setLetterSpacing(i / 10f);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sizeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                // The one-argument setTextSize reads the progress as scaled pixels (sp).
                textView.setTextSize(i);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Each segment of ten steps moves the shadow offset along a different diagonal
        shadowSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                // Progress 5 gives offsets (-5, -5), 15 gives (-5, 5), 25 falls to the final else
                // and gives (5, -5), and 35 gives (5, 5). Progress 10, 20 and 30 center the
                // shadow.
                if (i < 10) {
                    i -= 10;
                    TextsetActivity.this.shadowOffsetX = i;
                    TextsetActivity.this.shadowOffsetY = i;
                    TextsetActivity.this.textView.setText(TextsetActivity.this.textView.getText().toString());
                    TextsetActivity.this.textView.shadows.clear();
                    // Shadows drawn from this seekbar always use textColor with the fixed
                    // shadowBlur.
                    TextsetActivity.this.textView.addShadow(TextsetActivity.this.shadowBlur, TextsetActivity.this.shadowOffsetX, TextsetActivity.this.shadowOffsetY, TextsetActivity.this.textColor);
                } else if (i == 10 || i == 20 || i == 30) {
                    TextsetActivity.this.shadowOffsetX = 0;
                    TextsetActivity.this.shadowOffsetY = 0;
                    TextsetActivity.this.textView.setText(TextsetActivity.this.textView.getText().toString());
                    TextsetActivity.this.textView.shadows.clear();
                    TextsetActivity.this.textView.addShadow(TextsetActivity.this.shadowBlur, TextsetActivity.this.shadowOffsetX, TextsetActivity.this.shadowOffsetY, TextsetActivity.this.textColor);
                } else if (i < 20 && i > 10) {
                    TextsetActivity.this.shadowOffsetX = 10 - i;
                    TextsetActivity.this.shadowOffsetY = i - 10;
                    TextsetActivity.this.textView.setText(TextsetActivity.this.textView.getText().toString());
                    TextsetActivity.this.textView.shadows.clear();
                    TextsetActivity.this.textView.addShadow(TextsetActivity.this.shadowBlur, TextsetActivity.this.shadowOffsetX, TextsetActivity.this.shadowOffsetY, TextsetActivity.this.textColor);
                } else if (i >= 30 || i <= 20) {
                    i -= 30;
                    TextsetActivity.this.shadowOffsetX = i;
                    TextsetActivity.this.shadowOffsetY = i;
                    TextsetActivity.this.textView.setText(TextsetActivity.this.textView.getText().toString());
                    TextsetActivity.this.textView.shadows.clear();
                    TextsetActivity.this.textView.addShadow(TextsetActivity.this.shadowBlur, TextsetActivity.this.shadowOffsetX, TextsetActivity.this.shadowOffsetY, TextsetActivity.this.textColor);
                } else {
                    TextsetActivity.this.shadowOffsetX = i - 20;
                    TextsetActivity.this.shadowOffsetY = 20 - i;
                    TextsetActivity.this.textView.setText(TextsetActivity.this.textView.getText().toString());
                    TextsetActivity.this.textView.shadows.clear();
                    TextsetActivity.this.textView.addShadow(TextsetActivity.this.shadowBlur, TextsetActivity.this.shadowOffsetX, TextsetActivity.this.shadowOffsetY, TextsetActivity.this.textColor);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        borderSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                // Progress 15 gives a width of 1.5, the field's starting value; a width of 0 is
                // also passed on to setStroke.
                TextsetActivity.this.borderWidth = i / 10.0F;
                if (TextsetActivity.this.borderWidth == 0.0f) {
                    TextsetActivity.this.textView.setText(TextsetActivity.this.textView.getText().toString());
                    TextsetActivity.this.textView.setStroke(TextsetActivity.this.borderWidth, TextsetActivity.this.textColor);
                    return;
                }
                TextsetActivity.this.textView.setText(TextsetActivity.this.textView.getText().toString());
                TextsetActivity.this.textView.setStroke(TextsetActivity.this.borderWidth, TextsetActivity.this.textColor);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Progress 0..100 maps to alpha 255..0
        colorPickerSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                if (i == 100) {
                    TextsetActivity.this.applyAlpha(0);
                } else if (i == 0) {
                    TextsetActivity.this.applyAlpha(255);
                } else {
                    // For example, progress 50 gives 50 / 100 * 255 = 127.5, which truncates to
                    // 127, so alpha is 128.
                    TextsetActivity.this.applyAlpha(255 - (int) (i / 100.0F * 255.0F));
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Four-column font grid, each cell previewing the sample string Abc.
        fontListView.setLayoutManager(new GridLayoutManager(this, 4));
        fontListView.setHasFixedSize(true);
        fontListView.setAdapter(new FontAdapter(this, loadFontNames(this), "Abc"));
        colorListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorListView.setHasFixedSize(true);
        // Both adapters call back into this activity through its ColorCallback and FontCallback
        // methods.
        colorListView.setAdapter(new ColorAdapter(this, AppConstants.colors));
        // The editor is cleared before the watcher is attached, so this reset does not overwrite
        // the preview text.
        textEditor.setText("");
        textEditor.addTextChangedListener(this);
        // Uses the intent text to set the spacing seekbar's starting state; the preview itself is
        // not filled from it here.
        validateAsciiText(text);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes directly, skipping the leave confirmation that back shows.
                finish();
            }
        });

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            if (s.toString().length() == 0) {
                // Every edit, including clearing the field, is copied to the preview and then
                // rechecked for spacing eligibility.
                this.textView.setText(String.valueOf(s));
            } else {
                this.textView.setText(String.valueOf(s));
            }
            validateAsciiText(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public String[] loadFontNames(Activity activity) {
        try {
            // Caches the listing in fontNames. On IOException the previously cached value is
            // returned, which is null if no listing has succeeded yet.
            this.fontNames = activity.getAssets().list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this.fontNames;
    }

    public void slideDown(final View view) {
        // The down button is hidden at once, but the view stays VISIBLE until the animation ends,
        // so visibility checks made meanwhile still see it open.
        this.downButton.setVisibility(View.GONE);
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        view.startAnimation(loadAnimation);
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void slideUp(View view) {
        // The view is made visible before the animation starts so the slide can be drawn; the down
        // button appears only when the animation finishes.
        view.setVisibility(View.VISIBLE);
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        view.startAnimation(loadAnimation);
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                downButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
