/*
 * Binder callback interface. asInterface returns the local Stub or a Proxy, and Stub.onTransact
 * sends codes 1 to 5 to getTopics, getStringList, getSignedData, getPayload and getBlob. Each path
 * checks the descriptor, reads any leading strings and then a length, and allocates an array of
 * that length, or uses null when the length is negative. It then calls the handler, which takes no
 * arguments, and writes the array after the no-exception marker. The reply therefore holds an
 * array of the requested size whose elements keep their defaults: null topics, null strings or
 * zero bytes.
 */
package com.oplus.onet.dds;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDdsCallback extends IInterface {
    void getTopics();

    void getBlob();

    void getStringList();

    void getSignedData();

    void getPayload();

    class Default implements IDdsCallback
    {

        @Override
        public void getTopics()
        {
        }

        @Override
        public void getBlob()
        {
        }

        @Override
        public void getStringList()
        {
        }

        @Override
        public void getSignedData()
        {
        }

        @Override
        public void getPayload()
        {
        }

        @Override
        public final IBinder asBinder()
        {
            return null;
        }
    }

    public static abstract class Stub extends Binder
        implements IDdsCallback
    {

        /**
         * A null binder gives null. An in-process binder of this type returns the local object,
         * and any other binder is wrapped in a Proxy.
         */
        public static IDdsCallback asInterface(IBinder binder)
        {
            if(binder == null)
                return null;
            IInterface iinterface = binder.queryLocalInterface("com.oplus.onet.dds.IDdsCallback");
            if(iinterface != null && (iinterface instanceof IDdsCallback))
                return (IDdsCallback)iinterface;
            else
                return new Proxy(binder);
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
        {
            switch(code)
            {
            default:
                return super.onTransact(code, data, reply, flags);

            case INTERFACE_TRANSACTION:
                reply.writeString("com.oplus.onet.dds.IDdsCallback");
                return true;

            case 1:
                data.enforceInterface("com.oplus.onet.dds.IDdsCallback");
                DdsTopic topics[];
                // Parcel sends a null array as length -1, so a negative count becomes null. For
                // example, a count of 3 yields a DdsTopic array with three empty slots.
                int topicCount = data.readInt();
                if(topicCount >= 0)
                {
                    topics = new DdsTopic[topicCount];
                } else
                {
                    topics = null;
                }
                getTopics();
                reply.writeNoException();
                // writeTypedArray writes the length and then a 0 marker for each null slot, since
                // no element is set here. Flag 1 is PARCELABLE_WRITE_RETURN_VALUE.
                reply.writeTypedArray(topics, 1);
                return true;

            case 2:
                data.enforceInterface("com.oplus.onet.dds.IDdsCallback");
                // A leading string argument is read and discarded before the array length.
                data.readString();
                int stringCount = data.readInt();
                String strings[];
                if (stringCount >= 0)
                {
                    strings = new String[stringCount];
                } else
                {
                    strings = null;
                }
                getStringList();
                reply.writeNoException();
                reply.writeStringArray(strings);
                return true;

            case 3:
                data.enforceInterface("com.oplus.onet.dds.IDdsCallback");
                // Two strings come before the length, and both are read only to reach it.
                data.readString();
                data.readString();
                byte signedData[];
                int signedLength = data.readInt();
                if(signedLength >= 0)
                {
                    signedData = new byte[signedLength];
                } else
                {
                    signedData = null;
                }
                getSignedData();
                reply.writeNoException();
                // With a negative length, the reply carries a null array, which writeByteArray
                // encodes as -1; otherwise it carries signedLength zero bytes.
                reply.writeByteArray(signedData);
                return true;

            case 4:
                data.enforceInterface("com.oplus.onet.dds.IDdsCallback");
                byte payload[];
                int payloadLength = data.readInt();
                if (payloadLength >= 0)
                {
                    payload = new byte[payloadLength];
                } else
                {
                    payload = null;
                }
                getPayload();
                reply.writeNoException();
                reply.writeByteArray(payload);
                return true;

            // Code 5 leaves the switch for the getBlob path below, which uses the same
            // length-then-array layout as code 4.
            case 5:
                break;
            }
            data.enforceInterface("com.oplus.onet.dds.IDdsCallback");
            byte blob[];
            int blobLength = data.readInt();
            if (blobLength >= 0)
            {
                blob = new byte[blobLength];
            } else
            {
                blob = null;
            }
            getBlob();
            reply.writeNoException();
            reply.writeByteArray(blob);
            return true;
        }

        public Stub()
        {
            attachInterface(this, "com.oplus.onet.dds.IDdsCallback");
        }

        public static class Proxy
            implements IDdsCallback
        {

            /**
             * The binder passed to the constructor, which asBinder returns.
             */
            public IBinder remote;

            @Override
            public void getTopics()
            {
            }

            @Override
            public void getBlob()
            {
            }

            @Override
            public void getStringList()
            {
            }

            @Override
            public void getSignedData()
            {
            }

            @Override
            public void getPayload()
            {
            }

            @Override
            public final IBinder asBinder()
            {
                return remote;
            }

            public Proxy(IBinder iBinder)
            {
                remote = iBinder;
            }
        }

    }

}
