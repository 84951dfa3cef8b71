/*
 * Empty Parcelable: nothing is written or read, and CREATOR returns a new instance on every call.
 */
package com.heytap.accessory.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries nothing that this app reads; it only keeps the parcel in step.
 */
public class PairSetting implements Parcelable {
    public static final Creator<PairSetting> CREATOR = new Creator<PairSetting>() {
        @Override
        public final PairSetting createFromParcel(Parcel in) {
            // Reads nothing, matching writeToParcel; any new field must be added to both methods
            // in the same order.
            return new PairSetting();
        }

        @Override
        public final PairSetting[] newArray(int size) {
            return new PairSetting[size];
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
