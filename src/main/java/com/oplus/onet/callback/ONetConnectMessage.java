/*
 * Parcelable with an empty written form; CREATOR ignores the parcel and returns a blank instance
 * each time.
 */
package com.oplus.onet.callback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries nothing that this app reads; it only keeps the parcel in step.
 */
public class ONetConnectMessage implements Parcelable {
    public static final Creator<ONetConnectMessage> CREATOR = new Creator<ONetConnectMessage>() {
        @Override
        public final ONetConnectMessage createFromParcel(Parcel in) {
            return new ONetConnectMessage();
        }

        @Override
        public final ONetConnectMessage[] newArray(int size) {
            return new ONetConnectMessage[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, which is what lets createFromParcel read nothing, so the two methods must
     * change together.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }
}
