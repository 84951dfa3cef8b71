/*
 * Parcelable holder for a client id and an access token. CREATOR rebuilds it from a Parcel by
 * reading the two strings in the same order that writeToParcel writes them, and toString renders
 * both fields.
 */
package com.oplus.onet.dds;

import android.os.Parcel;
import android.os.Parcelable;

public class DdsAuthCode implements Parcelable {
    public String clientId;
    public String accessToken;

    public static final Creator<DdsAuthCode> CREATOR = new Creator() {

        @Override
        public final Object createFromParcel(Parcel in)
        {
            return new DdsAuthCode(in);
        }

        @Override
        public final Object[] newArray(int size)
        {
            return new DdsAuthCode[size];
        }

    }
    ;

    /**
     * Reads clientId first and accessToken second; changing this order without also changing
     * writeToParcel would swap the two values.
     */
    public DdsAuthCode(Parcel in)
    {
        clientId = in.readString();
        accessToken = in.readString();
    }

    public final int describeContents()
    {
        return 0;
    }

    public final String toString()
    {
        StringBuilder builder = new StringBuilder("DdsAuthCode{clientId='");
        builder.append(clientId);
        builder.append('\'');
        builder.append(", accessToken='");
        builder.append(accessToken);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }

    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(clientId);
        dest.writeString(accessToken);
    }
}
