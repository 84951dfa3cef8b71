/*
 * Binder interface with three calls, each keyed by a long transaction id where it takes one. Code
 * 1 registers a death callback, code 2 exchanges a Bundle along with an int, and code 3 asks
 * whether the service is enabled. Proxy writes the interface token and arguments, sends the code
 * synchronously, and reads back an exception marker and the result. Stub.onTransact reads the same
 * layout and calls the local subclass. Bundles travel behind an int flag: 0 for null, 1 when a
 * Bundle follows.
 */
package com.heytap.accessory.api;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IGenFrameworkManager extends IInterface {
    abstract class Stub extends Binder implements IGenFrameworkManager {
        public static class Proxy implements IGenFrameworkManager {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public final Bundle exchangeBundle(long transaction_id, int i, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                // Stays null when the reply's presence flag is 0.
                Bundle bundle2 = null;
                try {
                    obtain.writeInterfaceToken("com.heytap.accessory.api.IGenFrameworkManager");
                    obtain.writeLong(transaction_id);
                    obtain.writeInt(i);
                    // Writes flag 1 and then the Bundle, or 0 on its own for null, so the
                    // receiving side knows whether to unparcel.
                    if (bundle != null) {
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Code 2 selects exchangeBundle.
                    remote.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        bundle2 = Bundle.CREATOR.createFromParcel(obtain2);
                    }
                    return bundle2;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final boolean isEnabled() {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.heytap.accessory.api.IGenFrameworkManager");
                    // Code 3 sends only the token; the reply holds the exception marker and then 1
                    // for true or 0 for false.
                    remote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                    // Any non-zero int reads as true.
                    return obtain2.readInt() != 0;
                } catch (RemoteException e) {
                    // The remote side is gone, so report it as not enabled.
                    return false;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final void registerDeathCallback(long transaction_id, ICMDeathCallback iCMDeathCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.heytap.accessory.api.IGenFrameworkManager");
                    obtain.writeLong(transaction_id);
                    // A null callback is sent as a null binder, and the receiving side then passes
                    // null on.
                    obtain.writeStrongBinder(iCMDeathCallback != null ? iCMDeathCallback.asBinder() : null);
                    // Code 1 selects registerDeathCallback; the reply carries only the exception
                    // marker.
                    remote.transact(1, obtain, obtain2, 0);
                    // Rethrows any exception recorded on the receiving side, so a failed
                    // registration reaches the caller.
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, "com.heytap.accessory.api.IGenFrameworkManager");
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Stays null when the caller sent a null binder, so registerDeathCallback receives
            // null.
            ICMDeathCallback iCMDeathCallback = null;
            IInterface queryLocalInterface;
            if (code != IBinder.INTERFACE_TRANSACTION) {
                switch (code) {
                    case 1:
                        data.enforceInterface("com.heytap.accessory.api.IGenFrameworkManager");
                        long readLong = data.readLong();
                        IBinder readStrongBinder = data.readStrongBinder();
                        if (readStrongBinder != null) {
                            queryLocalInterface = readStrongBinder.queryLocalInterface("com.heytap.accessory.api.ICMDeathCallback");
                            // A callback object from this process is used directly; any other
                            // binder gets a Proxy, so its calls go back across.
                            if (queryLocalInterface != null && (queryLocalInterface instanceof ICMDeathCallback)) {
                                iCMDeathCallback = (ICMDeathCallback) queryLocalInterface;
                            } else {
                                iCMDeathCallback = new ICMDeathCallback.Stub.Proxy(readStrongBinder);
                            }
                        }
                        registerDeathCallback(readLong, iCMDeathCallback);
                        reply.writeNoException();
                        return true;
                    case 2:
                        data.enforceInterface("com.heytap.accessory.api.IGenFrameworkManager");
                        // Reads the long, then the int, then the Bundle flag, in the order
                        // Proxy.exchangeBundle wrote them.
                        Bundle exchangeBundle = exchangeBundle(data.readLong(), data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        if (exchangeBundle != null) {
                            // Flag 1 precedes the Bundle, and 0 on its own stands for null,
                            // matching the Proxy's read.
                            reply.writeInt(1);
                            exchangeBundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 3:
                        data.enforceInterface("com.heytap.accessory.api.IGenFrameworkManager");
                        // An int and a string are read from the request and discarded; isEnabled
                        // itself takes no arguments.
                        data.readInt();
                        data.readString();
                        boolean isEnabled = isEnabled();
                        reply.writeNoException();
                        // Encodes true as 1 and false as 0, which is the form the Proxy decodes.
                        reply.writeInt(isEnabled ? 1 : 0);
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString("com.heytap.accessory.api.IGenFrameworkManager");
                return true;
            }
        }
    }

    class Default implements IGenFrameworkManager {
        @Override
        public final Bundle exchangeBundle(long j, int i, Bundle bundle) {
            return null;
        }

        @Override
        public final boolean isEnabled() {
            return false;
        }

        @Override
        public final IBinder asBinder() {
            return null;
        }

        /**
         * Does nothing, so a registration through Default has no effect.
         */
        @Override
        public final void registerDeathCallback(long j, ICMDeathCallback iCMDeathCallback) {
        }
    }

    Bundle exchangeBundle(long j, int i, Bundle bundle) throws RemoteException;

    boolean isEnabled();

    void registerDeathCallback(long j, ICMDeathCallback iCMDeathCallback) throws RemoteException;
}
