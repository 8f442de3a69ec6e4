/*
 * Rebuilds saved states from a parcel for codes 5 and 29 and makes typed arrays for them. For any
 * other code, createFromParcel returns null and newArray returns a plain Object array.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One Parcelable.Creator for several saved states, chosen by code.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int code;

    public ParcelableCreator(int code) {
        this.code = code;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (code) {
            case 5:
                // The second argument is the class loader, given as null.
                return new app.behavior.BehaviorSavedState(parcel, null);
            case 29:
                // The panel state is stored by name.
                app.gallery.PanelSavedState panelState = new app.gallery.PanelSavedState(parcel);
                // The name is read after the constructor has read its own part, so the writer must
                // put it last; valueOf throws on a name that no PanelState constant has.
                panelState.state = app.gallery.PanelState.valueOf(parcel.readString());
                return panelState;
            default:
                return null;
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (code) {
            case 5:
                // Typed arrays let the platform store the created states in an array of their own
                // class.
                return new app.behavior.BehaviorSavedState[size];
            case 29:
                return new app.gallery.PanelSavedState[size];
            default:
                return new Object[size];
        }
    }
}
