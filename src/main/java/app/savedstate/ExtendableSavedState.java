/*
 * Saves a map of string keys to Bundles alongside a parent view's saved state. writeToParcel
 * writes the parent state, the entry count, all keys and then all Bundles in matching index order.
 * The parcel constructor reads them back in that same order to rebuild the map, so the two must
 * change together.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public final class ExtendableSavedState extends AbsSavedState {
    public final SimpleArrayMap<String, Bundle> states;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(getSuperState(), flags);
        final int n = states.size();
        parcel.writeInt(n);
        // Keys and values go into parallel arrays, so index i of each refers to the same entry
        // when read back.
        final String[] keys = new String[n];
        final Bundle[] values = new Bundle[n];
        for (int i = 0; i < n; i++) {
            keys[i] = states.keyAt(i);
            values[i] = states.valueAt(i);
        }
        parcel.writeStringArray(keys);
        // Flag 0 writes the Bundles with no special parcelable flags.
        parcel.writeTypedArray(values, 0);
    }

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel in) {
            return new ExtendableSavedState(in, null);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new ExtendableSavedState(in, loader);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };

    public ExtendableSavedState() {
        super(AbsSavedState.EMPTY_STATE);
        // This constructor is not supported and always fails.
        throw null;
    }

    public ExtendableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        int n = in.readInt();
        // The arrays are pre-sized to the stored count, so the string and typed-array reads fill
        // exactly the entries that were written.
        final String[] keys = new String[n];
        in.readStringArray(keys);
        final Bundle[] values = new Bundle[n];
        in.readTypedArray(values, Bundle.CREATOR);
        states = new SimpleArrayMap<>(n);
        for (int i = 0; i < n; i++) {
            states.put(keys[i], values[i]);
        }
    }

    @Override public String toString() {
        // The hex identity hash tells apart instances whose states print alike.
        return "ExtendableSavedState{"
               + Integer.toHexString(System.identityHashCode(this))
               + " states=" + states + "}";
    }
}
