/*
 * Stand-in for the accessory framework SDK runtime's peer accessory (a device framework, not
 * rebuilt here): a parcelable device id.
 */
package com.heytap.accessory.bean;

import android.os.Parcel;
import android.os.Parcelable;

import hexutil.HexUtils;

/**
 * Wraps a device id that is parceled as a single byte array and printed in hex.
 */
public class PeerAccessory implements Parcelable {
    private final byte[] deviceId;

    public static final Creator<PeerAccessory> CREATOR = new Creator<PeerAccessory>() {
        @Override
        public PeerAccessory createFromParcel(Parcel source) {
            return new PeerAccessory(source.createByteArray());
        }

        @Override
        public PeerAccessory[] newArray(int size) {
            return new PeerAccessory[size];
        }
    };

    public PeerAccessory(byte[] deviceId) {
        this.deviceId = deviceId;
    }

    public byte[] getDeviceId() {
        return deviceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(deviceId);
    }

    @Override
    public String toString() {
        return "PeerAccessory{" + HexUtils.toHex(deviceId) + "}";
    }
}
