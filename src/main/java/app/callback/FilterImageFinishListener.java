/*
 * Click handler that ends the FilterImage screen through finish(), whichever view was clicked.
 */
package app.callback;

import android.view.View;

import com.dorririx.namemaker.activity.FilterImage;

public final class FilterImageFinishListener implements View.OnClickListener {
    public final FilterImage activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public FilterImageFinishListener(FilterImage activity) {
        this.activity = activity;
    }
}
