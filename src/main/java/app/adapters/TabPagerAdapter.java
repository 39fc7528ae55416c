/*
 * Supplies the pages of a tabbed pager: positions 0 to 3 map in order to BdayFragment,
 * CakeFragment, NumberFragment and TextFragment, each built when the pager first asks for that
 * page.
 */
package app.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import birthday.ui.BdayFragment;
import birthday.ui.CakeFragment;
import birthday.ui.NumberFragment;
import birthday.ui.TextFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * pageCount is the number of tabs shown. It must be 4 or less, since only positions 0 to 3
     * produce a fragment.
     */
    public int pageCount;

    public TabPagerAdapter(Context context, FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }


    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, and
        // reuses that fragment afterwards.
        switch (position) {
            case 0:
                return new BdayFragment();
            case 1:
                return new CakeFragment();

            case 2:
                return new NumberFragment();

            case 3:
                return new TextFragment();

            default:
                return null;
        }
    }

}
