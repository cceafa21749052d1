/*
 * Rebuilds HorizontalSavedState from a parcel: the state's constructor reads the super state, and
 * then the scroll position is read as one int.
 */
package widget;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator; kind 1 makes HorizontalSavedState.
 */
public final class SavedStateCreator implements Parcelable.Creator<HorizontalSavedState> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public HorizontalSavedState createFromParcel(Parcel in) {
        HorizontalSavedState state = new HorizontalSavedState(in);
        // written after the super state
        state.scrollPosition = in.readInt();
        return state;
    }

    @Override
    public HorizontalSavedState[] newArray(int size) {
        return new HorizontalSavedState[size];
    }
}
