package app.callback;

import com.dorririx.namemaker.activity.WishesListActivity;

/**
 * On error, closes the progress dialog. Nothing else is shown to the user.
 */
public class WishesErrorListener implements h.b.b.q_2.a {
    public final WishesListActivity activity;

    public WishesErrorListener(WishesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h.b.b.u error) {
        activity.progressDialog.dismiss();
        error.getMessage();
    }
}
