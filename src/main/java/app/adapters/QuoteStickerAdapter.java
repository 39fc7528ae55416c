/*
 * Shows a RecyclerView grid of sticker images read from the app's assets and ties each cell to a
 * StickerClickListener. The constructor takes the asset manager and the StickerCallback from the
 * same context. onBindViewHolder decodes the asset for each position into the holder's image view
 * and builds the click listener from the adapter and the bound position.
 */
package app.adapters;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.namemaker.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Sticker grid decoded from the "sticker" asset folder. Each name is a file name inside that
 * folder.
 */
public class QuoteStickerAdapter extends RecyclerView.Adapter  {
    public String[] names;
    public LayoutInflater inflater;
    /**
     * The hosting context itself, cast once in the constructor.
     */
    public StickerCallback callback;
    public AssetManager assets;

    /**
     * The context must implement StickerCallback, or construction fails with ClassCastException.
     */
    public QuoteStickerAdapter(Context context, String[] names) {
        this.names = names;
        inflater = LayoutInflater.from(context);
        this.assets = context.getAssets();
        try {
            this.callback = (StickerCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    public interface StickerCallback {
        public void onStickerSelected(String name, String path);
    }

    @Override
    public int getItemCount() {
        // The count follows the array passed in, which is not copied, so changes to its entries
        // show on the next bind.
        return names.length;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final StickerViewHolder stickerholder=(StickerViewHolder)holder;
        try {
            // For example, the name "s1.png" opens "sticker/s1.png".
            final InputStream inputstream = assets.open("sticker/" + names[position]);
            // decodeStream returns null for data it cannot decode, and setImageBitmap(null) then
            // clears the cell.
            Bitmap flags = BitmapFactory.decodeStream(inputstream);
            stickerholder.imageView.setImageBitmap(flags);
            inputstream.close();
        } catch (IOException e) {
            // When the asset cannot be opened, a recycled holder keeps the bitmap from its
            // previous position, but the click listener below is still replaced.
            e.printStackTrace();
        }
        // Each bind installs a new listener, replacing the one from the holder's previous
        // position.
        stickerholder.imageView.setOnClickListener(new StickerClickListener(this,position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        View view = inflater.inflate(R.layout.emoj_item, parent, false);
        return new StickerViewHolder(view);
    }


    public class StickerViewHolder extends RecyclerView.ViewHolder{

        public ImageView imageView;

        public StickerViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.sticker);
        }
    }

}
