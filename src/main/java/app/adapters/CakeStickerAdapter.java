/*
 * Supplies cake sticker images from the cackst asset folder to an AdapterView through BaseAdapter
 * and reports taps to the host. The Context must implement SelectionCallback, or the constructor
 * throws. Each getView call inflates a stickerlist row and decodes cackst/ plus names[i] into it.
 * It also sets an anonymous click listener that passes back the name and the cackst folder tag.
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

public class CakeStickerAdapter extends BaseAdapter {
    public String[] names;
    public LayoutInflater inflater;
    /**
     * Holds only the ImageView of the row built most recently; the click listeners capture the
     * index i, not this field.
     */
    public ImageView imageView;
    public SelectionCallback callback;
    public AssetManager assets;

    public CakeStickerAdapter(Context context, String[] names) {
        this.names = names;
        inflater = LayoutInflater.from(context);
        this.assets = context.getAssets();
        try {
            this.callback = (SelectionCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    public interface SelectionCallback {
        public void onCakeStickerSelected(String name, String path);
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the index itself, boxed as an Integer, rather than the sticker name; code that
        // needs the name reads names directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // The convertView argument is overwritten, so every call inflates a new row instead of
        // reusing the one passed in.
        view = inflater.inflate(R.layout.stickerlist, viewGroup, false);
        imageView = view.findViewById(R.id.imgShape);
        try {
            // The asset path is cackst/ plus names[i]. An IOException is only logged, and the row
            // is returned without an image.
            final InputStream inputstream = assets.open("cackst/" + names[i]);
            Bitmap flags = BitmapFactory.decodeStream(inputstream);
            inputstream.close();
            imageView.setImageBitmap(flags);
        } catch (IOException e) {
            e.printStackTrace();
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    callback.onCakeStickerSelected(names[i], "cackst");
                } catch (ClassCastException e) {
                }

            }
        });

        return view;
    }
}
