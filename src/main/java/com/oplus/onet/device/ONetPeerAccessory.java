/*
 * Parcelable wrapper around one PeerAccessory, which it parcels as a nested Parcelable.
 * writeToParcel passes the inner object to writeParcelable, and the Parcel constructor, reached
 * through CREATOR, reads it back using PeerAccessory's class loader.
 */
package com.oplus.onet.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.heytap.accessory.bean.PeerAccessory;

public class ONetPeerAccessory implements Parcelable {
    
	public PeerAccessory peerAccessory;
    
	    public static final Creator<ONetPeerAccessory> CREATOR = new Creator() {

        @Override
        public final Object createFromParcel(Parcel source)
        {
            return new ONetPeerAccessory(source);
        }

        @Override
        public final Object[] newArray(int size)
        {
            return new ONetPeerAccessory[size];
        }

    }
    ;

    /**
     * The no-argument constructor leaves peerAccessory null, in which case writeParcelable writes
     * a null marker.
     */
    public ONetPeerAccessory()
    {
    }

    public ONetPeerAccessory(Parcel source)
    {
        peerAccessory = (PeerAccessory)source.readParcelable(PeerAccessory.class.getClassLoader());
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(peerAccessory, flags);
    }

}
