/*
 * Backs a list or grid view through BaseAdapter with sticker images from the assets and reports a
 * tapped sticker to the hosting context. The constructor takes the asset manager and casts the
 * context to StickerCallback. getView inflates a stickerlist row, decodes the asset for its
 * position and sets a click listener that sends the file name to the callback.
 */
package app.adapters;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorririx.namemaker.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Lists sticker images decoded from the assets "text/" folder, one per entry in names.
 */
public class TextStickerAdapter extends BaseAdapter {

    public LayoutInflater inflater;

    public String[] names;

    public AssetManager assets;
    public StickerCallback callback;
    /**
     * All rows share this field, and each getView call overwrites it with the row just built, so
     * it refers only to the latest row.
     */
    public ImageView imageView;
    public interface StickerCallback {
        void onStickerSelected(String sticker,String text);
    }

    /**
     * The context must implement StickerCallback. Otherwise construction fails with a
     * ClassCastException.
     */
    public TextStickerAdapter(Context context, String[] names) {
        this.names = names;
        inflater = LayoutInflater.from(context);
        this.assets = context.getAssets();
        try {
            this.callback = (StickerCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    /**
     * getItem and getItemId both return the position itself, not the name.
     */
    @Override
    public int getCount() {
        return names.length;
    }


    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so a new row is inflated on every call.
        View itemView = inflater.inflate(R.layout.stickerlist, parent, false);

         imageView = itemView.findViewById(R.id.imgShape);
        // Decode the image from the assets and show it in the image view.
        Bitmap bitmap = null;
        // try-with-resources closes the stream whether or not decoding succeeds.
        try (InputStream in = assets.open("text/" + names[position])) {
            // If the asset cannot be opened, the stack trace is printed and the image is left
            // unset.
            bitmap = BitmapFactory.decodeStream(in);
            imageView.setImageBitmap(bitmap);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // position is the final parameter of getView, so each listener keeps the position of the
        // row it was made for.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a ClassCastException from the callback is swallowed; other exceptions
                // propagate out of onClick.
                try {
                    // The callback receives the sticker file name together with the fixed tag
                    // "text".
                    callback.onStickerSelected(names[position],"text");
                } catch (ClassCastException e) { }
            }
        });
        // Returns the ImageView found inside the inflated layout rather than the layout root.
        return imageView;
    }
}
