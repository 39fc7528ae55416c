/*
 * Shows remote background images: each string in items is a file name that becomes a server URL,
 * which Glide loads into the row's ImageView. Rows are inflated from frame_list, and each view
 * holder is its own row click handler, passing the adapter position to the optional listener. The
 * progressBar field is shared by all holders: each new holder overwrites it with its own progress
 * view, and binding makes it visible when items is null.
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

public class BackgroundAdapter extends RecyclerView.Adapter{
    /**
     * File names rather than full URLs; the name's suffix picks the server folder.
     */
    public ArrayList<String> items;
    public LayoutInflater inflater;
    /**
     * Assigned by every holder's constructor, so it refers to the progress view of the most
     * recently created row.
     */
    public ProgressBar progressBar;
    public Context context;
    /**
     * Assigned from outside after construction; row taps are ignored while it is null.
     */
    public ItemClickListener listener;

    public BackgroundAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items=items;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        View itemView= inflater.inflate(R.layout.frame_list, parent, false);
        BackgroundViewHolder holder = new BackgroundViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BackgroundViewHolder h=(BackgroundViewHolder) holder;
        if (items!=null){
            String url="";
            try {
                // A name ending in ".png" is loaded from the text-background folder and any other
                // name from the quote-image folder, e.g. "a.png" gives serverUrl +
                // "/upload/birthday_text_background_images/a.png".
                if (items.get(position).endsWith(".png"))
                    url = AppConstants.serverUrl + "/upload/birthday_text_background_images/" + items.get(position);
                else
                    url = AppConstants.serverUrl + "/upload/birthday%20quorts%20image/" + items.get(position);
                Glide.with(context).load(url).into(h.imageView);

            } catch (Exception e) {
                // Errors while building the URL or starting the load are only logged, and the
                // row's image view is left as it was.
                e.printStackTrace();
            }
        }
        else
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class BackgroundViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;

        public BackgroundViewHolder(View itemView) {
            super(itemView);

            imageView=itemView.findViewById(R.id.image_view);
            // This writes the adapter's shared field, not a field of this holder.
            progressBar=itemView.findViewById(R.id.progress);

            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row's position is
            // not yet known, and that value is passed on unchanged.
            if (listener != null) listener.onItemClick(v, getAdapterPosition());
        }


    }
}
