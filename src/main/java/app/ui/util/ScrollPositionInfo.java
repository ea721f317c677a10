/*
 * A mutable, parcelable pair of an adapter position and a pixel offset along the scroll axis.
 * ScrollPositionSaver overwrites the fields in place when scrolling stops, and
 * restoreScrollPosition reads them back. The no-argument form starts at position -1, which the
 * restore treats as nothing saved.
 */
package app.ui.util;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollPositionInfo implements Parcelable {
    public static final Parcelable.Creator<ScrollPositionInfo> CREATOR = new Creator();
    public int position;
    public int offset;

    public ScrollPositionInfo() {
        // Chains through the int constructor to position -1 and offset 0.
        this(0);
    }

    public ScrollPositionInfo(int mask) {
        this(-1, 0);
    }

    public ScrollPositionInfo(int position, int offset) {
        this.position = position;
        this.offset = offset;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrollPositionInfo)) {
            return false;
        }
        ScrollPositionInfo scrollPositionInfo = (ScrollPositionInfo) obj;
        if (this.position != scrollPositionInfo.position) {
            return false;
        }
        return this.offset == scrollPositionInfo.offset;
    }

    @Override
    public final int hashCode() {
        // Example: position 3 and offset 10 hash to 3 * 31 + 10 = 103.
        return (this.position * 31) + this.offset;
    }

    @Override
    public final String toString() {
        return "RecyclerViewPositionInfo(position=" + this.position + ", offset=" + this.offset + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Written as position, then offset. createFromParcel reads them in the same order, relying
        // on Java's left-to-right evaluation of arguments.
        out.writeInt(this.position);
        out.writeInt(this.offset);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ScrollPositionInfo(parcel.readInt(), parcel.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            // Creates the typed array that Parcelable containers use when they read several
            // instances at once.
            return new ScrollPositionInfo[size];
        }
    }
}
