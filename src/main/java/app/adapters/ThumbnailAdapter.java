/*
 * Shows circular previews, one per Thumbnail, each showing the thumbnail's bitmap. A tap goes
 * through ThumbnailClickListener, which reports the thumbnail's filter to the
 * ThumbnailSelectListener and stores the tapped index in the static selectedPosition, so further
 * taps on the same index do nothing.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.namemaker.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.thumbnails.Thumbnail;
import app.thumbnails.ThumbnailSelectListener;

import java.util.List;

public class ThumbnailAdapter extends RecyclerView.Adapter {
    public ThumbnailSelectListener callback;
    public List<Thumbnail> thumbnails;
    /**
     * Static, so shared by every instance; -1 means nothing chosen, and the constructor does not
     * reset it, so a new adapter starts with the last selection.
     */
    public static int selectedPosition = -1;

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView thumbnailImage;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            this.thumbnailImage = (CircleImageView) itemView.findViewById(R.id.img_btn);
        }
    }

    public ThumbnailAdapter(List<Thumbnail> thumbnails, ThumbnailSelectListener callback) {
        new StringBuilder().append("Thumbnails Adapter has ").append(thumbnails.size()).append(" items");
        this.thumbnails = thumbnails;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThumbnailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nameoflist, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbnailViewHolder holder2 = (ThumbnailViewHolder) holder;
        Thumbnail thumbnail = this.thumbnails.get(position);
        holder2.thumbnailImage.setImageBitmap(thumbnail.image);
        // The listener gets the Thumbnail itself, so it does not read the list again on a tap.
        holder2.thumbnailImage.setOnClickListener(new ThumbnailClickListener(this, position, thumbnail));


    }

    @Override
    public int getItemCount() {
        return this.thumbnails.size();
    }
}
