/*
 * Shows frame images from the server, one ImageView per name in urls, loaded with Glide.
 * onCreateViewHolder inflates a select_frame_list row and FrameHolder keeps its image view.
 * onBindViewHolder then builds the full URL from the base folder plus the stored name. The urls
 * list is stored as passed, so later changes to it show only after the adapter is notified.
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

import app.data.AppConstants;

import java.util.ArrayList;

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameHolder> {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Holds names rather than full URLs, because binding prefixes the base folder.
     */
    public ArrayList<String> urls;


    public FrameAdapter(Context context, ArrayList<String> urls) {
        this.context = context;
        this.urls = urls;
        inflater = LayoutInflater.from(this.context);
        context.getAssets();

    }

    @Override
    public int getItemCount() {
        // The item count follows the list size, so an empty list shows no rows.
        return this.urls.size();
    }


    @Override
    public void onBindViewHolder(FrameHolder holder, int i) {
        try {
            // Names ending in ".png" resolve under the folder the editor's strip loads from
            // (nameCakeUploadUrl). Every other name goes to the second folder, where each %20
            // is an encoded space.
            if (this.urls.get(i).endsWith(".png")) {
                Glide.with(context)
                        .load(AppConstants.nameCakeUploadUrl + this.urls.get(i))
                        .into(holder.image);
            } else {
                Glide.with(context)
                        .load(AppConstants.serverUrl + "/upload/birthday%20quorts%20image/" + urls.get(i))
                        .into(holder.image);
            }

        } catch (Exception e) {
            // A failed load is only logged, and a recycled row keeps whatever image it showed
            // before.
            e.printStackTrace();
        }

    }



    @Override
    public FrameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.select_frame_list, parent, false);
        return new FrameHolder(view);
    }

    public class FrameHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public FrameHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_btn);
        }
    }

}
