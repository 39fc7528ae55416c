package app.callback;

import com.dorririx.namemaker.activity.WishesListActivity;

/**
 * Keeps no state, and the constructor's activity argument is not stored.
 */
public class WishesListCallback extends h.g.b.b.a.t.a {
    @Override
    public void a() {
    }

    public WishesListCallback(WishesListActivity activity) {
    }
}
