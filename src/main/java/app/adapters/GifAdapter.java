/*
 * Lists animated greetings from the server. Each ContentItem's getData() is a file name added to
 * the gifs folder URL and loaded into a GifImageView by Glide. Holder creation inflates
 * content_list. Binding loads the image and gives the row's next button a GifClickListener for
 * that position, which opens the share screen.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.data.AppConstants;
import birthday.content.ContentItem;

import com.bumptech.glide.Glide;
import com.dorririx.namemaker.R;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class GifAdapter extends RecyclerView.Adapter<GifAdapter.GifHolder> {
    public Context context;
    public LayoutInflater inflater;
    public List<ContentItem> items;

    public GifAdapter(Context context, List<ContentItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(GifHolder holder, final int position) {
        try {
            // Data "a.gif" loads serverUrl + "/upload/image/bday/gifs/a.gif", the same URL
            // GifClickListener passes on.
            Glide.with(context)
                    .load(AppConstants.serverUrl + "/upload/image/bday/gifs/" + items.get(position).getData())
                    .into(holder.gifView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new listener is set on every bind, replacing the one from the view's earlier item, so
        // a recycled row opens its current position.
        holder.nextButton.setOnClickListener(new GifClickListener(this, position));
    }


    @Override
    public GifHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.content_list, parent, false);
        return new GifHolder(view);
    }

    public class GifHolder extends RecyclerView.ViewHolder {
        public GifImageView gifView;
        public CardView nextButton;

        public GifHolder(View itemView) {
            super(itemView);
            gifView = itemView.findViewById(R.id.img_view);
            nextButton = itemView.findViewById(R.id.next_btn);
        }
    }

}
