package com.oplus.olc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of the LogCore service. Transaction code 1 carries I(time, type, endTime, data)
 * and answers an int.
 */
public interface IOplusLogCore extends IInterface {
    int I(long time, int type, long endTime, String data) throws RemoteException;

    abstract class Stub extends Binder implements IOplusLogCore {
        private static final String DESCRIPTOR = "com.oplus.olc.IOplusLogCore";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IOplusLogCore asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IOplusLogCore)) ? new Proxy(binder) : (IOplusLogCore) queryLocalInterface;
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the caller's token is missing or names another
            // interface, before any argument is read.
            data.enforceInterface(DESCRIPTOR);
            // Java evaluates arguments left to right, so the reads run long, int, long, string,
            // which is exactly the Proxy's write order; reordering either side misreads every
            // field.
            int result = I(data.readLong(), data.readInt(), data.readLong(), data.readString());
            // Must come before the int, because Proxy.I calls readException before readInt.
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        public static class Proxy implements IOplusLogCore {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final int I(long time, int type, long endTime, String data) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeLong(time);
                    obtain.writeInt(type);
                    obtain.writeLong(endTime);
                    obtain.writeString(data);
                    remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    // Both pooled parcels are recycled even when transact or readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
