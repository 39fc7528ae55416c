/*
 * Shows one sticker pack from StickerPackCache in a grid and lets the user add it to an external
 * sticker app, share it through StickerPackExportTask, or delete it. When the pack has fewer than
 * three stickers and storage write permission is held, BirthdayPackCreateTask draws thirty
 * greeting stickers on the activity. It saves each one as a PNG in the public Downloads folder and
 * adds it to the pack, then the activity restarts itself so onCreate rebuilds the grid.
 * WhatsAppCheckTask runs on every resume and is cancelled on pause, and its result shows either
 * the add button or the already-added text. A global layout listener keeps the column count in
 * line with the list width, and a scroll listener shows the drawer layout view only while the list
 * is scrolled away from its top.
 */
package com.dorririx.namemaker.sticker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.namemaker.R;
import com.facebook.drawee.backends.pipeline.Fresco;

import app.stickers.core.tasks.StickerPackExportTask;
import app.stickers.ui.StickerPackAdapter;
import app.stickers.ui.StickerPackCache;
import app.stickers.core.ui.StickerPreviewView;
import app.stickers.core.ui.WhitelistCheck;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Objects;

public class StickerPackDetailsActivity extends BaseActivity {

    /**
     * Extra keys shared with the enable-pack intent and with StickerPackInfoActivity; the
     * receivers read the values under these exact strings, so changing a key breaks that hand-off.
     */
    public static final String EXTRA_STICKER_PACK_ID = "sticker_pack_id";
    public static final String EXTRA_STICKER_PACK_AUTHORITY = "sticker_pack_authority";
    public static final String EXTRA_STICKER_PACK_NAME = "sticker_pack_name";
    public static final String EXTRA_STICKER_PACK_WEBSITE = "sticker_pack_website";
    public static final String EXTRA_STICKER_PACK_EMAIL = "sticker_pack_email";
    public static final String EXTRA_STICKER_PACK_PRIVACY_POLICY = "sticker_pack_privacy_policy";
    public static final String EXTRA_STICKER_PACK_TRAY_ICON = "sticker_pack_tray_icon";
    /**
     * Read in onCreate to turn on the up arrow and to choose between the two action bar titles.
     */
    private static final String EXTRA_SHOW_UP_BUTTON = "show_up_button";
    /**
     * Key of the extra that StickerPackCache.findPack resolves; the same intent is replayed on
     * every self-restart, so it must keep naming the pack.
     */
    private static final String EXTRA_STICKER_PACK_DATA = "sticker_pack";
    /**
     * Request code of the enable-pack intent, matched again in onActivityResult.
     */
    private static final int ADD_PACK = 200;
    public RecyclerView stickerListView;
    public StickerPackAdapter stickerListAdapter;
    public View addToWhatsAppButton;
    public View alreadyAddedText;
    public View drawerLayout;
    /**
     * Span count last applied by the layout listener, starting at 0, so the first layout pass
     * always sets it.
     */
    public int numColumns;
    public StickerPack stickerPack;
    public GridLayoutManager gridLayoutManager;
    public WhatsAppCheckTask whatsAppCheckTask;
    public FrameLayout sharePackButton;
    public FrameLayout deletePackButton;
    /**
     * Asset file names under fonts; generated sticker j uses entry j, so generation needs at least
     * thirty entries.
     */
    public String fontList[];
    /**
     * This bitmap and the size, ratio and preview fields below are written only by
     * BirthdayPackCreateTask, once per generated sticker, so after a run they hold the values
     * computed for the last sticker.
     */
    public android.graphics.Bitmap backgroundBitmap;
    public int imageWidth, imageHeight;
    public int screenWidth;
    public int stickerAreaHeight;
    public int bottomBarHeight;
    public int trayIconSize;
    public double screenRatio, bitmapAspectRatio;
    public double displayDensity;
    public StickerPreviewView previewView;

