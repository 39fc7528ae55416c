/*
 * Shows a grid of frame images downloaded from the content server, one per name in items, and
 * forwards taps to a listener. onCreateViewHolder inflates a frame_list row into FrameViewHolder,
 * and onBindViewHolder builds each image URL from AppConstants.serverUrl and hands it to Glide.
 * The holder reports each click together with its adapter position.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.namemaker.R;
import com.bumptech.glide.Glide;

import app.data.AppConstants;
import app.helpers.ItemClickListener;

import java.util.ArrayList;

/**
 * Shows remote frame images, loading each one with Glide from a fixed base URL plus the item name.
 */
public class PhotoFrameAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is stored as is, so names added to it or removed from it there change what
     * getItemCount and onBindViewHolder see.
     */
    public ArrayList<String> items;
    public LayoutInflater inflater;
    /**
     * The caller sets this field. Clicks are ignored while it is null.
     */
    public ItemClickListener listener;


    public Context context;
    public PhotoFrameAdapter(ArrayList<String> items, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = inflater.inflate(R.layout.frame_list, parent, false);
        FrameViewHolder holder = new FrameViewHolder(itemView);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates FrameViewHolder.
        FrameViewHolder h=(FrameViewHolder) holder;
        try {
            // The item name is appended as-is, so it must already be URL-ready. The base path
            // already contains encoded spaces (%20).
            String url = AppConstants.serverUrl + "/upload/photo%20frame%20collection/" + items.get(position);
            // Glide loads asynchronously into the image view, and a failed download does not reach
            // the catch below.
            Glide.with(context).load(url).into(h.imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * As an inner class, the holder reads the adapter's listener at click time, so a listener set
     * after the rows exist still gets clicks.
     */
    public class FrameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;

        public FrameViewHolder(View itemView) {
            super(itemView);
            ProgressBar progressBar=itemView.findViewById(R.id.progress);
            imageView=(ImageView) itemView.findViewById(R.id.image_view);

            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while a removal is
            // pending, and that value is passed through unchanged.
            if (listener != null) listener.onItemClick(v, getAdapterPosition());
        }


    }
}
