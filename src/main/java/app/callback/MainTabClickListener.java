/*
 * Click listener that opens the main activity's navigation drawer.
 */
package app.callback;

import android.view.Gravity;
import android.view.View;

import com.dorririx.namemaker.activity.MainActivity;

public final class MainTabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View v) {
        // Every click opens the drawer on the left.
        activity.drawerLayout.openDrawer(Gravity.LEFT);
    }

    public MainTabClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
