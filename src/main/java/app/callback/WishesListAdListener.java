package app.callback;

import com.dorririx.namemaker.activity.WishesListActivity;

/**
 * Keeps no state; the constructor's activity argument is not stored.
 */
public class WishesListAdListener extends h.g.b.b.a.c_2 {
    @Override
    public void s(int errorCode) {
    }

    public WishesListAdListener(WishesListActivity activity) {
    }
}
