/*
 * Shows a gif whose file path arrives in the "img" extra, with share buttons that send the file at
 * Downloads/Christmas/<pos>.gif, where <pos> is the "pos" extra. Glide loads the gif twice: once
 * into the GifImageView for display, and once as a File that goes to a GifDownloadTarget built
 * with this activity. The share handlers turn the Downloads path into a content URI through the
 * app's FileProvider authority and send it with ACTION_SEND, either to one app package or to any
 * app. That Downloads file is deleted when the user leaves with the bar's back button or with
 * system back, but not with the close button.
 */
package com.dorririx.namemaker.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dorririx.namemaker.R;

import app.callback.GifDownloadTarget;
import app.ads.splash.AdHelper;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;

public class ImageShareActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so the last opened path is shared by all instances and outlives this one.
     */
    public static String imagePath;
    public ImageView backButton, closeButton;
    public GifImageView gifView;
    public LinearLayout whatsappButton, facebookButton, instagramButton, shareButton;
    public Bitmap bitmap;
    public String fileName;

    /**
     * Builds an ACTION_SEND with the file's content URI as EXTRA_STREAM plus fixed text, limited
     * to packageName and wrapped in a chooser. getUriForFile throws IllegalArgumentException when
     * the path is outside the provider's configured paths, and each caller catches it.
     */
    public static void shareToApp(Context context, String type, String fileName, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.dorririx.namemaker.provider", new File(fileName)));
        intent.putExtra(Intent.EXTRA_TEXT, "More Video Download this app \n https://play.google.com/store/apps/details?id=com.romanticvideostatus.videostatus");
        intent.setPackage(packageName);
        context.startActivity(Intent.createChooser(intent, "Share to"));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_share);
        AdHelper.getInstance(this).showBanner(
                findViewById(R.id.banner_container), AdHelper.bannerPrimary,
                AdHelper.bannerSecondaryAlt, AdHelper.bannerFallback);
        this.backButton = (ImageView) findViewById(R.id.back_btn);
        this.closeButton = (ImageView) findViewById(R.id.add_quito);
        gifView = findViewById(R.id.img_view);
        whatsappButton = (LinearLayout) findViewById(R.id.whats_btn);
        whatsappButton.setOnClickListener(this);
        facebookButton = (LinearLayout) findViewById(R.id.facebook_btn);
        facebookButton.setOnClickListener(this);
        instagramButton = (LinearLayout) findViewById(R.id.insta_btn);
        instagramButton.setOnClickListener(this);
        shareButton = (LinearLayout) findViewById(R.id.share_a);
        shareButton.setOnClickListener(this);
        Intent intent = getIntent();
        imagePath = intent.getStringExtra("img");
        // decodeFile returns null when the path cannot be decoded, and the view then stays empty
        // until Glide's load finishes.
        bitmap = BitmapFactory.decodeFile(imagePath);
        fileName = intent.getStringExtra("pos");
        gifView.setImageBitmap(bitmap);
        // Glide's load replaces the bitmap set just above, and for a gif it plays the animation.
        Glide.with(this).load(imagePath).into(this.gifView);
        // Loads the gif as a file without the memory cache and hands it to the target
        Glide.with(this).as(File.class).apply(RequestOptions.skipMemoryCacheOf(true)).load(imagePath)
                .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                .into(new GifDownloadTarget(this));
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes the Downloads copy before finishing; File.delete returns false without
                // throwing when the file is absent.
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Christmas/" + fileName + ".gif").delete();
                ImageShareActivity.this.finish();
            }
        });
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves without deleting the Downloads file, unlike the back button and system
                // back.
                ImageShareActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each case returns from inside its try, so no case falls through to the next. Any
        // exception from building the URI or starting the activity is caught and ignored, so a
        // failed share shows nothing to the user.
        switch (view.getId()) {
            case R.id.facebook_btn:
                try {
                    shareToApp(this, "image/gif", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Christmas/" + fileName + ".gif", "com.facebook.katana");
                    return;
                } catch (Exception e) {

                    return;
                }
            case R.id.insta_btn:
                try {
                    // This local fileName shadows the field; this.fileName is the "pos" extra.
                    String fileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Christmas/" + this.fileName + ".gif";
                    File file = new File(fileName);
                    Uri uri = FileProvider.getUriForFile(this, "com.dorririx.namemaker.provider", file);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    intent.setPackage("com.instagram.android");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.putExtra(Intent.EXTRA_TEXT, getPackageName());
                    startActivity(Intent.createChooser(intent, "Share with"));
                    return;
                } catch (Exception e2) {

                    return;
                }
            case R.id.share_a:
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    String imgName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Christmas/" + this.fileName + ".gif";
                    share.setType("image/*");
                    share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.dorririx.namemaker.provider", new File(imgName)));
                    share.putExtra(Intent.EXTRA_TEXT, "More Video Download this app \n https://play.google.com/store/apps/details?id=com.romanticvideostatus.videostatus");
                    startActivity(Intent.createChooser(share, "Share to"));
                    return;
                } catch (Exception e3) {

                    return;
                }
            case R.id.whats_btn:
                try {
                    shareToApp(this, "image/gif", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Christmas/" + fileName + ".gif", "com.whatsapp");
                    return;
                } catch (Exception e4) {

                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed only requests finishing, so this delete still runs in the same call.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Christmas/" + fileName + ".gif").delete();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
