/*
 * Stateless Parcelable whose written form is empty. CREATOR ignores the parcel and returns a fresh
 * object, so object identity does not survive a round trip.
 */
package com.heytap.accessory.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries nothing that this app reads; it only keeps the parcel in step.
 */
public class Message implements Parcelable {
    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public final Message createFromParcel(Parcel in) {
            return new Message();
        }

        @Override
        public final Message[] newArray(int size) {
            return new Message[size];
        }
    };

    @Override
    public final int describeContents() {
        // Zero declares that the parcelled form carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }
}
