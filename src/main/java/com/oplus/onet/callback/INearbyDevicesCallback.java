/*
 * Binder receiver for a nearby-device state notification, which it only logs. Transaction 1 checks
 * the token, skips one int, reads a state int and an optional ONetDevice, and logs both when
 * OLogger.traceEnabled is set. The interface declares no methods, so nothing is dispatched to
 * subclasses and onTransact does all the work itself. Every Throwable from the body is rethrown
 * unchanged through sneakyThrow, because this onTransact declares no throws clause. asInterface
 * returns a same-process instance or wraps the binder in a Proxy that only exposes it.
 */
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

        @Override // android.os.Binder
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // The try is needed because this override declares no RemoteException, yet
            // super.onTransact and the parcel reads can throw checked exceptions.
            try {
                ONetDevice oNetDevice;
                if (code == INTERFACE_TRANSACTION) {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                if (code != 1) {
                    return super.onTransact(code, data, reply, flags);
                }
                data.enforceInterface(DESCRIPTOR);
                // The first int is read and dropped to keep the parcel position in step with the
                // sender's field order.
                data.readInt();
                int state = data.readInt();
                if (data.readInt() != 0) {
                    oNetDevice = ONetDevice.CREATOR.createFromParcel(data);
                } else {
                    oNetDevice = null;
                }
                // Built before the trace check, so the concatenation runs even when logging is
                // off. For example, state 3 with no device gives "onStateChanged p1:3 p2: null".
                String message = "onStateChanged p1:" + state + " p2: " + oNetDevice;
                AutoDumpLogImpl.requireNonNullParam(message, "msg");
                if (OLogger.traceEnabled) {
                    // The tag is built from the fixed strings "[ICKApp]" and
                    // "NearbySceneInfoContainer".
                    Log.d(AutoDumpLogImpl.concatMessage("[ICKApp]", "NearbySceneInfoContainer"), message);
                }
                // A reply is written for every notification. The device is echoed back with a 1/0
                // marker.
                reply.writeNoException();
                if (oNetDevice != null) {
                    reply.writeInt(1);
                    oNetDevice.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked exceptions from super.onTransact without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // T is inferred as an unchecked type at the call site, so the cast does nothing at
            // runtime and the original Throwable is thrown as is. The RuntimeException return type
            // only lets callers write throw sneakyThrow(...).
            throw (T) thrown;
        }

        public static class Proxy implements INearbyDevicesCallback {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                // Returns the wrapped remote binder. This Proxy adds no methods of its own because
                // the interface declares none.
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
