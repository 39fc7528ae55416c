/*
 * Supplies number stickers read from the app's assets under "number/", one for each entry in
 * names. getView inflates a fresh row, decodes the asset into a bitmap, and sends a tap to the
 * host's StickerCallback with the name and the category "number". The constructor requires the
 * host context to implement StickerCallback.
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

public class StickerAdapter extends BaseAdapter {
    public StickerCallback callback;
    public LayoutInflater inflater;
    public AssetManager assets;
    public String[] names;
    /**
     * Holds only the view from the latest getView call. Each click listener uses the position
     * captured in its own call, not this field.
     */
    public ImageView shapeView;

    public StickerAdapter(Context context, String names[]) {
        this.names = names;
        inflater = LayoutInflater.from(context);
        assets = context.getAssets();

        try {
            callback = (StickerCallback) context;

        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }


    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int i) {
        // getItem and getItemId both return the position itself, not the sticker name.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so every call inflates a row and decodes the asset again.
        View view = inflater.inflate(R.layout.stickerlist, parent, false);
        shapeView = view.findViewById(R.id.imgShape);
        // try-with-resources closes the stream. A missing asset is only logged, and undecodable
        // data gives a null bitmap, so the image stays empty.
        try (InputStream in = assets.open("number/" + names[position])) {
            Bitmap img = BitmapFactory.decodeStream(in);
            shapeView.setImageBitmap(img);
        } catch (IOException e) {
            e.printStackTrace();
        }

        shapeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Tapping entry "3.png" calls onItemSelected("3.png", "number").
                    callback.onItemSelected(names[position], "number");
                } catch (ClassCastException ex) {
                }
            }
        });
        return view;
    }

    public interface StickerCallback {
        void onItemSelected(String name, String category);
    }
}
