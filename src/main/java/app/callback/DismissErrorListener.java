package app.callback;

import com.dorririx.namemaker.activity.SelectQuitoesImageActivity;

/**
 * On error, closes the progress dialog. The error itself is otherwise dropped.
 */
public final class DismissErrorListener implements h.b.b.q_2.a {
    public final SelectQuitoesImageActivity activity;

    public DismissErrorListener(SelectQuitoesImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(h.b.b.u u) {
        activity.progressDialog.dismiss();
        u.getMessage();
    }
}
