/*
 * Lists quote strings, one row per entry in quotes, each with the quote text, an edit button and a
 * share button. The edit button goes to a QuoteClickListener and the share button to a
 * ShareClickListener, both built from the adapter and the row's index. QuoteClickListener reads
 * the quote and the context from this adapter's public fields.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.namemaker.R;

public class QuitoesAdapter extends RecyclerView.Adapter {
    /**
     * Row order follows this array; the index given to each listener points into it.
     */
    public String[] quotes;
    public LayoutInflater inflater;
    /**
     * Read by QuoteClickListener to start the next activity.
     */
    public Context context;

    public class QuitoesViewHolder extends RecyclerView.ViewHolder {
        public TextView quoteText;
        public RelativeLayout editButton;
        public RelativeLayout shareButton;

        public QuitoesViewHolder(View itemView) {
            super(itemView);
            quoteText = itemView.findViewById(R.id.text_quito);
            editButton = itemView.findViewById(R.id.edit_text);
            shareButton = itemView.findViewById(R.id.share_btn);
        }
    }

    public QuitoesAdapter(String[] quotes, Context context) {
        this.quotes = quotes;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.quitolist, parent, false);
        return new QuitoesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        QuitoesViewHolder holder = (QuitoesViewHolder) viewHolder;
        holder.quoteText.setText(this.quotes[position]);
        // New listeners are built on each bind so each captures the position of this bind.
        holder.editButton.setOnClickListener(new QuoteClickListener(this, position));
        holder.shareButton.setOnClickListener(new ShareClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.quotes.length;
    }
}
