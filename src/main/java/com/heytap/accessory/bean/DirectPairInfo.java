/*
 * Parcelable with no state: writeToParcel writes nothing and CREATOR reads nothing back, so each
 * unparcel yields a new empty instance.
 */
package com.heytap.accessory.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries nothing that this app reads; it only keeps the parcel in step.
 */
public class DirectPairInfo implements Parcelable {
    public static final Creator<DirectPairInfo> CREATOR = new Creator<DirectPairInfo>() {
        @Override
        public final DirectPairInfo createFromParcel(Parcel in) {
            // Reads no bytes, matching the empty write; changing only one of the two sides would
            // shift every later read in the parcel.
            return new DirectPairInfo();
        }

        @Override
        public final DirectPairInfo[] newArray(int size) {
            return new DirectPairInfo[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }
}
