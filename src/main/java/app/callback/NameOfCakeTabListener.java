package app.callback;

import com.dorririx.namemaker.activity.NameOfCakeEditActivity;
import com.google.android.material.tabs.TabLayout;

public class NameOfCakeTabListener implements TabLayout.OnTabSelectedListener {
    public final NameOfCakeEditActivity activity;

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps the view pager in step with the chosen tab, using the tab's position as the page
        // index.
        this.activity.viewPager.setCurrentItem(tab.getPosition());
    }

    public NameOfCakeTabListener(NameOfCakeEditActivity activity) {
        this.activity = activity;
    }
}
