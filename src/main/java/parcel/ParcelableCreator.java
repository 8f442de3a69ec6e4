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
            default:
                return null;
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (code) {
            default:
                return new Object[size];
        }
    }
}
