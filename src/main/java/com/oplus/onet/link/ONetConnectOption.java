/*
 * Holds the settings for one connection request and carries them across processes as a Parcelable:
 * writeToParcel writes five values and the Parcel constructor, used by CREATOR, reads them back in
 * the same order. The field defaults matter only for the no-argument constructor, since reading
 * from a Parcel overwrites every field.
 */
package com.oplus.onet.link;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Connection option
 *
 */
public class ONetConnectOption implements Parcelable {
    public int mConnectionType = 2;
    public int mChannelType = 0;
    public byte mP2pGoPriority = 1;
    public boolean mSkipDirectPair = false;
    public Bundle mExtras;

    public ONetConnectOption() {
        mExtras = new Bundle();
    }

    /**
     * Reads must keep the order and types of writeToParcel; any mismatch shifts every later value.
     */
    public ONetConnectOption(Parcel in) {
        mConnectionType = in.readInt();
        mChannelType = in.readInt();
        mP2pGoPriority = in.readByte();
        // The boolean travels as one byte, written as 1 or 0; any non-zero byte reads back as
        // true.
        mSkipDirectPair = in.readByte() != 0;
        mExtras = in.readBundle();
    }

    public static final Creator<ONetConnectOption> CREATOR = new Creator<ONetConnectOption>() {
        @Override
        public ONetConnectOption createFromParcel(Parcel in) {
            return new ONetConnectOption(in);
        }

        @Override
        public ONetConnectOption[] newArray(int size) {
            return new ONetConnectOption[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mConnectionType);
        dest.writeInt(mChannelType);
        dest.writeByte(mP2pGoPriority);
        dest.writeByte((byte) (mSkipDirectPair ? 1 : 0));
        dest.writeBundle(mExtras);
    }

    @Override
    public final String toString() {
        // mExtras is left out of the text.
        return "ONetConnectOption{" +
                "mConnectionType=" + mConnectionType +
                ", mChannelType=" + mChannelType +
                ", mP2pGoPriority=" + mP2pGoPriority +
                ", mSkipDirectPair=" + mSkipDirectPair +
                '}';
    }
}
