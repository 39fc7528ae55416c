/*
 * Shows images saved on the device, given as file paths, and opens each one in a share/delete
 * dialog when tapped. The host context must implement AdapterCallback. The constructor casts it
 * and fails at once if it does not. ShareDialogListener removes entries from this same images list
 * and calls onEmpty once the list is empty.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorririx.namemaker.R;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {
    public Context context;
    public ArrayList<String> images;
    public AdapterCallback callback;
    public LayoutInflater inflater;

    public ImageAdapter(Context context, ArrayList<String> urls) {
        this.context = context;
        this.images = urls;
        inflater = LayoutInflater.from(context);

        try {
            // Checking the cast here makes a wrong host fail when the adapter is built, not later
            // when the last image is deleted.
            callback = (AdapterCallback) context;

        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override

    public int getItemCount() {
        return images.size();
    }


    @Override
    public void onBindViewHolder(ImageHolder holder, int i) {
        String imgaePath = "file://"
                + images.get(i).trim();
        Glide.with(context)
                .load(imgaePath)
                .into(holder.image);


        // The close icon from the layout is always hidden in this list.
        holder.close.setVisibility(View.GONE);

        // The listener keeps position i. Deletion calls notifyDataSetChanged, so the rows are
        // rebound with their shifted positions.
        holder.image.setOnClickListener(new ShareDialogListener(this, i));
    }


    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.all_image, parent, false);
        return new ImageHolder(view);
    }

    public interface AdapterCallback {
        /**
         * Called once a deletion leaves the images list empty.
         */
        void onEmpty();
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView image, close;

        public ImageHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image_view);
            close = (ImageView) itemView.findViewById(R.id.close);
        }


    }
}
