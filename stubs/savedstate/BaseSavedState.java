// Stand-in for AndroidX AbsSavedState: a saved state that carries its parent's state first.
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseSavedState implements Parcelable {
    public final Parcelable superState;

    public BaseSavedState(Parcel parcel, ClassLoader loader) {
        this.superState = parcel.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
