/*
 * Ad listener for SelectQuitoesImageActivity whose load-failure callback does nothing; the
 * activity argument is not stored.
 */
package app.callback;

import com.google.android.gms.ads.AdListener;

import com.dorririx.namemaker.activity.SelectQuitoesImageActivity;

public class WishesListAdListener extends AdListener {
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    public WishesListAdListener(SelectQuitoesImageActivity activity) {
    }
}
