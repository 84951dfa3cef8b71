/*
 * Parcelable that carries no data: writeToParcel adds nothing, and CREATOR builds a blank object
 * without touching the parcel.
 */
package com.heytap.accessory.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries nothing that this app reads; it only keeps the parcel in step.
 */
public class ScanSetting implements Parcelable {
    public static final Creator<ScanSetting> CREATOR = new Creator<ScanSetting>() {
        @Override
        public final ScanSetting createFromParcel(Parcel in) {
            return new ScanSetting();
        }

        @Override
        public final ScanSetting[] newArray(int size) {
            return new ScanSetting[size];
        }
    };

    @Override
    public final int describeContents() {
        // Zero says the parcel holds no file descriptors, which stays true as long as nothing is
        // written.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }
}
