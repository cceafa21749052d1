/*
 * Stand-in for Material's BottomNavigationView: a row of the item views declared inside it in
 * the layout; a tap tells the listener and selects the item.
 */
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import navigation.NavigationItemSelectedListener;

public class BottomNavigationView extends LinearLayout {
    public NavigationItemSelectedListener listener;
    public int selectedItemId = View.NO_ID;
    public ColorStateList itemIconTint;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Items are the layout's own child views, each clicked directly, while Material builds its
        // items from a menu resource.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(item -> {
                if (listener == null || listener.selectTab(item.getId())) select(item.getId());
            });
        }
        if (getChildCount() > 0) select(getChildAt(0).getId());
    }

    public void select(int itemId) {
        selectedItemId = itemId;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(getChildAt(i).getId() == itemId);
        }
    }

    public void setOnNavigationItemSelectedListener(NavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedItemId() {
        return selectedItemId;
    }

    /** The items show words and no icons, so the tint is only kept. */
    public void setItemIconTintList(ColorStateList tint) {
        itemIconTint = tint;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("superState", super.onSaveInstanceState());
        state.putInt("selectedItemId", selectedItemId);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("superState"));
        select(bundle.getInt("selectedItemId"));
    }
}
