/*
 * Parcelable without fields. CREATOR makes an empty instance and passes it through readFromParcel,
 * which reads nothing, and writeToParcel writes nothing, so the object takes no bytes in a parcel.
 */
package com.heytap.accessory.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Device handed to and back from the accessory framework. Carries nothing that this app reads;
 * it only keeps the parcel in step.
 */
public class DeviceInfo implements Parcelable {
    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public final DeviceInfo createFromParcel(Parcel in) {
            DeviceInfo value = new DeviceInfo();
            value.readFromParcel(in);
            return value;
        }

        @Override
        public final DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    /**
     * Any field added here must be read in exactly the order writeToParcel writes it; otherwise
     * every later value in a shared parcel is misread.
     */
    public final void readFromParcel(Parcel in) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }
}
