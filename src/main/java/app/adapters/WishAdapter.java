/*
 * A plain list adapter that pairs names with drawable resources, row i showing names[i] and
 * imageIds[i]. The count comes from names, so imageIds must be at least as long. getItem and
 * getItemId both return the position itself.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorririx.namemaker.R;

public class WishAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public String[] names;
    /**
     * These keep the views of the last row built, since each getView call overwrites them.
     */
    public ImageView imageView;
    public TextView titleText;
    public int[] imageIds;

    public WishAdapter(Context context, String[] names,int[] id) {
        this.names = names;
        this.imageIds=id;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Every call inflates a new row view; convertView is not reused.
        View itemView = inflater.inflate(R.layout.wishesh_list, parent, false);

        imageView = itemView.findViewById(R.id.image_view);
        titleText = itemView.findViewById(R.id.title);
        titleText.setText(names[position]);
        imageView.setImageResource(imageIds[position]);
        return itemView;
    }
}
