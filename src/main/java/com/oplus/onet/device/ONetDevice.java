/*
 * Parcels a single byte-array id, so CREATOR and writeToParcel must read and write that one field
 * in the same format.
 */
package com.oplus.onet.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An ONet device, known by its device id.
 */
public class ONetDevice implements Parcelable {
    public byte[] deviceId;

    public static final Creator<ONetDevice> CREATOR = new Creator<ONetDevice>() {
        @Override
        public final ONetDevice createFromParcel(Parcel in) {
            ONetDevice device = new ONetDevice();
            // createByteArray reads the length prefix that writeByteArray wrote, so a null
            // deviceId, written as length -1, comes back as null.
            device.deviceId = in.createByteArray();
            return device;
        }

        @Override
        public final ONetDevice[] newArray(int size) {
            return new ONetDevice[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(deviceId);
    }
}
