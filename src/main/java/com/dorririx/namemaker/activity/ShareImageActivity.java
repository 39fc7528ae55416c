/*
 * Displays and saves the bitmap in AppConstants.shareBitmap, then lets four buttons share the
 * saved file. onCreate saves first, so imageFile exists before any button can call share.
 * WhatsApp, Facebook and Instagram each map to a fixed package, and every other id goes to the app
 * chooser.
 */
package com.dorririx.namemaker.activity;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorririx.namemaker.R;

import app.data.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the finished picture that an editor left in AppConstants.shareBitmap, saves it into
 * Downloads/BirthdaySongwithName/Image (the folder All_Image_Activity lists) and shares that file.
 */
public class ShareImageActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView backButton, imageView;
    public File imageFile;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_share_image);
        backButton = findViewById(R.id.back_btn);
        imageView = findViewById(R.id.img_view);
        imageView.setImageBitmap(AppConstants.shareBitmap);
        // This runs on every onCreate, so each creation of the screen writes its own new file.
        // imageFile is the file that the share buttons send.
        imageFile = saveImage(AppConstants.shareBitmap);
        findViewById(R.id.whats_btn).setOnClickListener(this);
        findViewById(R.id.facebook_btn).setOnClickListener(this);
        findViewById(R.id.insta_btn).setOnClickListener(this);
        findViewById(R.id.share_a).setOnClickListener(this);
        backButton.setOnClickListener(v -> finish());
    }

    /** Writes the bitmap as a new PNG named by the time, and tells the media scanner. */
    public File saveImage(Bitmap bitmap) {
        // The folder sits under the public Downloads directory.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "BirthdaySongwithName/Image");
        // mkdirs creates any missing parent folders and leaves an existing folder alone.
        dir.mkdirs();
        // The name is "Image_" plus the current millisecond clock, so saves made in different
        // milliseconds never share a name.
        File file = new File(dir, "Image_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // An IOException is only printed, and the scan and return below still run.
            e.printStackTrace();
        }
        // Scanning adds the file to the media store, so gallery apps can list it.
        MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, null, null);
        return file;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.whats_btn:
                share("com.whatsapp");
                break;
            case R.id.facebook_btn:
                share("com.facebook.katana");
                break;
            case R.id.insta_btn:
                share("com.instagram.android");
                break;
            // share_a and any other id reach this default case, which passes null so the user
            // picks the app.
            default:
                share(null);
        }
    }

    /** Sends the saved file to one app, or to any app the user picks when the package is null. */
    public void share(String packageName) {
        ImageShareActivity.shareToApp(this, "image/*", imageFile.getPath(), packageName);
    }
}
