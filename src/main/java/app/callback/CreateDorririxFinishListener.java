/*
 * A click ends CreateDorririxActivity through finish(), which returns to the screen beneath it on
 * the back stack.
 */
package app.callback;

import android.view.View;

import com.dorririx.namemaker.activity.CreateDorririxActivity;

/**
 * Closes CreateDorririxActivity on click, whichever view was clicked.
 */
public final class CreateDorririxFinishListener implements View.OnClickListener {
    public final CreateDorririxActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public CreateDorririxFinishListener(CreateDorririxActivity activity) {
        this.activity = activity;
    }
}
