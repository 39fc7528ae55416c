package app.callback;

import com.dorririx.namemaker.activity.SelectQuitoesImageActivity;

/**
 * Keeps no reference to the activity and reacts to nothing.
 */
public class QuotesImageAdListener extends h.g.b.b.a.c_2 {
    public QuotesImageAdListener(SelectQuitoesImageActivity activity) {
    }

    /**
     * Does nothing, whatever value arrives.
     */
    @Override
    public void s(int i) {
    }
}
