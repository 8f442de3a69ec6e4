// Stand-in for AndroidX AbsSavedState: a saved state that carries its parent's state first.
// A null parent state stays null here (the library and the framework type put EMPTY_STATE in its place).
package androidx.customview.view;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * No writeToParcel here; AndroidX's version writes the parent state.
 */
public abstract class AbsSavedState implements Parcelable {
    public final Parcelable superState;

    public AbsSavedState(Parcel parcel, ClassLoader loader) {
        this.superState = parcel.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
