/*
 * Lists font files stored under the assets folder "fonts/", each row a TextView drawn in its font.
 * A non-empty previewText replaces the layout's text in every row. The constructor's context must
 * implement FontCallback, and each row gets a FontClickListener that reports its index into fonts.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.namemaker.R;

public class FontAdapter extends RecyclerView.Adapter {
   public FontCallback callback;
    public LayoutInflater inflater;
    public String[] fonts;
    /**
     * An empty string keeps the text that the row layout already has.
     */
    public String previewText = "";

    public Context context;
    public class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView fontText;

        public FontViewHolder(View view) {
            super(view);
            this.fontText = view.findViewById(R.id.app_name);
        }
    }
    public interface FontCallback {
        void onFontSelected(int position);
    }

    public FontAdapter(final Context context, String[] fonts, String previewText) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.fonts = fonts;
        this.previewText=previewText;
        try {
            // Checked at construction so a host without FontCallback fails at once instead of on a
            // tap.
            this.callback = (FontCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.fontlistitem, parent, false);
        return new FontViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontViewHolder holder2 = (FontViewHolder) holder;
        // The typeface is loaded from assets again on every bind, e.g. fonts[0] = "a.ttf" reads
        // "fonts/a.ttf".
        Typeface fontNormal = Typeface.createFromAsset(context.getAssets(), new StringBuilder().append("fonts/").append(fonts[position]).toString());
        holder2.fontText.setTypeface(fontNormal);
        if (!previewText.equals(""))
            holder2.fontText.setText(previewText);//default text otherwise

        holder2.fontText.setVisibility(View.VISIBLE);
        // Only the row at index 1 is drawn at 13sp and every other row at 25sp; both branches set
        // the size because holders are reused, so a view that once showed index 1 would otherwise
        // keep the small size.
        if (position==1) {
            holder2.fontText.setTextSize(13);
        } else {
            holder2.fontText.setTextSize(25);
        }

        // A new listener per bind captures this bind's position.
        holder2.fontText.setOnClickListener(new FontClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }
}
