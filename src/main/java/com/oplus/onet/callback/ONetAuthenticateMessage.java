/*
 * Field-free Parcelable: writeToParcel adds no bytes, and CREATOR returns a new object without
 * reading anything.
 */
package com.oplus.onet.callback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries nothing that this app reads; it only keeps the parcel in step.
 */
public class ONetAuthenticateMessage implements Parcelable {
    public static final Creator<ONetAuthenticateMessage> CREATOR = new Creator<ONetAuthenticateMessage>() {
        @Override
        public final ONetAuthenticateMessage createFromParcel(Parcel in) {
            // Any field written in writeToParcel must also be read here, in the same order.
            return new ONetAuthenticateMessage();
        }

        @Override
        public final ONetAuthenticateMessage[] newArray(int size) {
            return new ONetAuthenticateMessage[size];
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
