/*
 * Stateless Parcelable: CREATOR builds an empty object without reading, and writeToParcel writes
 * no bytes.
 */
package com.oplus.onet.dds;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries nothing that this app reads; it only keeps the parcel in step.
 */
public class DdsTopic implements Parcelable {
    public static final Creator<DdsTopic> CREATOR = new Creator<DdsTopic>() {
        @Override
        public final DdsTopic createFromParcel(Parcel in) {
            return new DdsTopic();
        }

        @Override
        public final DdsTopic[] newArray(int size) {
            return new DdsTopic[size];
        }
    };

    @Override
    public final int describeContents() {
        // Zero means no file descriptors are written.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }
}
