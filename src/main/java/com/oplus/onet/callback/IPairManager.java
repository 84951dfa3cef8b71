/*
 * Binder interface for pair management. Stub.onTransact checks the descriptor token, unparcels an
 * optional ONetDevice, calls getPairInfo for code 1 or updatePairDevice for code 2 on the
 * subclass, and writes the device back in the reply. The Stub constructor registers the object
 * under the descriptor so that same-process lookups find it directly.
 */
package com.oplus.onet.callback;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.oplus.onet.device.ONetDevice;

public interface IPairManager extends IInterface {
    void getPairInfo();

    void updatePairDevice();

    class Default implements IPairManager
    {

        @Override
        public void getPairInfo()
        {
        }

        @Override
        public void updatePairDevice()
        {
        }

        @Override
        public final IBinder asBinder()
        {
            return null;
        }
    }

    public static abstract class Stub extends Binder
        implements IPairManager
    {

        @Override
        public final IBinder asBinder()
        {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
        {
            // Holds the unparcelled device on both transaction paths, and stays null when the
            // sender's presence flag was 0.
            ONetDevice device;
            switch (code)
            {
            default:
                return super.onTransact(code, data, reply, flags);

            case INTERFACE_TRANSACTION:
                reply.writeString("com.oplus.onet.callback.IPairManager");
                return true;

            case 1:
                data.enforceInterface("com.oplus.onet.callback.IPairManager");
                // A nonzero int flag comes before a parcelled ONetDevice; when the flag is 0,
                // nothing more is read for the device.
                if (data.readInt() != 0)
                {
                    device = ONetDevice.CREATOR.createFromParcel(data);
                } else
                {
                    device = null;
                }
                Bundle bundle = new Bundle();
                getPairInfo();
                reply.writeNoException();
                // The reply is laid out as the no-exception marker, a 1/0 presence flag with the
                // device, then flag 1 and the Bundle, which here is the newly created empty one.
                if (device != null)
                {
                    reply.writeInt(1);
                    device.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else
                {
                    reply.writeInt(0);
                }
                reply.writeInt(1);
                bundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                return true;

            // Code 2 breaks out to the update path below, and it is the only code that gets there,
            // because every other case returns inside the switch.
            case 2:
                break;
            }
            data.enforceInterface("com.oplus.onet.callback.IPairManager");
            if (data.readInt() != 0)
            {
                device = ONetDevice.CREATOR.createFromParcel(data);
            } else
            {
                device = null;
            }
            // An int after the device is read and dropped so that the read position stays aligned
            // with the layout the caller wrote.
            data.readInt();
            updatePairDevice();
            reply.writeNoException();
            if (device != null)
            {
                reply.writeInt(1);
                device.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            } else
            {
                reply.writeInt(0);
            }
            return true;
        }

        /**
         * attachInterface ties the descriptor to this object, so queryLocalInterface returns it
         * for in-process callers.
         */
        public Stub()
        {
            attachInterface(this, "com.oplus.onet.callback.IPairManager");
        }

        public static class Proxy implements IPairManager
        {

            @Override
            public void getPairInfo()
            {
            }

            @Override
            public void updatePairDevice()
            {
            }

            @Override
            public final IBinder asBinder()
            {
                return null;
            }
        }

    }

}
