/*
 * Shows birthday sticker images from the app's bday asset folder in a RecyclerView and reports
 * which one the user taps. The Context passed in must implement BirthdayCallback.
 * onCreateViewHolder inflates a stickerlist row. onBindViewHolder decodes the asset named by
 * names[position] into the row's ImageView and attaches a BirthdayStickerClickListener for that
 * position, which calls back with the name and the folder tag.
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

public class BirthdayStickerAdapter extends RecyclerView.Adapter {
    public String[] names;
    public LayoutInflater inflater;
    public BirthdayCallback callback;
    public AssetManager assets;

    public BirthdayStickerAdapter(Context context, String[] names) {
        this.names = names;
        inflater = LayoutInflater.from(context);
        this.assets = context.getAssets();
        try {
            // The cast fails here if the host does not implement BirthdayCallback, so the error
            // shows up when the adapter is built rather than on the first tap.
            this.callback = (BirthdayCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    public interface BirthdayCallback {
        public void onBirthdaySelected(String name, String path);
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BirthdayViewHolder birthdayViewHolder=(BirthdayViewHolder)holder;
        try {
            // The asset path is the folder plus the stored name, so position 0 opens bday/
            // followed by names[0]. A missing asset throws IOException, which is only logged, and
            // a recycled row keeps the image it showed before.
            final InputStream inputstream = assets.open("bday/" + names[position]);
            Bitmap flags = BitmapFactory.decodeStream(inputstream);
            inputstream.close();
            birthdayViewHolder.imageView.setImageBitmap(flags);
        } catch (IOException e) {
            e.printStackTrace();
        }
        birthdayViewHolder.imageView.setOnClickListener(new BirthdayStickerClickListener(this,position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.stickerlist, parent, false);
        return new BirthdayViewHolder(view);
    }

    public class BirthdayViewHolder extends RecyclerView.ViewHolder{
        public ImageView imageView;

        public BirthdayViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imgShape);
        }
    }

}
