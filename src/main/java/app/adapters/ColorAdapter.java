/*
 * Shows a palette of colour swatches, one CardView per int in colors, filled with that colour. The
 * constructor's context must implement ColorCallback; each swatch gets a ColorClickListener that
 * reports the swatch's index back to that context.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.namemaker.R;

public class ColorAdapter extends RecyclerView.Adapter {
    public ColorCallback callback;
    public int[] colors;
    public LayoutInflater inflater;

    /**
     * Implemented by the hosting context; it receives the index into colors, not the colour value
     * itself.
     */
    public interface ColorCallback {
        void onColorSelected(int position);
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public CardView colorCard;

        public ColorViewHolder(View view) {
            super(view);
            this.colorCard = view.findViewById(R.id.cardfont);

        }
    }


    public ColorAdapter(Context context, int[] colors) {
        this.inflater = LayoutInflater.from(context);
        this.colors = colors;
        try {
            // The cast is checked once here, so a host without ColorCallback fails when the
            // adapter is built rather than on the first tap.
            this.callback = (ColorCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(this.inflater.inflate(R.layout.colorlistitem, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder holder2 = (ColorViewHolder) holder;
        holder2.colorCard.setCardBackgroundColor(colors[position]);
        // A new listener is made on each bind so it captures the position of this bind.
        holder2.colorCard.setOnClickListener(new ColorClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

}
