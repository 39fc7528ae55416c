/*
 * RecyclerView adapter that shows each ContentItem's text in a row inflated from
 * R.layout.quitolist. Every bind attaches new edit and share listeners that carry this adapter and
 * the row position. Those listeners read quitos and context back through the adapter's public
 * fields. The list is kept as given, so later changes to it need a notify call before they show.
 */
package app.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.namemaker.R;

import java.util.List;

import app.adapters.ShareClickListener;
import birthday.content.ContentItem;

public class QuitoAdapter extends RecyclerView.Adapter {
    public Context context;
    public LayoutInflater inflater;
    public List<ContentItem> quitos;

    public QuitoAdapter(List<ContentItem> data, Context context) {
        quitos = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return quitos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns a QuitoViewHolder.
        QuitoViewHolder viewHolder = (QuitoViewHolder) holder;
        viewHolder.quitoText.setText(quitos.get(position).getData());
        // The listener keeps the position from bind time and uses it to index quitos when the row
        // is clicked.
        viewHolder.editButton.setOnClickListener(new QuitoItemClickListener(this, position));
        viewHolder.shareButton.setOnClickListener(new ShareClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row's layout params are resolved.
        View itemView = inflater.inflate(R.layout.quitolist, parent, false);
        return new QuitoViewHolder(itemView);
    }

    /**
     * Caches the text view and the two button views once per row, so binding does no findViewById
     * lookups.
     */
    public class QuitoViewHolder extends RecyclerView.ViewHolder {
        public TextView quitoText;
        public RelativeLayout editButton;
        public RelativeLayout shareButton;

        public QuitoViewHolder(View itemView) {
            super(itemView);
            quitoText = itemView.findViewById(R.id.text_quito);
            editButton = itemView.findViewById(R.id.edit_text);
            shareButton = itemView.findViewById(R.id.share_btn);
        }
    }
}
