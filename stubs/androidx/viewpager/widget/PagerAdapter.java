/*
 * Stand-in for the AndroidX pager adapter: the calls that a ViewPager makes to show a page.
 */
package androidx.viewpager.widget;

import androidx.fragment.app.Fragment;

/**
 * AndroidX's destroyItem and finishUpdate also take the container.
 */
public abstract class PagerAdapter {
    public abstract int getCount();

    /** Starts an update of the pager's pages. */
    public abstract void startUpdate(ViewPager pager);

    /** Makes the page at position show in the pager. */
    public abstract Fragment instantiateItem(ViewPager pager, int position);

    /** Removes a page that is no longer shown. */
    public abstract void destroyItem(Fragment fragment);

    /** Finishes the update. */
    public abstract void finishUpdate();
}
