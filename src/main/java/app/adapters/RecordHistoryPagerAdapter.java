package app.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import birthday.ui.RecordFragment;
import birthday.ui.RecordListFragment;

/**
 * Two fixed tabs: index 0 Record, 1 History. The titles array and the switch in getItem must stay in the
 * same order.
 */
public class RecordHistoryPagerAdapter extends FragmentPagerAdapter {
    public String[] tabTitles = new String[]{"Record", "History"};

    /**
     * The context is not stored.
     */
    public RecordHistoryPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    /*
    for tab titles
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new RecordFragment();
            case 1:
                return new RecordListFragment();
            default:
                // getCount() must stay equal to the number of cases, or paging to a higher index throws.
                throw new RuntimeException("Invalid tab position");
        }
    }
}
