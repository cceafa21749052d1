/*
 * Stand-in for the AndroidX ViewPager: shows one page of its adapter at a time, full size.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import Y.s_2;

import p0.a_2;

public class ViewPager extends FrameLayout {
    public a_2 adapter;
    /** Set while a page change waits for layout; callers clear it before t. */
    public boolean u;
    public int currentItem = -1;
    public s_2 currentPage;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(a_2 adapter) {
        this.adapter = adapter;
        currentItem = -1;
        currentPage = null;
        if (adapter.getCount() > 0) t(0, 0, false, true);
    }

    /** Shows page item; the velocity and smooth scroll are not animated here. */
    public void t(int item, int velocity, boolean smoothScroll, boolean always) {
        if (item < 0 || item >= adapter.getCount() || (item == currentItem && !always)) return;
        adapter.d(this);
        if (currentPage != null) adapter.a(currentPage);
        currentPage = adapter.instantiateItem(this, item);
        currentItem = item;
        adapter.b();
    }
}
