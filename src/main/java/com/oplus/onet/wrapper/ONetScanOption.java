/*
 * Parcelable without fields: writing and reading are both empty, so an instance adds nothing to a
 * parcel and unparcels as a new blank object.
 */
package com.oplus.onet.wrapper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries nothing that this app reads; it only keeps the parcel in step.
 */
public class ONetScanOption implements Parcelable {
    public static final Creator<ONetScanOption> CREATOR = new Creator<ONetScanOption>() {
        @Override
        public final ONetScanOption createFromParcel(Parcel in) {
            // Reads nothing, matching writeToParcel, so adding a field means changing both sides
            // in the same order.
            return new ONetScanOption();
        }

        @Override
        public final ONetScanOption[] newArray(int size) {
            return new ONetScanOption[size];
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
