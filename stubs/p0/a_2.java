/*
 * Stand-in for the AndroidX pager adapter: the calls that a ViewPager makes to show a page.
 */
package p0;

import Y.s_2;

import androidx.viewpager.widget.ViewPager;

public abstract class a_2 {
    public abstract int getCount();

    /** Starts an update of the pager's pages. */
    public abstract void d(ViewPager pager);

    /** Makes the page at position show in the pager. */
    public abstract s_2 instantiateItem(ViewPager pager, int position);

    /** Removes a page that is no longer shown. */
    public abstract void a(s_2 fragment);

    /** Finishes the update. */
    public abstract void b();
}
