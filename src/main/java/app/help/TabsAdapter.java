package app.help;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Pager adapter over the fragments of the given fragment manager; removals are collected
 * in one pending transaction that is committed when the update finishes.
 */
public final class TabsAdapter extends PagerAdapter {

    public final FragmentManager fragmentManager;
    public final int typeCount;
    /**
     * Shared by every destroyItem() call until finishUpdate() commits it and sets it back to null.
     */
    public FragmentTransaction curTransaction = null;
    public Fragment primaryItem = null;
    /**
     * Guards finishUpdate() against re-entry while a commit runs; a nested call drops the transaction without
     * committing it.
     */
    public boolean inTransaction = false;
    public final ArrayList fragments;

    public TabsAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        typeCount = 1;
        fragments = new ArrayList();
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final Fragment instantiateItem(ViewPager pager, int position) {
        if (curTransaction == null) {
            curTransaction = new FragmentTransaction(fragmentManager);
        }
        Fragment fragment = (Fragment) fragments.get(position);
        // A page shown before was detached by destroyItem(); the first time it is added under the
        // pager.
        if (fragment.isDetached()) {
            curTransaction.attach(fragment);
        } else {
            curTransaction.add(pager.getId(), fragment, "android:switcher:" + pager.getId() + ":" + position, 1);
        }
        return fragment;
    }

    @Override
    public final void finishUpdate() {
        if (curTransaction != null) {
            if (!inTransaction) {
                try {
                    inTransaction = true;
                    if (curTransaction.mAddToBackStack) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    // The finally block resets inTransaction even if the commit throws.
                    curTransaction.mManager.execSingleAction(curTransaction, true);
                } finally {
                    inTransaction = false;
                }
            }
            curTransaction = null;
        }
    }

    @Override
    public final void startUpdate(ViewPager pager) {
        // The pager must have a view id; View.NO_ID is rejected.
        if (pager.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public final void destroyItem(Fragment fragment) {
        // Created lazily, so several removals before finishUpdate() share one transaction.
        if (curTransaction == null) {
            curTransaction = new FragmentTransaction(fragmentManager);
        }
        curTransaction.detach(fragment);
        // Drops the reference when the removed fragment is the primary item.
        if (fragment.equals(primaryItem)) {
            primaryItem = null;
        }
    }
}
