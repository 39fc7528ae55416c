package app.callback;

import com.dorririx.namemaker.activity.PhotoOfCakeActivity;
import com.google.android.material.tabs.TabLayout;

public class PhotoOfCakeTabListener implements TabLayout.d_2 {
    public final PhotoOfCakeActivity activity;

    @Override
    public void a(TabLayout.g_2 tab) {
    }

    @Override
    public void b(TabLayout.g_2 tab) {
    }

    @Override
    public void c(TabLayout.g_2 tab) {
        // Keeps the view pager in step with the chosen tab, using the tab's d value as the page
        // index.
        this.activity.viewPager.setCurrentItem(tab.d);
    }

    public PhotoOfCakeTabListener(PhotoOfCakeActivity activity) {
        this.activity = activity;
    }
}
