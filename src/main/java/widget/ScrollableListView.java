/*
 * A plain ListView subclass with the constructors for code and for XML inflation, giving the
 * auto-scroller a concrete list type to drive.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list that AutoScrollListener scrolls through ListView.scrollListBy.
 */
public class ScrollableListView extends ListView {
    public ScrollableListView(Context context) {
        super(context);
    }

    public ScrollableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
