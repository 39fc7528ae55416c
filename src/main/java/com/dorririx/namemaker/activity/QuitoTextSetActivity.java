/*
 * Edits a styled text preview and hands it on as an image. A CustomTextView copies the input box
 * and is restyled by seek bars for padding, letter spacing, size, shadow offset, border width and
 * colour alpha. A font grid built from the assets fonts folder and a colour strip also restyle it.
 * The tab tapped last sets currentMode, which decides whether a picked colour goes to the text,
 * its background, its shadow or its border. textColor, the shadow offsets and borderWidth are
 * shared, so each control redraws with the others' latest values. Panels slide up from the bottom,
 * and confirming Done stores a bitmap of the preview in AppConstants.textBitmap and opens
 * NameOfCakeEditActivity.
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

import app.adapters.ColorAdapter;
import app.adapters.FontAdapter;
import app.data.AppConstants;

import java.io.IOException;

/**
 * Acts as the listener for its own tabs, the adapters' selection callbacks and the input box's
 * text changes.
 */
public class QuitoTextSetActivity extends AppCompatActivity implements View.OnClickListener, ColorAdapter.ColorCallback, FontAdapter.FontCallback, TextWatcher {
    public SeekBar borderSeekBar;
    public SeekBar colorPickerSeekBar;
    public RecyclerView fontListView;
    public RecyclerView colorListView;
    public ImageView doneButton;
    public LinearLayout colorPanel;
    public LinearLayout addTextLayout;
    public ImageView downButton;
    public LinearLayout textStyleLayout;
    public LinearLayout textColorLayout;
    public LinearLayout textBackgroundLayout;
    public LinearLayout textShadowLayout;
    public LinearLayout borderLayout;
    public AutoCompleteTextView textInput;
    public CustomTextView textView;
    public SeekBar sizeSeekBar;
    public SeekBar paddingSeekBar;
    public SeekBar spacingSeekBar;
    public ImageView backButton;
    public CardView textCard;
    public DottedSeekbar shadowSeekBar;
    /**
     * Base colour picked from the strip; the alpha bar, the shadow bar and the border bar all
     * build on it, whatever mode is active.
     */
    public int textColor = Color.BLACK;
    public String text = AppConstants.defaultText;
    public String[] fontNames;
    /**
     * Shadow offsets are set by the shadow bar and reused when a shadow colour is picked; the
     * radius stays 6.
     */
    public int shadowDx = 0, shadowDy = 0, shadowRadius = 6;
    /**
     * Border stroke width, one tenth of the border bar's progress.
     */
    public float borderWidth = 1.5f;

