/*
 * Lists cake images loaded from the server with Glide and attaches an edit listener to each row.
 * The category given to the constructor picks the server folder for every row: cake selects
 * name_on_cake, and any other value selects photo_on_cake. Each bind loads AppConstants.serverUrl
 * plus that folder plus items[position] into the row's ImageView. It then hangs a
 * CakeEditClickListener holding the adapter and position on the card.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.namemaker.R;

import app.data.AppConstants;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CakeImageAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public Context context;
    public ArrayList<String> items;
    /**
     * Compared with equals in onBindViewHolder, so it must not be null.
     */
    public String cat;

    public CakeImageAdapter(Context context, ArrayList<String> items, String category) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.cat=category;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final CakeImageViewHolder cakenholder = (CakeImageViewHolder) holder;
        try {
            // The match is exact and case-sensitive: for category cake, an item x loads
            // serverUrl/upload/name_on_cake/x, while Cake or cakes fall to the photo_on_cake
            // branch.
            if(cat.equals("cake"))
            {
                Glide.with(context)
                        .load(AppConstants.serverUrl + "/upload/name_on_cake/"+items.get(position))
                        .into(cakenholder.imageView);
            }
            else
            {
                Glide.with(context)
                        .load(AppConstants.serverUrl + "/upload/photo_on_cake/"+items.get(position))
                        .into(cakenholder.imageView);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener is attached outside the try, so a row still responds to taps even if
        // starting the image load threw.
        cakenholder.cardView.setOnClickListener(new CakeEditClickListener(this,position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.frame_list, parent, false);
        return new CakeImageViewHolder(view);
    }


    public class CakeImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public CardView cardView;

        public CakeImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            cardView=itemView.findViewById(R.id.card_view);
        }
    }
}
