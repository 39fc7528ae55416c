/*
 * Lists song names for one category in a RecyclerView and opens the player when a row's play area
 * is tapped. The category is not used for display. SongItemClickListener reads it, along with
 * items and context, to choose the server folder for the audio URL. Each bind sets the title from
 * items[position] and attaches a listener for that position.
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

import util.text.StringUtil;

import java.util.ArrayList;

public class TitledSongAdapter extends RecyclerView.Adapter{
    public Context context;
    public ArrayList<String> items;
    public LayoutInflater inflater;
    /**
     * SongItemClickListener compares this with equals against song and english and treats any
     * other value as the third case; a null here makes every tap throw.
     */
    public String category;

    public TitledSongAdapter(Context context, ArrayList<String> items, String category) {
        this.context = context;
        this.items = items;
        this.category=category;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TitledSongViewHolder titledSongViewHolder = (TitledSongViewHolder) holder;
        titledSongViewHolder.titleView.setText(StringUtil.startWith("").append(items.get(position)).toString());
        // A new listener is made on each bind, so a recycled row always carries the position it
        // currently shows.
        titledSongViewHolder.playButton.setOnClickListener(new SongItemClickListener(this,position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.song_list, parent, false);
        return new TitledSongViewHolder(view);
    }

    public class TitledSongViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView;
        public RelativeLayout playButton;
        public TitledSongViewHolder(View itemView) {
            super(itemView);
            titleView=(TextView)itemView.findViewById(R.id.title_name);
            playButton=(RelativeLayout) itemView.findViewById(R.id.play_btn);
        }
    }
}