    /**
     * Fires on every scroll step and state change, so the drawer layout view's visibility always
     * matches the current scroll position.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            updateTitleBarVisibility(recyclerView);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            updateTitleBarVisibility(recyclerView);
        }

        public final void updateTitleBarVisibility(@NonNull RecyclerView recyclerView) {
            // The offset is 0 while the list sits at its top and becomes positive once it scrolls
            // down, which is when the view is shown.
            boolean showTitleBar = recyclerView.computeVerticalScrollOffset() > 0;
            if (drawerLayout != null) {
                drawerLayout.setVisibility(showTitleBar ? View.VISIBLE : View.INVISIBLE);

            }
        }
    };


    /**
     * Shared by all generated stickers and flipped at each even-indexed text line; starting from
     * true with a two-line greeting, the first sticker is drawn blue, the second red, the third
     * blue and so on.
     */
    public boolean useRedColor = true;

    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Integer division of the list width by the fixed cell size; for example, 1080 px over
            // a 360 px cell gives 3 columns. It runs on every layout pass of the list.
            int newNumColumns = stickerListView.getWidth() / stickerListView.getContext().getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size);

            // Refreshing the adapter only when the count changes keeps repeated layout passes from
            // rebinding the whole grid.
            if (numColumns != newNumColumns) {
                gridLayoutManager.setSpanCount(newNumColumns);
                numColumns = newNumColumns;
                if (stickerListAdapter != null) {
                    stickerListAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    @SuppressLint("ResourceType")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fresco.initialize(this);
        setContentView(R.layout.sticker_pack_details);
        // The request uses code 1, which onRequestPermissionsResult checks before starting sticker
        // generation.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
            }
        }

        try {
            // If listing the assets fails, the exception is printed and fontList stays null.
            fontList = getAssets().list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }

        boolean showUpButton = getIntent().getBooleanExtra(EXTRA_SHOW_UP_BUTTON, false);
        // The pack is looked up in StickerPackCache by the string extra rather than passed as an
        // object, so every restart reloads it with any stickers added since.
        stickerPack = StickerPackCache.findPack(getIntent().getStringExtra((EXTRA_STICKER_PACK_DATA)));
        TextView packNameTextView = findViewById(R.id.pack_name);
        TextView packAuthorTextView = findViewById(R.id.author);
        ImageView packTrayIcon = findViewById(R.id.tray_image);
        addToWhatsAppButton = findViewById(R.id.add_to_whatsapp_button);
        sharePackButton = findViewById(R.id.share_pack_button);
        deletePackButton = findViewById(R.id.delete_pack_button);
        alreadyAddedText = findViewById(R.id.already_added_text);
        // Starts with one column; the layout listener sets the real count after the first layout.
        gridLayoutManager = new GridLayoutManager(this, 1);
        stickerListView = findViewById(R.id.sticker_list);
        stickerListView.setLayoutManager(gridLayoutManager);
        stickerListView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        stickerListView.addOnScrollListener(scrollListener);
        drawerLayout = findViewById(R.id.drawer_layout_id);
        if (stickerListAdapter == null) {
            // The adapter gets the error drawable, the same cell size the layout listener divides
            // by, the padding and the pack whose stickers it lists.
            stickerListAdapter = new StickerPackAdapter(
                    this,
                    R.drawable.sticker_error,
                    getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size),
                    getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_padding),
                    stickerPack
            );

            stickerListView.setAdapter(stickerListAdapter);
        }

        // Errors while filling the header are printed and setup continues with the remaining
        // views.
        try {
            packNameTextView.setText(stickerPack.name);
            packAuthorTextView.setText(stickerPack.publisher);
            packTrayIcon.setImageURI(stickerPack.trayImageUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewById(R.id.add_sticker_to_pack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Three stickers is the threshold: below it generation is started here or after the
        // permission grant, and at or above it the add-sticker control is hidden.
        if (stickerPack.stickers.size() < 3) {
            // Without the storage permission, generation waits for onRequestPermissionsResult.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                new BirthdayPackCreateTask().execute();
            }
        } else {
            findViewById(R.id.add_sticker_to_pack).setVisibility(View.GONE);


        }

        addToWhatsAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same three-sticker minimum as in onCreate; below it a dialog explains the rule
                // instead of sending the intent.
                if (stickerPack.stickers.size() < 3) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(StickerPackDetailsActivity.this);
                    builder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog newDialog = builder.create();
                    newDialog.setTitle("Invalid Action");
                    newDialog.setMessage("In order to be applied to WhatsApp, the sticker pack must have at least 3 stickers. Please add more stickers first.");
                    newDialog.show();
                } else {
                    addToWhatsApp(stickerPack);
                }
            }
        });


        sharePackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StickerPack pack = stickerPack;
                // Export is handed to StickerPackExportTask with this activity and the current
                // pack, and runs as soon as it is created.
                StickerPackExportTask exportTask = new StickerPackExportTask(StickerPackDetailsActivity.this, pack);

                exportTask.execute();
            }
        });

        deletePackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(StickerPackDetailsActivity.this);
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The pack is looked up again by identifier, its tray image's parent
                        // folder is deleted, and the pack is removed from the cache and the saved
                        // list before the screen closes.
                        StickerPack pack = StickerPackCache.findPack(StickerPackDetailsActivity.this.stickerPack.identifier);
                        // Every file in the tray image's folder is deleted first, because
                        // File.delete removes a directory only when it is empty.
                        for (File file : new File(pack.trayImageUri.getPath()).getParentFile().listFiles()) {
                            file.delete();
                        }
                        new File(pack.trayImageUri.getPath()).getParentFile().delete();
                        // The pack leaves the in-memory list before savePacks runs, so the saved
                        // list no longer contains it.
                        StickerPackCache.packs.remove(pack);
                        StickerPackCache.savePacks(StickerPackDetailsActivity.this);
                        StickerPackDetailsActivity.this.finish();
                        Toast.makeText(StickerPackDetailsActivity.this, "Sticker Pack deleted", Toast.LENGTH_SHORT).show();
                    }
                });

                AlertDialog newDialog = builder.create();
                newDialog.setTitle("Are you sure?");
                newDialog.setMessage("Deleting this package will also remove it from your WhatsApp app.");
                newDialog.show();
            }
        });

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(showUpButton);
            // The up arrow and the title choice both follow the show_up_button extra, which
            // defaults to false.
            getSupportActionBar().setTitle(showUpButton ? R.string.title_activity_sticker_pack_details_multiple_pack : R.string.title_activity_sticker_pack_details_single_pack);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the request made in onCreate; the sticker count is checked again so a
        // pack that has since reached three stickers is not regenerated.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && stickerPack.stickers.size() < 3) {
            new BirthdayPackCreateTask().execute();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    public final void openPackInfo(String website, String email, String privacy_policy) {
        // Opens the info screen with the pack identifier, the three values passed in and the tray
        // icon URI as a string under the shared extra keys.
        Intent intent = new Intent(StickerPackDetailsActivity.this, StickerPackInfoActivity.class);
        intent.putExtra(EXTRA_STICKER_PACK_ID, stickerPack.identifier);
        intent.putExtra(EXTRA_STICKER_PACK_WEBSITE, website);
        intent.putExtra(EXTRA_STICKER_PACK_EMAIL, email);
        intent.putExtra(EXTRA_STICKER_PACK_PRIVACY_POLICY, privacy_policy);
        intent.putExtra(EXTRA_STICKER_PACK_TRAY_ICON, stickerPack.trayImageUri.toString());
        startActivity(intent);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The enable-pack request and the 3000 request are handled separately; other request codes
        // are ignored.
        if (requestCode == ADD_PACK) {
            if (resultCode == Activity.RESULT_CANCELED && data != null) {
                data.getStringExtra("validation_error");
            }
        } else if (requestCode == 3000) {
            if (data != null) {

                // Several picked items come as ClipData; a single pick comes as the intent's data
                // URI.
                if (data.getClipData() != null) {
                    ClipData mClipData = data.getClipData();

                    for (int j = 0; j < mClipData.getItemCount(); j++) {
                        ClipData.Item item = mClipData.getItemAt(j);
                        Uri uri = item.getUri();
                        // A persistable read grant keeps the picked URI readable after a restart,
                        // which the pack needs because it stores the URI.
                        getContentResolver().takePersistableUriPermission(Objects.requireNonNull(uri), Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        stickerPack.addSticker(uri, StickerPackDetailsActivity.this);

                    }
                } else {
                    Uri uri = data.getData();
                    getContentResolver().takePersistableUriPermission(Objects.requireNonNull(uri), Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    stickerPack.addSticker(uri, StickerPackDetailsActivity.this);
                }

                // Finishing and restarting with the same intent runs onCreate again, so the grid
                // and buttons reflect the added stickers.
                finish();
                startActivity(getIntent());
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.ad_remaining) {
            // The info screen opens only when a pack was found; otherwise the item goes to the
            // superclass.
            StickerPack pack = stickerPack;
            if (pack != null) {
                String website = pack.website;
                String email = pack.email;
                String privacy_policy = pack.privacyPolicy;
                openPackInfo(website, email, privacy_policy);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling on pause stops a check that is no longer needed; onResume starts a fresh one.
        if (whatsAppCheckTask != null && !whatsAppCheckTask.isCancelled()) {
            whatsAppCheckTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new task is built on each resume because an AsyncTask instance can be executed only
        // once.
        whatsAppCheckTask = new WhatsAppCheckTask(this);
        whatsAppCheckTask.execute(stickerPack);
    }

    public void addToWhatsApp(StickerPack pack1) {
        Intent intent = new Intent();
        // The intent carries only the action and three extras; the identifier, the authority
        // string and the pack name go under the shared keys.
        intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra(EXTRA_STICKER_PACK_ID, pack1.identifier);
        intent.putExtra(EXTRA_STICKER_PACK_AUTHORITY, "com.dorririx.namemaker.sticker");
        intent.putExtra(EXTRA_STICKER_PACK_NAME, pack1.name);

        // ActivityNotFoundException is thrown when no installed app handles the action, and the
        // user then sees an error toast instead.
        try {
            startActivityForResult(intent, ADD_PACK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.error_adding_sticker_pack, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Static, holding the activity only through a WeakReference, so a pending check does not keep
     * a closed activity reachable.
     */
    public static class WhatsAppCheckTask extends AsyncTask<StickerPack, Void, Boolean> {
        public final WeakReference<StickerPackDetailsActivity> activityRef;

        public WhatsAppCheckTask(@NonNull StickerPackDetailsActivity activity) {
            activityRef = new WeakReference<>(activity);
        }


        @Override
        public Boolean doInBackground(StickerPack... stickerPacks) {
            StickerPack stickerPack = stickerPacks[0];
            final StickerPackDetailsActivity activity = activityRef.get();
            // If the activity has been collected, the task reports false and onPostExecute then
            // finds no activity to update.
            if (activity == null) {
                return false;
            }
            String identifier = stickerPack.identifier;
            try {
                // The pack counts as already added only when both package checks return true; any
                // exception from the checks is swallowed and counts as not added.
                boolean isInWhatsapp = WhitelistCheck.isWhitelisted(activity, identifier, "com.whatsapp");
                boolean isInWhatsappbusiness = WhitelistCheck.isWhitelisted(activity, identifier, "com.whatsapp.w4b");

                if (isInWhatsapp && isInWhatsappbusiness){
                    return true;
                }

            } catch (Exception e) {
            }

            return false;
        }

        @Override
        public void onPostExecute(Boolean alreadyAdded) {
            StickerPackDetailsActivity activity = activityRef.get();
            if (activity != null) {
                // Exactly one of the add button and the already-added text is visible after each
                // check.
                if (alreadyAdded) {
                    activity.addToWhatsAppButton.setVisibility(View.GONE);
                    activity.alreadyAddedText.setVisibility(View.VISIBLE);
                } else {
                    activity.addToWhatsAppButton.setVisibility(View.VISIBLE);
                    activity.alreadyAddedText.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Inner, non-static task that reads the activity's fonts, resources, pack and color flag, and
     * writes its size and preview fields from the background thread.
     */
    public class BirthdayPackCreateTask extends AsyncTask {


        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Touching outside does not dismiss the dialog; it closes only in onPostExecute.
            progressDialog = new ProgressDialog(StickerPackDetailsActivity.this);
            progressDialog.setMessage("We are creating birthday sticker pack, please wait.");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @SuppressLint("WrongThread")
        @Override
        public Object doInBackground(Object[] objects) {


            // Always makes thirty stickers, one per background drawable and per font entry, so
            // sticker j pairs font j with its matching background.
            for (int j = 0; j < 30; j++) {
                String fontPath = "fonts/" + fontList[j];
                Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
                // The comma joins the greeting to the pack name so the split below yields one text
                // line per part.
                String name = "Happy Birthday," + stickerPack.name;
                Drawable bg = null;
                // Sticker j takes background b(j+1); for example, j = 0 gives b1 and j = 29 gives
                // b30.
                if (j == 0) {
                    bg = getResources().getDrawable(R.drawable.b1);
                } else if (j == 1) {
                    bg = getResources().getDrawable(R.drawable.b2);
                } else if (j == 2) {
                    bg = getResources().getDrawable(R.drawable.b3);
                } else if (j == 3) {
                    bg = getResources().getDrawable(R.drawable.b4);
                } else if (j == 4) {
                    bg = getResources().getDrawable(R.drawable.b5);
                } else if (j == 5) {
                    bg = getResources().getDrawable(R.drawable.b6);
                } else if (j == 6) {
                    bg = getResources().getDrawable(R.drawable.b7);
                } else if (j == 7) {
                    bg = getResources().getDrawable(R.drawable.b8);
                } else if (j == 8) {
                    bg = getResources().getDrawable(R.drawable.b9);
                } else if (j == 9) {
                    bg = getResources().getDrawable(R.drawable.b10);
                } else if (j == 10) {
                    bg = getResources().getDrawable(R.drawable.b11);
                } else if (j == 11) {
                    bg = getResources().getDrawable(R.drawable.b12);
                } else if (j == 12) {
                    bg = getResources().getDrawable(R.drawable.b13);
                } else if (j == 13) {
                    bg = getResources().getDrawable(R.drawable.b14);
                } else if (j == 14) {
                    bg = getResources().getDrawable(R.drawable.b15);
                } else if (j == 15) {
                    bg = getResources().getDrawable(R.drawable.b16);
                } else if (j == 16) {
                    bg = getResources().getDrawable(R.drawable.b17);
                } else if (j == 17) {
                    bg = getResources().getDrawable(R.drawable.b18);
                } else if (j == 18) {
                    bg = getResources().getDrawable(R.drawable.b19);
                } else if (j == 19) {
                    bg = getResources().getDrawable(R.drawable.b20);
                } else if (j == 20) {
                    bg = getResources().getDrawable(R.drawable.b21);
                } else if (j == 21) {
                    bg = getResources().getDrawable(R.drawable.b22);
                } else if (j == 22) {
                    bg = getResources().getDrawable(R.drawable.b23);
                } else if (j == 23) {
                    bg = getResources().getDrawable(R.drawable.b24);
                } else if (j == 24) {
                    bg = getResources().getDrawable(R.drawable.b25);
                } else if (j == 25) {
                    bg = getResources().getDrawable(R.drawable.b26);
                } else if (j == 26) {
                    bg = getResources().getDrawable(R.drawable.b27);
                } else if (j == 27) {
                    bg = getResources().getDrawable(R.drawable.b28);
                } else if (j == 28) {
                    bg = getResources().getDrawable(R.drawable.b29);
                } else if (j == 29) {
                    bg = getResources().getDrawable(R.drawable.b30);
                }

                // For a pack named Ann the split gives two lines, Happy Birthday and Ann; each
                // comma in the pack name adds one more line.
                String mString[] = name.split(",");
                // Each sticker is a 512 by 512 canvas.
                Bitmap dest = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_4444);

                Canvas cs = new Canvas(dest);

                // Clears the canvas to fully transparent so areas not covered by the background
                // stay transparent.
                cs.drawColor(0, PorterDuff.Mode.CLEAR);


                // The cast needs every background to be a BitmapDrawable; it is drawn at the
                // origin at its own pixel size, without scaling to 512.
                cs.drawBitmap(((BitmapDrawable) bg).getBitmap(), 0f, 0f, null);


                // each line of the text is drawn twice: a white outline, then the colored fill
                for (int i = 0; i < mString.length; i++) {
                    // Stroke paint for the white outline, 10 px wide around 65 px centered glyphs
                    // in the sticker's font.
                    Paint paint = new Paint();
                    paint.setARGB(255, 255, 255, 255);
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTextSize(65);
                    paint.setTypeface(tf);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.WHITE);

                    paint.setStrokeWidth(10);

                    // Fill paint with the same size, alignment and font, so its glyphs sit exactly
                    // inside the outline.
                    Paint paint1 = new Paint();
                    paint1.setARGB(255, 255, 255, 255);
                    paint1.setTextAlign(Paint.Align.CENTER);
                    paint1.setTextSize(65);

                    if (i % 2 == 0) {
                        if (useRedColor) {
                            useRedColor = false;
                        } else {
                            useRedColor = true;
                        }
                    }

                    if (useRedColor) {
                        paint1.setColor(Color.parseColor("#A40A38"));
                    } else {
                        paint1.setColor(Color.parseColor("#1F1FAE"));
                    }

                    paint1.setTypeface(tf);

                    // With center alignment, x = 256 places every line's middle at the canvas's
                    // horizontal center; yText is not used for drawing.
                    float xText = (dest.getWidth() / 2);
                    float yText = ((dest.getHeight() / 2));
                    int xOffSet = 0;
                    int yOffset = 0;

                    int variableOffset = 50;
                    int variableIncrement = 70;
                    int initialPadding = 100;

                    // Line i sits at baseline 100 + 70 × i, so a two-line greeting uses baselines
                    // 100 and 170.
                    xOffSet = i * variableOffset;
                    yOffset = (i * variableIncrement) + 100;

                    // Background index 8 puts the text lower: 256 + 50 × i + 100, which gives
                    // baselines 356 and 406 for two lines.
                    if (j == 8) {
                        yOffset = dest.getHeight() / 2 + xOffSet + initialPadding;
                    }

                    // The outline is drawn before the fill so the colored glyphs stay on top with
                    // only the white edge showing around them.
                    cs.drawText(mString[i], xText, yOffset, paint);
                    cs.drawText(mString[i], xText, yOffset, paint1);

                }

                // The activity's size fields below are written from the background thread.
                final StickerPackDetailsActivity activity = StickerPackDetailsActivity.this;
                activity.backgroundBitmap = dest;

                //accessing the screen width, height, density, to be used in view calculations
                DisplayMetrics displayMetrics = StickerPackDetailsActivity.this.getResources().getDisplayMetrics();
                // The density converts the dp sizes below to pixels, so for example at density 3.0
                // the tray area is 330 px and the bottom bar 180 px.
                activity.displayDensity = getResources().getDisplayMetrics().density;

                //the height of the tray icon area at the bottom, 110 dp
                activity.trayIconSize = (int) (110 * activity.displayDensity);

                //the height of the bottom bar, 60 dp
                activity.bottomBarHeight = (int) (60 * activity.displayDensity);

                //the width of the screen
                activity.screenWidth = displayMetrics.widthPixels;
                //the height of the screen
                int screenHeight = displayMetrics.heightPixels;
                //the heigth of the area where the stickers are drawn
                activity.stickerAreaHeight = (screenHeight - activity.trayIconSize - activity.bottomBarHeight);

                //the ratio of screen dimensions
                activity.screenRatio = (double) activity.stickerAreaHeight / activity.screenWidth;

                //the ratio of the bitmap format. if the image is portrait, it will be greater than one, or, otherwise, less than 1.
                activity.bitmapAspectRatio = (double) activity.backgroundBitmap.getHeight() / activity.backgroundBitmap.getWidth();

                //comparing the aspect ratios, to fit the image inside the sticker area.

                //based on the aspect ratio comparison, the image is fitted to screen accordingly
                if (activity.bitmapAspectRatio < activity.screenRatio) {
                    activity.imageWidth = activity.screenWidth;
                    activity.imageHeight = (int) (((double) activity.backgroundBitmap.getHeight()) / activity.backgroundBitmap.getWidth() * activity.screenWidth);
                } else {
                    activity.imageHeight = activity.stickerAreaHeight;
                    activity.imageWidth = (int) (((double) activity.backgroundBitmap.getWidth()) / activity.backgroundBitmap.getHeight() * activity.stickerAreaHeight);
                }

                //the background bitmap is resized so that it has the desired image dimensions.
                activity.backgroundBitmap = Bitmap.createScaledBitmap(activity.backgroundBitmap,
                        activity.imageWidth,
                        activity.imageHeight,
                        false);

                // The preview view gets the scaled bitmap, its fitted size and the sticker area
                // size; the imageBitmap, maskBitmap, fileName and context read below come from it.
                StickerPreviewView view = new StickerPreviewView(StickerPackDetailsActivity.this, activity.backgroundBitmap, activity.imageWidth, activity.imageHeight, activity.screenWidth, activity.stickerAreaHeight);

                // The view is 50 px shorter than the sticker area and as wide as the screen.
                view.setLayoutParams(new WindowManager.LayoutParams(activity.screenWidth, activity.stickerAreaHeight - 50));
                activity.previewView = view;

                StickerPreviewView stickerPreviewView = activity.previewView;

                // keep only the parts of the image that the mask covers
                Bitmap mutableBitmap1 = Bitmap.createBitmap(stickerPreviewView.imageBitmap.getWidth(), stickerPreviewView.imageBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Paint paintForBitmap1 = new Paint();
                Canvas cavasForBitmap1 = new Canvas(mutableBitmap1);
                cavasForBitmap1.save();
                cavasForBitmap1.drawBitmap(stickerPreviewView.imageBitmap, 0, 0, paintForBitmap1);

                // DST_IN keeps the already drawn image only where the mask has alpha, scaling each
                // pixel by that alpha, so fully transparent mask pixels erase the image.
                paintForBitmap1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

                cavasForBitmap1.drawBitmap(stickerPreviewView.maskBitmap, 0, 0, paintForBitmap1);


                // The file goes to a BackgroundRemover folder under the public Downloads
                // directory, which is why onCreate asks for storage write permission.
                File externalFilesDir = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS);
                String dirPath = externalFilesDir.getAbsolutePath() +
                        "/" + "BackgroundRemover";

                File projDir = new File(dirPath);
                // mkdirs has no effect when the folder already exists, so running on every sticker
                // is harmless.
                projDir.mkdirs();
                String canvasImgFileName = stickerPreviewView.fileName;
                // The preview view supplies the file name, so each sticker's name decides whether
                // it gets its own file.
                File imgFile = new File(projDir, canvasImgFileName);


                try {
                    FileOutputStream fos = null;
                    fos = new FileOutputStream(imgFile);

                    // PNG keeps the transparency left by the mask.
                    mutableBitmap1.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Returning null ends the whole run at the first failed write; stickers added
                    // before it stay in the pack.
                    return null;
                }

                // The media scanner broadcast makes the new file visible in media listings.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(imgFile);
                mediaScanIntent.setData(contentUri);
                stickerPreviewView.context.sendBroadcast(mediaScanIntent);

                // This rebuilds the same path as imgFile. If the write above failed, generation
                // stopped there and no sticker is added with this path.
                String sticerResultPath = externalFilesDir + "/BackgroundRemover/" + stickerPreviewView.fileName;

                // The sticker is added by file URI to the pack; the completed pack is shown when
                // the activity restarts.
                stickerPack.addSticker(Uri.fromFile(new File(sticerResultPath)), activity);
            }


            // Any non-null result tells onPostExecute that all thirty stickers were written.
            return "OK";
        }


        @Override
        public void onPostExecute(Object o) {
            // A sticker that could not be written stops generation: the screen stays and says so.
            if (o == null) {
                progressDialog.dismiss();
                Toast.makeText(StickerPackDetailsActivity.this, "Could not create the birthday stickers", Toast.LENGTH_LONG).show();
                return;
            }
            // Finishing and restarting with the same intent reloads the pack, so the grid shows
            // the new stickers and the add-sticker control hides.
            finish();
            startActivity(getIntent());

            // The dialog is dismissed only if still showing.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }


    }


}
