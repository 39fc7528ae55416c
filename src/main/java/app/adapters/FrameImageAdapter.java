/*
 * Feeds a RecyclerView of frame thumbnails. onCreateViewHolder inflates select_frame_list rows,
 * and onBindViewHolder has Glide load collectionUrl plus items[position] into the row's img_btn
 * ImageView. The adapter attaches no click listener to its rows.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.namemaker.R;

import app.data.AppConstants;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid of frame thumbnails whose file names are appended to AppConstants.collectionUrl.
 */
public class FrameImageAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public Context context;
    /**
     * Read by index at bind time; the row count is items.size(), so changes to this list only
     * appear after a notify call.
     */
    public ArrayList<String> items;

    public FrameImageAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final FrameViewHolder frameHolder = (FrameViewHolder) holder;

        try {
            // Any exception thrown while starting the load is only logged, and the row is left as
            // it is.
            Glide.with(context)
                    .load(AppConstants.collectionUrl+items.get(position))
                    .into(frameHolder.imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.select_frame_list, parent, false);
        return new FrameViewHolder(view);
    }


    public class FrameViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public FrameViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_btn);
        }
    }
}
