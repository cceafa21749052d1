package app.help;

import Y.K_2;
import Y.s_2;

import android.database.DataSetObservable;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Pager adapter over the fragments of the given fragment manager; removals are collected
 * in one pending transaction that is committed when the update finishes.
 */
public final class TabsAdapter extends p0.a_2 {

    public final K_2 fragmentManager;
    public final int typeCount;
    /**
     * Shared by every a() call until b() commits it and sets it back to null.
     */
    public Y.a_2 curTransaction = null;
    public s_2 primaryItem = null;
    /**
     * Guards b() against re-entry while a commit runs; a nested call drops the transaction without
     * committing it.
     */
    public boolean inTransaction = false;
    public final ArrayList fragments;

    public TabsAdapter(K_2 fragmentManager) {
        new DataSetObservable();
        this.fragmentManager = fragmentManager;
        typeCount = 1;
        fragments = new ArrayList();
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final s_2 instantiateItem(ViewPager pager, int position) {
        if (curTransaction == null) {
            curTransaction = new Y.a_2(fragmentManager);
        }
        s_2 fragment = (s_2) fragments.get(position);
        // A page shown before was detached by a(); the first time it is added under the pager.
        if (fragment.isDetached()) {
            curTransaction.b(new Y.Q_2(7, fragment));
        } else {
            curTransaction.add(pager.getId(), fragment, "android:switcher:" + pager.getId() + ":" + position, 1);
        }
        return fragment;
    }

    @Override
    public final void b() {
        if (curTransaction != null) {
            if (!inTransaction) {
                try {
                    inTransaction = true;
                    if (curTransaction.g) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    // The finally block resets inTransaction even if the commit throws.
                    curTransaction.p.z(curTransaction, true);
                } finally {
                    inTransaction = false;
                }
            }
            curTransaction = null;
        }
    }

    @Override
    public final void d(ViewPager pager) {
        // The pager must have a view id; View.NO_ID is rejected.
        if (pager.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public final void a(s_2 fragment) {
        // Created lazily, so several removals before b() share one transaction.
        if (curTransaction == null) {
            curTransaction = new Y.a_2(fragmentManager);
        }
        curTransaction.e(fragment);
        // Drops the reference when the removed fragment is the primary item.
        if (fragment.equals(primaryItem)) {
            primaryItem = null;
        }
    }
}
