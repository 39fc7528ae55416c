/*
 * Click handler that ends StrartActivity through finish(), whichever view was clicked.
 */
package app.callback;

import android.view.View;

import com.dorririx.namemaker.activity.StrartActivity;

public final class StrartFinishListener implements View.OnClickListener {
    public final StrartActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public StrartFinishListener(StrartActivity activity) {
        this.activity = activity;
    }
}
