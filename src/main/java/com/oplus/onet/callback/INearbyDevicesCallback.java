package com.oplus.onet.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.oplus.onet.device.ONetDevice;

import dump.log.AutoDumpLogImpl;
import logging.OLogger;

public interface INearbyDevicesCallback extends IInterface {
    abstract class Stub extends Binder implements INearbyDevicesCallback {
        private static final String DESCRIPTOR = "com.oplus.onet.callback.INearbyDevicesCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        public static INearbyDevicesCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            return (queryLocalInterface == null || !(queryLocalInterface instanceof INearbyDevicesCallback)) ? new Proxy(iBinder) : (INearbyDevicesCallback) queryLocalInterface;
        }

        /**
         * Only transaction 1 and the descriptor query are handled here, and everything else goes
         * to Binder. The try block lets checked exceptions from super.onTransact escape without a
         * throws clause.
         */
        @Override // android.os.Binder
        public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) {
            try {
                ONetDevice oNetDevice;
                if (i == INTERFACE_TRANSACTION) {
                    parcel2.writeString(DESCRIPTOR);
                    return true;
                }
                if (i != 1) {
                    return super.onTransact(i, parcel, parcel2, i2);
                }
                parcel.enforceInterface(DESCRIPTOR);
                // The request layout is an ignored int, a state int, then an optional ONetDevice
                // as marker plus object.
                parcel.readInt();
                int readInt2 = parcel.readInt();
                if (parcel.readInt() != 0) {
                    oNetDevice = ONetDevice.CREATOR.createFromParcel(parcel);
                } else {
                    oNetDevice = null;
                }
                // The message is always built, but it is logged only when OLogger.traceEnabled is
                // set.
                String str = "onStateChanged p1:" + readInt2 + " p2: " + oNetDevice;
                AutoDumpLogImpl.requireNonNullParam(str, "msg");
                if (OLogger.traceEnabled) {
                    Log.d(AutoDumpLogImpl.concatMessage("[ICKApp]", "NearbySceneInfoContainer"), str);
                }
                // A reply is written for every notification. The device is echoed back with a 1/0
                // marker.
                parcel2.writeNoException();
                if (oNetDevice != null) {
                    parcel2.writeInt(1);
                    oNetDevice.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    parcel2.writeInt(0);
                }
                return true;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked exceptions from super.onTransact without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static class Proxy implements INearbyDevicesCallback {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }

    class Default implements INearbyDevicesCallback {
        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return null;
        }
    }
}
