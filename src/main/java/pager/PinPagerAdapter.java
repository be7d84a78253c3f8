/*
 * Feeds a ViewPager three pages. The keypad is one PinPagerView built once and reused whenever
 * page 1 is instantiated, so typed digits survive that page being destroyed and rebuilt. Pages 0
 * and 2 are new blank Views each time.
 */
package pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import listeners.PinLockCallback;

/** Three pages: page 1 is the PIN keypad, pages 0 and 2 are empty. */
public class PinPagerAdapter extends PagerAdapter {
    public final PinPagerView pagerView;

    public PinPagerAdapter(Context context, PinLockCallback callback) {
        pagerView = new PinPagerView(context, callback);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = position == 1 ? pagerView : new View(container.getContext());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check works because instantiateItem returns the page view itself.
        return view == object;
    }
}
