package app.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;

import birthday.ui.RecordFragment;
import birthday.ui.RecordListFragment;
import d.o.a.h_2;
import d.o.a.n_2;

/**
 * Two fixed tabs: index 0 Record, 1 History. The titles array and the switch in f must stay in the
 * same order.
 */
public class RecordHistoryPagerAdapter extends n_2 {
    public String[] tabTitles = new String[]{"Record", "History"};

    /**
     * The context is not stored.
     */
    public RecordHistoryPagerAdapter(h_2 fm, Context context) {
        super(fm);
    }

    /*
    for tab titles
     */
    @Override
    public CharSequence d(int position) {
        return tabTitles[position];
    }

    @Override
    public int c() {
        return tabTitles.length;
    }

    @Override
    public Fragment f(int position) {
        switch (position) {
            case 0:
                return new RecordFragment();
            case 1:
                return new RecordListFragment();
            default:
                // c() must stay equal to the number of cases, or paging to a higher index throws.
                throw new RuntimeException("Invalid tab position");
        }
    }
}
