/*
 * Lists local song files by path in a RecyclerView, showing each file's name and giving each row
 * play and delete actions. Binding attaches a SongPlayClickListener and a SongDeleteClickListener,
 * both holding the adapter and the row position. Those listeners read items, context and listener
 * directly from this adapter's public fields. The delete path removes entries from items and calls
 * listener.onEmpty once the list is empty.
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

import java.io.File;
import java.util.ArrayList;

public class SongListAdapter extends RecyclerView.Adapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Holds full file paths; the row title shows only the last part of each path.
     */
    public ArrayList<String> items;
    public ImageAdapter.AdapterCallback listener;

    public SongListAdapter(ArrayList<String> items, Context context, ImageAdapter.AdapterCallback listener) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener= listener;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SongViewHolder songViewHolder = (SongViewHolder) holder;

        // File.getName keeps only the part after the last separator, so /a/b/song.mp4 shows as
        // song.mp4.
        String name= new File(items.get(position)).getName();

        songViewHolder.titleView.setText(""+name);

        songViewHolder.playButton.setOnClickListener(new SongPlayClickListener(this,position));

        songViewHolder.deleteButton.setOnClickListener(new SongDeleteClickListener(this,position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.song_list_create, parent, false);
        return new SongViewHolder(view);
    }

    public class SongViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView;
        public RelativeLayout playButton;
        public RelativeLayout deleteButton;

        public SongViewHolder(View itemView) {
            super(itemView);
            titleView=(TextView)itemView.findViewById(R.id.title_name);
            playButton=(RelativeLayout) itemView.findViewById(R.id.play_btn);
            // Delete taps go to the surrounding R.id.center layout, not to the R.id.deleteitem icon.
            deleteButton=(RelativeLayout)itemView.findViewById(R.id.center);
        }
    }
}
