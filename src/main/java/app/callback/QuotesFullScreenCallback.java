package app.callback;

import com.dorririx.namemaker.activity.SelectQuitoesImageActivity;

/**
 * Keeps no reference to the activity and reacts to nothing.
 */
public class QuotesFullScreenCallback extends h.g.b.b.a.t.a {
    public QuotesFullScreenCallback(SelectQuitoesImageActivity activity) {
    }

    /**
     * Does nothing when called.
     */
    @Override
    public void a() {

    }
}
