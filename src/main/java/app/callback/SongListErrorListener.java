package app.callback;

import com.dorririx.namemaker.activity.SongListActivity;

/**
 * Dismisses the progress dialog on error so it does not stay on screen after a failure.
 */
public class SongListErrorListener implements h.b.b.q_2.a {
    public final SongListActivity activity;

    public SongListErrorListener(SongListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h.b.b.u error) {
        activity.progressDialog.dismiss();
        error.getMessage();
    }
}
