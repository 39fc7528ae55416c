/*
 * Ad listener that holds no state and ignores load failures whatever the error code is.
 */
package app.callback;

import com.google.android.gms.ads.AdListener;

import com.dorririx.namemaker.activity.SelectQuitoesImageActivity;

public class QuotesImageAdListener extends AdListener {
    public QuotesImageAdListener(SelectQuitoesImageActivity activity) {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
