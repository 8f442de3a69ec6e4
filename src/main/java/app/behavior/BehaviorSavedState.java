/*
 * Holds a behavior's saved flags, offset and velocity across a state save, writing them to a
 * Parcel and reading them back in the same order.
 */
package app.behavior;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableCreator;
import androidx.customview.view.AbsSavedState;

public final class BehaviorSavedState extends AbsSavedState {
    /**
     * Parcels are turned back into instances through this shared creator.
     */
    public static final Parcelable.Creator<BehaviorSavedState> CREATOR = new ParcelableCreator(5);


    public final int offset;
    public final boolean locked;
    public final float velocity;
    public final boolean pinned;
    public final boolean expanded;


    /**
     * Reads the fields in exactly the order writeToParcel writes them: expanded, locked, offset,
     * velocity, pinned; any change must be made in both places or every later field is misread.
     */
    public BehaviorSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        this.expanded = parcel.readByte() != 0;
        this.locked = parcel.readByte() != 0;
        this.offset = parcel.readInt();
        this.velocity = parcel.readFloat();
        this.pinned = parcel.readByte() != 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The parent state is written first because the super constructor reads it back before the
        // fields above.
        dest.writeParcelable(this.superState, flags);
        dest.writeByte((byte) (this.expanded ? 1 : 0));
        dest.writeByte((byte) (this.locked ? 1 : 0));
        dest.writeInt(this.offset);
        dest.writeFloat(this.velocity);
        dest.writeByte((byte) (this.pinned ? 1 : 0));
    }
}
