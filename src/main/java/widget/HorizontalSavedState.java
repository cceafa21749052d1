/*
 * Saved view state that carries a horizontal scroll position. writeToParcel appends the int after
 * the parent state, and the static CREATOR rebuilds instances from a Parcel.
 */
package widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class HorizontalSavedState extends View.BaseSavedState
{

    public int scrollPosition;

    @Override
    public String toString()
    {
        return "HorizontalScrollView.SavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " scrollPosition=" + scrollPosition + "}";
    }

    @Override
    public void writeToParcel(Parcel out,int flags)
    {
        super.writeToParcel(out, flags);
        // The int is written after the superclass data, so a reader must consume the superclass
        // fields first and this value last.
        out.writeInt(scrollPosition);
    }

    public static final Parcelable.Creator<HorizontalSavedState> CREATOR = new SavedStateCreator(1);

    public HorizontalSavedState(Parcel in) {
        super(in);
    }

    public HorizontalSavedState(Parcelable superState) {
        super(superState);
    }
}
