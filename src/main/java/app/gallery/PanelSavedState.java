/*
 * Saved view state for a sliding panel's PanelState.
 */
package app.gallery;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import parcel.ParcelableCreator;

public final class PanelSavedState extends View.BaseSavedState {

    public static final Parcelable.Creator<PanelSavedState> CREATOR = new ParcelableCreator(29);
    public PanelState state;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The base state is written first and the state's enum name after it, so a reader must
        // take them in that order; state must be non-null here.
        super.writeToParcel(parcel, flags);
        parcel.writeString(state.toString());
    }

    public PanelSavedState(Parcel parcel) {
        super(parcel);
    }

    public PanelSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
