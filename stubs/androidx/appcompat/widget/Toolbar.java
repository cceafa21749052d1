/*
 * Stand-in for the AndroidX Toolbar: the platform's.
 */
package androidx.appcompat.widget;

import android.content.Context;

/**
 * AndroidX's Toolbar extends ViewGroup, not this.
 */
public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }
}
