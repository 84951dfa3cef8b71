/*
 * Binder receiver for device change notifications. Transaction 1 reads an optional ONetDevice and
 * calls onDeviceUpdated, and transaction 2 does the same and calls onDeviceRemoved. Neither
 * callback receives the device. After the call, the Stub writes a success header and echoes the
 * parsed device back behind a 1/0 presence marker. Stub offers no asInterface, and its Proxy holds
 * no binder and throws from both callbacks. Default ignores both events.
 */
package com.oplus.onet.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.oplus.onet.device.ONetDevice;

public interface IDeviceManager extends IInterface {
    void onDeviceRemoved();

    void onDeviceUpdated();

    abstract class Stub extends Binder implements IDeviceManager {
        private static final String DESCRIPTOR = "com.oplus.onet.callback.IDeviceManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != INTERFACE_TRANSACTION) {
                // Shared by both branches. It stays null when the sender's presence marker is
                // zero, and the reply then carries 0 instead of a device.
                ONetDevice oNetDevice = null;
                if (code == 1) {
                    data.enforceInterface(DESCRIPTOR);
                    if (data.readInt() != 0) {
                        oNetDevice = ONetDevice.CREATOR.createFromParcel(data);
                    }
                    onDeviceUpdated();
                    reply.writeNoException();
                    // Reply layout is the exception header, then either 1 followed by the device
                    // or 0 alone. A caller must read in that order.
                    if (oNetDevice != null) {
                        reply.writeInt(1);
                        oNetDevice.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Codes other than 1 and 2 go to Binder's own handling.
                if (code != 2) {
                    return super.onTransact(code, data, reply, flags);
                }
                data.enforceInterface(DESCRIPTOR);
                if (data.readInt() != 0) {
                    oNetDevice = ONetDevice.CREATOR.createFromParcel(data);
                }
                onDeviceRemoved();
                reply.writeNoException();
                // Same echo as code 1. For example, a sent device comes back as header, 1, device;
                // a missing one comes back as header, 0.
                if (oNetDevice != null) {
                    reply.writeInt(1);
                    oNetDevice.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            reply.writeString(DESCRIPTOR);
            return true;
        }

        public static class Proxy implements IDeviceManager {
            @Override // android.os.IInterface
            public final IBinder asBinder() {
                // Null because this Proxy holds no remote binder.
                return null;
            }

            // This proxy does not send calls to the remote side.
            @Override
            public void onDeviceRemoved() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void onDeviceUpdated() {
                throw new UnsupportedOperationException();
            }
        }
    }

    class Default implements IDeviceManager {
        @Override
        public void onDeviceRemoved() {
        }

        @Override
        public void onDeviceUpdated() {
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return null;
        }
    }
}
