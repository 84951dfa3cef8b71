/*
 * Binder callback for permission changes. Stub.asInterface turns an IBinder into either the local
 * Stub, when the binder lives in this process, or a Proxy that wraps the remote binder. Incoming
 * calls reach Stub.onTransact, which checks the descriptor and sends code 1 to onPermissionGranted
 * and code 2 to onPermissionRevoked. Each of these replies with only a no-exception marker.
 */
package com.oplus.onet.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPermissionCallback extends IInterface {
    void onPermissionGranted();

    void onPermissionRevoked();

    class Default implements IPermissionCallback {
        @Override
        public void onPermissionGranted()
        {
        }

        @Override
        public void onPermissionRevoked()
        {
        }

        public final android.os.IBinder asBinder()
        {
            return null;
        }
    }

    public static abstract class Stub extends Binder
        implements IPermissionCallback
    {

        /**
         * A null binder gives null. A binder whose local interface already has this type is
         * returned as it is, so in-process calls need no proxy; any other binder is wrapped in a
         * Proxy.
         */
        public static IPermissionCallback asInterface(IBinder iBinder)
        {
            com.oplus.onet.callback.IPermissionCallback local;

            if(iBinder == null)
            {
                local = null;
            } else
            {
                android.os.IInterface iinterface = iBinder.queryLocalInterface("com.oplus.onet.callback.IPermissionCallback");
                if(iinterface != null && (iinterface instanceof com.oplus.onet.callback.IPermissionCallback))
                    return (com.oplus.onet.callback.IPermissionCallback)iinterface;
                local = new Proxy(iBinder);
            }
            return local;
        }

        public final IBinder asBinder()
        {
            return this;
        }

        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
        {
            switch (code)
            {
            default:
                return super.onTransact(code, data, reply, flags);

            case INTERFACE_TRANSACTION:
                reply.writeString("com.oplus.onet.callback.IPermissionCallback");
                return true;

            // Code 1 carries no arguments beyond the interface token.
            case 1:
                data.enforceInterface("com.oplus.onet.callback.IPermissionCallback");
                onPermissionGranted();
                reply.writeNoException();
                return true;

            // Code 2 breaks out to the revoke path below, and it is the only code that reaches it,
            // because all others return inside the switch.
            case 2:
                break;
            }
            data.enforceInterface("com.oplus.onet.callback.IPermissionCallback");
            // A revoke sends one int after the token; it is read and dropped so the read position
            // matches the layout that was sent.
            data.readInt();
            onPermissionRevoked();
            reply.writeNoException();
            return true;
        }

        public Stub()
        {
            attachInterface(this, "com.oplus.onet.callback.IPermissionCallback");
        }

        public static class Proxy implements IPermissionCallback
        {
            /**
             * The binder passed to the constructor, which asBinder returns.
             */
            public IBinder remote;

            @Override
            public void onPermissionGranted()
            {
            }

            @Override
            public void onPermissionRevoked()
            {
            }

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
