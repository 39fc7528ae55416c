/*
 * Implementers get the tapped view and its adapter position.
 */
package app.helpers;

import android.view.View;

/**
 * Told which grid item was tapped.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}
