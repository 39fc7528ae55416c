/*
 * Item handler for an adapter view on BirthWishesImageActivity that opens
 * SelectQuitoesImageActivity for the clicked item. Only the position picks a branch; parent, view
 * and id are ignored. The branches compare one exact value each, so their order, with position 1
 * tested after 10, does not change the outcome.
 */
package app.callback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorririx.namemaker.activity.BirthWishesImageActivity;
import com.dorririx.namemaker.activity.SelectQuitoesImageActivity;

/**
 * Every position from 0 to 11 opens SelectQuitoesImageActivity, and only position 10 adds an
 * extra. Any other position starts nothing.
 */
public final class WishesItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The activity whose application context builds each intent and which starts the new screen.
     */
    public final BirthWishesImageActivity activity;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Eleven of the twelve branches build the same plain intent, so the target screen cannot
        // tell those items apart; for example, positions 0, 5 and 11 open it in the same state.
        if (position == 0) {
            activity.startActivity(new Intent(activity.getApplicationContext(), SelectQuitoesImageActivity.class));
        } else if (position == 2) {
            activity.startActivity(new Intent(activity.getApplicationContext(), SelectQuitoesImageActivity.class));
        } else if (position == 3) {
            activity.startActivity(new Intent(activity.getApplicationContext(), SelectQuitoesImageActivity.class));
        } else if (position == 4) {
            activity.startActivity(new Intent(activity.getApplicationContext(), SelectQuitoesImageActivity.class));
        } else if (position == 5) {
            activity.startActivity(new Intent(activity.getApplicationContext(), SelectQuitoesImageActivity.class));
        } else if (position == 6) {
            activity.startActivity(new Intent(activity.getApplicationContext(), SelectQuitoesImageActivity.class));
        } else if (position == 7) {
            activity.startActivity(new Intent(activity.getApplicationContext(), SelectQuitoesImageActivity.class));
        } else if (position == 8) {
            activity.startActivity(new Intent(activity.getApplicationContext(), SelectQuitoesImageActivity.class));
        } else if (position == 9) {
            activity.startActivity(new Intent(activity.getApplicationContext(), SelectQuitoesImageActivity.class));
        } else if (position == 10) {
            // For position 10 the target receives the string extra "cakephoto" under the key
            // "nmae"; the key must match whatever the target reads.
            Intent intent = new Intent(activity.getApplicationContext(), SelectQuitoesImageActivity.class);
            intent.putExtra("nmae", "cakephoto");
            activity.startActivity(intent);
        } else if (position == 1) {
            activity.startActivity(new Intent(activity.getApplicationContext(), SelectQuitoesImageActivity.class));
        } else if (position == 11) {
            activity.startActivity(new Intent(activity.getApplicationContext(), SelectQuitoesImageActivity.class));
        }
    }

    public WishesItemClickListener(BirthWishesImageActivity activity) {
        this.activity = activity;
    }
}
