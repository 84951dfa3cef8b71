/*
 * Binder interface with one call that returns a string from the other process. Stub is the
 * receiving side: a subclass implements getDeathInfo, and onTransact answers code 1 with its
 * result. Proxy is the calling side: it writes the interface token, sends code 1, and reads back
 * an exception marker and then the string. asInterface returns the local object when the binder
 * lives in this process and a Proxy otherwise. Default returns null from both methods.
 */
package com.heytap.accessory.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeathCallback extends IInterface {
    abstract class Stub extends Binder implements IDeathCallback {
        public static class Proxy implements IDeathCallback {
            /**
             * Binder of the other process; every call goes through it, and asBinder hands it back
             * unchanged.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override // com.heytap.accessory.api.IDeathCallback
            public final String getDeathInfo() {
                // obtain carries the request and obtain2 the reply; both come from the parcel pool
                // and are returned in the finally block whether the call succeeds or throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The token must match the string the Stub passes to enforceInterface, or the
                    // receiving side rejects the call.
                    obtain.writeInterfaceToken("com.heytap.accessory.api.IDeathCallback");
                    // Code 1 is the only method code, and flag 0 makes the call synchronous, so
                    // the reply is filled before transact returns.
                    remote.transact(1, obtain, obtain2, 0);
                    // Rethrows an exception recorded by the receiving side before the string is
                    // read; the reply holds the marker first and the value second.
                    obtain2.readException();
                    return obtain2.readString();
                } catch (RemoteException e) {
                    // The remote side is gone, so there is nothing to report.
                    return null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return remote;
            }
        }

        public Stub() {
            // Registers this object under the descriptor, so asInterface on a binder from the same
            // process returns it directly instead of a Proxy.
            attachInterface(this, "com.heytap.accessory.api.IDeathCallback");
        }

        public static IDeathCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.heytap.accessory.api.IDeathCallback");
            // A null lookup, or an object of another type, means calls must be marshalled through
            // a Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IDeathCallback)) {
                return new Proxy(binder);
            }
            return (IDeathCallback) queryLocalInterface;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is answered with the descriptor, and unknown codes fall through
            // to Binder.
            if (code != INTERFACE_TRANSACTION) {
                if (code != 1) {
                    return super.onTransact(code, data, reply, flags);
                }
                // Fails the call if the token the caller wrote does not match this descriptor.
                data.enforceInterface("com.heytap.accessory.api.IDeathCallback");
                String deathInfo = getDeathInfo();
                // The no-exception marker is written before the string, which matches the read
                // order in Proxy.getDeathInfo.
                reply.writeNoException();
                reply.writeString(deathInfo);
                return true;
            }
            reply.writeString("com.heytap.accessory.api.IDeathCallback");
            return true;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }
    }

    class Default implements IDeathCallback {
        @Override // com.heytap.accessory.api.IDeathCallback
        public final String getDeathInfo() {
            return null;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return null;
        }
    }

    String getDeathInfo();
}
