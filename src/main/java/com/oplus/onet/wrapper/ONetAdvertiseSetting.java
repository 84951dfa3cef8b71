/*
 * Carries advertising parameters through a Parcel. The constructor and writeToParcel handle the
 * same fields in one fixed order, which differs from the declaration order: advertiseMode travels
 * last, just before extras. CREATOR rebuilds instances through that constructor, and toString
 * masks only modelId.
 */
package com.oplus.onet.wrapper;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import dump.log.AutoDumpLogImpl;

import java.util.Arrays;

public class ONetAdvertiseSetting implements Parcelable {
    public int advertiseType;
    public int advertiseMode;
    public int connectType;
    public int scanType;
    public long durationMillis;
    public int keyType;
    public byte goIntent;
    public int port;
    public int major;
    public byte[] modelId;
    public byte[] nickName;
    public byte[] additionData;
    /**
     * When the object is built from a Parcel, readBundle replaces this default and returns null if
     * a null Bundle was written. So extras can be null after unparceling.
     */
    public Bundle extras = new Bundle();

    /**
     * Each read must mirror writeToParcel step for step, or every later read shifts. For example,
     * goIntent is read as one byte after the three arrays, matching writeByte there.
     */
    public ONetAdvertiseSetting(Parcel in) {
        this.advertiseType = in.readInt();
        this.connectType = in.readInt();
        this.scanType = in.readInt();
        this.durationMillis = in.readLong();
        this.keyType = in.readInt();
        // createByteArray returns null when a null array was written, so modelId, nickName and
        // additionData may be null.
        this.modelId = in.createByteArray();
        this.nickName = in.createByteArray();
        this.additionData = in.createByteArray();
        this.goIntent = in.readByte();
        this.port = in.readInt();
        this.major = in.readInt();
        this.advertiseMode = in.readInt();
        this.extras = in.readBundle();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        // Arrays.toString renders a null array as "null". The trailing mTimeoutTick and mClientId
        // entries always print 0 because no field backs them.
        return "ONetAdvertiseSetting {" +
                "mAdvertiseSetting= {" +
                "mAdvertiseType=" + advertiseType +
                ", mAdvertiseMode=" + advertiseMode +
                ", mConnectType=" + connectType +
                ", mScanType=" + scanType +
                ", mDurationMillis=" + durationMillis +
                ", mKeyType=" + keyType +
                ", mGoIntent=" + goIntent +
                ", mPort=" + port +
                ", mMajor=" + major +
                ", mModelId=" + AutoDumpLogImpl.maskString(Arrays.toString(modelId)) +
                ", mNickName=" + Arrays.toString(nickName) +
                ", mAdditionData=" + Arrays.toString(additionData) +
                "}" +
                ", mTimeoutTick=" + 0 +
                ", mClientId=" + 0 +
                "}";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writing advertiseMode after major keeps this order identical to the constructor's reads.
        // The flags argument is not used.
        dest.writeInt(advertiseType);
        dest.writeInt(connectType);
        dest.writeInt(scanType);
        dest.writeLong(durationMillis);
        dest.writeInt(keyType);
        dest.writeByteArray(modelId);
        dest.writeByteArray(nickName);
        dest.writeByteArray(additionData);
        dest.writeByte(goIntent);
        dest.writeInt(port);
        dest.writeInt(major);
        dest.writeInt(advertiseMode);
        dest.writeBundle(extras);
    }

    /**
     * The Parcelable machinery looks up this static CREATOR field to rebuild instances. newArray
     * only allocates an array of nulls.
     */
    public static final Creator<ONetAdvertiseSetting> CREATOR = new Creator<ONetAdvertiseSetting>() {
        @Override
        public ONetAdvertiseSetting createFromParcel(Parcel in) {
            return new ONetAdvertiseSetting(in);
        }

        @Override
        public ONetAdvertiseSetting[] newArray(int size) {
            return new ONetAdvertiseSetting[size];
        }
    };
}