    /**
     * Target of applyColor: "T_color", "T_bgcolor", "T_shadowcolor" or "T_bcolor". While it is
     * empty, a colour pick changes only textColor and the alpha bar's gradient.
     */
    public String currentMode = "";
    /**
     * Start and end of the alpha bar's gradient track; each picked colour replaces the first
     * entry, and the second stays white.
     */
    public int[] gradientColors = {Color.BLACK, Color.WHITE};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_quito_text_set);
        textView = (CustomTextView) findViewById(R.id.tvText);

        shadowSeekBar = (DottedSeekbar) findViewById(R.id.seekBarshadowcolor);
        paddingSeekBar = (SeekBar) findViewById(R.id.seekbartextpadding);
        spacingSeekBar = (SeekBar) findViewById(R.id.seekbartextspace);
        sizeSeekBar = (SeekBar) findViewById(R.id.seekbartextsize);
        borderSeekBar = (SeekBar) findViewById(R.id.borderSeekbar);
        colorPickerSeekBar = (SeekBar) findViewById(R.id.seekBarColorPicker);
        colorListView = (RecyclerView) findViewById(R.id.Rvcolorlist);
        fontListView = (RecyclerView) findViewById(R.id.RvFontlist);
        backButton = (ImageView) findViewById(R.id.Imgback);
        textCard = (CardView) findViewById(R.id.Cardtext);
        doneButton = (ImageView) findViewById(R.id.imgdone);
        // The done and down buttons and the five tabs share onClick below, which dispatches on the
        // view id.
        doneButton.setOnClickListener(this);
        colorPanel = (LinearLayout) findViewById(R.id.Llcolor);
        textInput = (AutoCompleteTextView) findViewById(R.id.edttext);

        downButton = (ImageView) findViewById(R.id.imgdown);
        downButton.setOnClickListener(this);

        addTextLayout = (LinearLayout) findViewById(R.id.llAddText);
        addTextLayout.setOnClickListener(this);

        textStyleLayout = (LinearLayout) findViewById(R.id.llTextstyle);
        textStyleLayout.setOnClickListener(this);

        textColorLayout = (LinearLayout) findViewById(R.id.llTextColor);
        textColorLayout.setOnClickListener(this);

        textBackgroundLayout = (LinearLayout) findViewById(R.id.llTextbackground);
        textBackgroundLayout.setOnClickListener(this);

        textShadowLayout = (LinearLayout) findViewById(R.id.llTextshadow);
        textShadowLayout.setOnClickListener(this);

        borderLayout = (LinearLayout) findViewById(R.id.llborder);
        borderLayout.setOnClickListener(this);

        try {
            text = getIntent().getStringExtra("text");
            // Without the extra the preview shows the default text.
            if (text == null) {
                text = AppConstants.defaultText;
            }
            textView.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String[] fontFilenames = loadFontNames(this);
        // The first font shown is entry 13 of the asset listing, so the fonts folder needs at
        // least 14 files; the font grid below indexes the same listing.
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + fontFilenames[13]));

        // Enabled here so the Done handler can copy getDrawingCache into a bitmap.
        textView.setDrawingCacheEnabled(true);
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the preview acts like the Add Text tab and toggles the text card.
                addTextLayout.performClick();
            }
        });
        // Dots are drawn at progress 9, 19 and 29, next to the values 10, 20 and 30 where the
        // listener below centres the shadow.
        shadowSeekBar.setDots(new int[]{9, 19, 29});
        shadowSeekBar.setDotsDrawable(R.drawable.seekbar_line);
        paddingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                // The same progress value is used as the padding on all four sides.
                textView.setPadding(i, i, i, i);
            }
        });

        spacingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                // Letter spacing is given in ems, so each step adds a tenth of an em.
                textView.setLetterSpacing(i / 10f);
            }
        });

        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                // The progress value is used directly as the text size.
                textView.setTextSize(i);
            }
        });

        // Each segment between the dots moves the shadow in a different direction
        shadowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Below 10 both offsets are i-10, so 3 gives (-7,-7); 10, 20 and 30 give (0,0); 11 to
            // 19 give (10-i, i-10), so 15 gives (-5,5); 21 to 29 give (i-20, 20-i), so 25 gives
            // (5,-5); above 30 both are i-30, so 35 gives (5,5).
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                if (i < 10) {
                    int i2 = i - 10;
                    shadowDx = i2;
                    shadowDy = i2;
                    String obj = textView.getText().toString();
                    textView.setText(obj);
                    // Clearing first keeps a single shadow, and it is drawn in textColor, so
                    // moving this bar replaces any colour picked in shadow mode.
                    textView.shadows.clear();
                    textView.addShadow(shadowRadius, shadowDx, shadowDy, textColor);


                } else if (i == 10 || i == 20 || i == 30) {

                    shadowDx = 0;
                    shadowDy = 0;
                    String obj = textView.getText().toString();
                    textView.setText(obj);
                    textView.shadows.clear();
                    textView.addShadow(shadowRadius, shadowDx, shadowDy, textColor);
                } else if (i < 20 && i > 10) {

                    shadowDx = 10 - i;
                    shadowDy = i - 10;
                    String obj = textView.getText().toString();
                    textView.setText(obj);
                    textView.shadows.clear();
                    textView.addShadow(shadowRadius, shadowDx, shadowDy, textColor);
                } else if (i < 30 && i > 20) {

                    shadowDx = i - 20;
                    shadowDy = 20 - i;
                    String obj = textView.getText().toString();
                    textView.setText(obj);
                    textView.shadows.clear();
                    textView.addShadow(shadowRadius, shadowDx, shadowDy, textColor);
                } else {
                    int i2 = i - 30;
                    shadowDx = i2;
                    shadowDy = i2;
                    String obj = textView.getText().toString();
                    textView.setText(obj);
                    textView.shadows.clear();
                    textView.addShadow(shadowRadius, shadowDx, shadowDy, textColor);
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        borderSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                // Progress 15 gives a width of 1.5. The stroke is always drawn in textColor, so
                // moving this bar replaces a border colour picked in T_bcolor mode.
                borderWidth = ((float) i) / 10.0f;
                if (borderWidth == 0.0f) {
                    String obj = textView.getText().toString();
                    textView.setText(obj);
                    textView.setStroke(borderWidth, textColor);
                } else {
                    String obj = textView.getText().toString();
                    textView.setText(obj);
                    textView.setStroke(borderWidth, textColor);
                }
            }
        });

        colorPickerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // The bar runs from opaque at 0 to transparent at 100; for example, 50 gives 255 -
            // (int) 127.5 = 128.
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                if (i == 100) {
                    applyAlpha(0);
                } else if (i == 0) {
                    applyAlpha(255);
                } else {
                    applyAlpha(255 - ((int) ((((float) i) / 100.0f) * 255.0f)));
                }
            }
        });

        // Four-column grid of font previews drawn with "Abc"; the adapter's index comes back
        // through onFontSelected.
        fontListView.setLayoutManager(new GridLayoutManager(this, 4));
        fontListView.setHasFixedSize(true);
        fontListView.setAdapter(new FontAdapter(this, loadFontNames(this), "Abc"));
        colorListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorListView.setHasFixedSize(true);
        // The adapter reports an index into AppConstants.colors to onColorSelected.
        colorListView.setAdapter(new ColorAdapter(this, AppConstants.colors));
        // The input starts with the passed text (empty without it) before the watcher is added.
        // Adding the watcher first would make this copy "" into the preview.
        textInput.setText(getIntent().getStringExtra("text"));
        textInput.addTextChangedListener(this);
        // Sets the spacing bar's state for the starting text before any edit.
        updateSpacingEnabled(text);
    }

    @Override
    public void onFontSelected(int i) {
        // The asset folder is listed again on each pick; the index is only meaningful if the
        // listing order matches the one given to the adapter.
        String[] loadFontNames = loadFontNames(this);
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + loadFontNames[i]));
    }

    @Override
    public void onColorSelected(int i) {

        textColor = AppConstants.colors[i];
        gradientColors[0] = AppConstants.colors[i];
        // If progress was not already 0, this reset also runs the bar's listener, which calls
        // applyAlpha(255) with the new textColor. The next call applies the colour in the current
        // mode in either case.
        colorPickerSeekBar.setProgress(0);
        applyColor(gradientColors[0]);

        // Rebuilds the alpha track as a gradient from the picked colour to white; layer 0 of the
        // progress drawable is cast to a GradientDrawable.
        LayerDrawable layerDrawable = (LayerDrawable) colorPickerSeekBar.getProgressDrawable();
        GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.getDrawable(0);
        gradientDrawable.setColors(gradientColors);
        colorPickerSeekBar.setProgressDrawable(layerDrawable);
    }

    /**
     * Each edit copies the whole input into the preview. If that throws, the exception is printed
     * and the preview keeps its old text.
     */
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        try {
            if (charSequence.toString().length() == 0) {
                textView.setText(String.valueOf(charSequence));
            } else {
                textView.setText(String.valueOf(charSequence));
            }
            updateSpacingEnabled(charSequence);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Spacing stays available only while every character is in the Basic Latin block, and empty
     * text counts as all Basic Latin. Typing "café" disables the bar and dims it to 40%, because é
     * belongs to Latin-1 Supplement.
     */
    public void updateSpacingEnabled(CharSequence charSequence) {
        boolean allBasic = true;
        for (char c : charSequence.toString().toCharArray()) {
            if (Character.UnicodeBlock.of(c) != Character.UnicodeBlock.BASIC_LATIN) {
                allBasic = false;
                break;
            }
        }
        if (allBasic) {
            spacingSeekBar.setEnabled(true);
            spacingSeekBar.setAlpha(1.0f);
        } else {
            spacingSeekBar.setEnabled(false);
            spacingSeekBar.setAlpha(0.4f);
        }
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void afterTextChanged(Editable editable) {
    }

    /**
     * Lists the file names under the fonts asset folder. On IOException it returns the previous
     * listing, which is null until a listing has succeeded.
     */
    public String[] loadFontNames(Activity activity) {
        try {
            fontNames = activity.getAssets().list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fontNames;
    }

    /**
     * Keeps textColor's red, green and blue and replaces only the alpha. In background, shadow or
     * border mode, the result is therefore based on textColor rather than on a colour already
     * applied there.
     */
    public void applyAlpha(int i) {
        applyColor(Color.argb(i, Color.red(textColor), Color.green(textColor), Color.blue(textColor)));
    }

    /**
     * Sends the colour to the part chosen by currentMode; any other value does nothing. In text
     * mode, the paint shader is removed first so the flat colour shows.
     */
    public final void applyColor(int color) {
        if (currentMode.equals("T_color")) {
            textView.invalidate();
            textView.getPaint().setShader(null);
            textView.setTextColor(color);
        } else if (currentMode.equals("T_bgcolor")) {
            textView.setBackgroundColor(color);
        } else if (currentMode.equals("T_shadowcolor")) {
            String obj = textView.getText().toString();
            textView.setText(obj);
            textView.shadows.clear();
            // Keeps the current offsets and radius and replaces the single shadow's colour only.
            textView.addShadow(shadowRadius, shadowDx, shadowDy, color);
        } else if (currentMode.equals("T_bcolor")) {
            String obj = textView.getText().toString();
            textView.setText(obj);
            textView.setStroke(borderWidth, color);
        }
    }

    /**
     * Closes the first open panel in the order colour panel, text card, font list, and asks before
     * leaving only when none is open. The down arrow and the keyboard are hidden in every case.
     */
    public void onBackPressed() {
        downButton.setVisibility(View.GONE);
        try {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(textInput.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (colorPanel.getVisibility() == View.VISIBLE) {
            slideDown(colorPanel);
        } else if (textCard.getVisibility() == View.VISIBLE) {
            slideDown(textCard);
        } else if (fontListView.getVisibility() == View.VISIBLE) {
            slideDown(fontListView);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Leave this page ?");
            builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                    finish();
                }
            });
            builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            });
            builder.show();
        }
    }

    /**
     * Every tap first hides the three extra bars and closes any open panel, so only the tapped
     * tab's panel and bar end up shown.
     */
    public void onClick(View view) {
        colorPickerSeekBar.setVisibility(View.GONE);
        shadowSeekBar.setVisibility(View.GONE);
        borderSeekBar.setVisibility(View.GONE);
        // For the four colour tabs, the panel is hidden at once, without animation. The case below
        // then finds it closed and slides it up again with the new mode instead of closing it.
        if (view == textColorLayout || view == textBackgroundLayout || view == textShadowLayout || view == borderLayout) {
            if (colorPanel.getVisibility() == View.VISIBLE) {
                colorPanel.setVisibility(View.GONE);
            }
        } else if (colorPanel.getVisibility() == View.VISIBLE) {
            slideDown(colorPanel);
        }
        // slideDown hides a view only when its animation ends. The text card and the font list
        // therefore still count as visible in the switch below, and their own tab closes them
        // instead of reopening them.
        if (fontListView.getVisibility() == View.VISIBLE) {
            slideDown(fontListView);
        }
        if (textCard.getVisibility() == View.VISIBLE) {
            slideDown(textCard);
        }

        // Builds a colour filter with zero saturation, which turns colours to grey.
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.0f);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        switch (view.getId()) {
            case R.id.imgdone:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Are you sure want to add this name ?");
                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                        try {
                            textView.setDrawingCacheEnabled(true);
                            if (AppConstants.textBitmap != null) {
                                AppConstants.textBitmap = null;
                            }
                            // createBitmap copies the preview's drawing cache into the shared
                            // AppConstants field that the next screen reads. If an
                            // OutOfMemoryError is thrown here, this screen stays open and nothing
                            // is started.
                            AppConstants.textBitmap = Bitmap.createBitmap(textView.getDrawingCache());
                            startActivity(new Intent(getApplicationContext(), NameOfCakeEditActivity.class));
                            finish();
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                });
                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
                builder.show();
                return;
            case R.id.imgdown:
                // The down arrow does exactly what Back does.
                onBackPressed();
                return;
            case R.id.llAddText:

                textView.setVisibility(View.VISIBLE);
                // The card slides up when it is closed and down when it is open, so this tab works
                // as a toggle.
                textInput.setFocusable(true);
                if (textCard.getVisibility() != View.VISIBLE) {
                    slideUp(textCard);
                    return;
                } else {
                    slideDown(textCard);
                    return;
                }
            case R.id.llTextColor:
                // Each colour tab shows its own bar and records its mode, so the next colour pick
                // goes to that part.
                colorPickerSeekBar.setVisibility(View.VISIBLE);
                if (colorPanel.getVisibility() != View.VISIBLE) {
                    slideUp(colorPanel);
                } else {
                    slideDown(colorPanel);
                }
                currentMode = "T_color";
                return;
            case R.id.llTextbackground:
                colorPickerSeekBar.setVisibility(View.VISIBLE);
                if (colorPanel.getVisibility() != View.VISIBLE) {
                    slideUp(colorPanel);
                } else {
                    slideDown(colorPanel);
                }
                currentMode = "T_bgcolor";
                return;
            case R.id.llTextshadow:
                // The shadow tab shows the offset bar instead of the alpha bar.
                shadowSeekBar.setVisibility(View.VISIBLE);
                if (colorPanel.getVisibility() != View.VISIBLE) {
                    slideUp(colorPanel);
                } else {
                    slideDown(colorPanel);
                }
                currentMode = "T_shadowcolor";
                return;
            case R.id.llTextstyle:
                // Toggles the font grid; no mode is set, because fonts go through onFontSelected.
                if (fontListView.getVisibility() != View.VISIBLE) {
                    slideUp(fontListView);
                    return;
                } else {
                    slideDown(fontListView);
                    return;
                }
            case R.id.llborder:
                borderSeekBar.setVisibility(View.VISIBLE);
                if (colorPanel.getVisibility() != View.VISIBLE) {
                    slideUp(colorPanel);
                } else {
                    slideDown(colorPanel);
                }
                currentMode = "T_bcolor";
                return;
        }
    }

    /**
     * The view is shown at once, and the down arrow appears only when the slide-up animation ends.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        view.startAnimation(slideUp);
        slideUp.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                downButton.setVisibility(View.VISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }

    /**
     * The down arrow is hidden at once, and the view becomes GONE only at the end of the
     * animation; onClick relies on this delay.
     */
    public void slideDown(final View view) {
        downButton.setVisibility(View.GONE);
        Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        view.startAnimation(slideDown);
        slideDown.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }
}
