/*
 * Shows an image read from the content URI in the "img" intent extra and redraws it with a photo
 * filter each time a thumbnail is picked. onCreate decodes the image into bitmap. A one-shot
 * pre-draw listener then records the view's measured size in measuredWidth and measuredHeight and
 * pins the view's layout params to that size. onThumbnailSelected scales bitmap to that recorded
 * size before filtering, so it needs the pre-draw pass to have run and bitmap to be non-null.
 * Helper callbacks handle the back and save buttons, and a FilterImageRunnable is posted to run
 * 500 ms after creation.
 */
package com.dorririx.namemaker.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.namemaker.R;

import app.callback.FilterImageAdClickListener;
import app.callback.FilterImageFinishListener;
import app.callback.FilterImageHandler;
import app.callback.FilterImageRunnable;
import app.thumbnails.ThumbnailSelectListener;

import com.zomato.photofilters.imageprocessors.Filter;

import java.io.IOException;
import java.io.InputStream;

public class FilterImage extends AppCompatActivity implements View.OnClickListener, ThumbnailSelectListener {
    public ImageView imageView;
    public Activity activity;
    public RecyclerView thumbnailList;
    public ImageView saveButton, backButton;
    public Bitmap bitmap;
    public InputStream inputStream;
    /**
     * Hold the image view's size from its first pre-draw pass; both stay 0 until then, and
     * onThumbnailSelected reads them.
     */
    public final int[] measuredHeight = new int[1];
    public final int[] measuredWidth = new int[1];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_filter_image);
        new FilterImageHandler(this);
        imageView = findViewById(R.id.img_btn);
        thumbnailList = findViewById(R.id.thumbnails);
        saveButton = findViewById(R.id.save_image);
        backButton = findViewById(R.id.back_btn);
        activity = this;
        // Content URI string of the source image, decoded in the block below.
        String img = getIntent().getStringExtra("img");

        // Only IOException is caught; in that case bitmap stays null and the view is
        // left empty.
        try {
            final Uri imageUri = Uri.parse(img);
            inputStream = getContentResolver().openInputStream(imageUri);
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        imageView.setImageBitmap(bitmap);
        imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself at once, so the size is captured only on the first
                // draw; returning true lets that draw go ahead.
                imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                measuredHeight[0] = imageView.getMeasuredHeight();
                measuredWidth[0] = imageView.getMeasuredWidth();
                // Pins the view to the size it had at first draw, so bitmaps set later do not
                // change its bounds.
                imageView.getLayoutParams().width = measuredWidth[0];
                imageView.getLayoutParams().height = measuredHeight[0];
                return true;
            }
        });
        backButton.setOnClickListener(new FilterImageFinishListener(this));
        // The Handler binds to the main looper because onCreate runs there, so the runnable fires
        // on the UI thread about 500 ms later.
        new Handler().postDelayed(new FilterImageRunnable(this), 500L);
        saveButton.setOnClickListener(new FilterImageAdClickListener(this));

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onThumbnailSelected(Filter filter) {
        // Clearing the view first drops its reference to the previously shown bitmap before the
        // new one is built.
        imageView.setImageBitmap(null);
        imageView.setImageResource(0);
        // Each selection filters the stored bitmap scaled to the recorded view size, not the
        // bitmap on screen, and false asks for unsmoothed scaling. For example, a 1080x1920 source
        // in a view measured at 720x1000 is scaled to 720x1000 and then filtered. A width or
        // height of 0 would make createScaledBitmap throw.
        imageView.setImageBitmap(filter.processFilter(Bitmap.createScaledBitmap(bitmap, measuredWidth[0], measuredHeight[0], false)));
    }


}
