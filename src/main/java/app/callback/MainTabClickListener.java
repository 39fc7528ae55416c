package app.callback;

import android.view.View;

import com.dorririx.namemaker.activity.MainActivity;

public final class MainTabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View v) {
        // Every click passes the same fixed value 3 to the drawer layout.
        activity.drawerLayout.openDrawer((int) 3);
    }

    public MainTabClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
