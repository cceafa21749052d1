/*
 * Stand-in for the AndroidX ViewPager: shows one page of its adapter at a time, full size.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class ViewPager extends FrameLayout {
    public PagerAdapter adapter;
    /** Set while a page change waits for layout; callers clear it before setCurrentItemInternal. */
    public boolean mPopulatePending;
    public int currentItem = -1;
    public Fragment currentPage;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        currentItem = -1;
        currentPage = null;
        // A null adapter throws here; AndroidX accepts null.
        if (adapter.getCount() > 0) setCurrentItemInternal(0, false, true, 0);
    }

    /** Shows page item; the velocity and smooth scroll are not animated here. */
    public void setCurrentItemInternal(int item, boolean smoothScroll, boolean always, int velocity) {
        if (item < 0 || item >= adapter.getCount() || (item == currentItem && !always)) return;
        adapter.startUpdate(this);
        // Only one page lives at a time; AndroidX also keeps one neighbour on each side by
        // default.
        if (currentPage != null) adapter.destroyItem(currentPage);
        currentPage = adapter.instantiateItem(this, item);
        currentItem = item;
        adapter.finishUpdate();
    }
}
