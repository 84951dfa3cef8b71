/*
 * Binder callback interface that delivers a message from a device. Code 1 carries a DeviceInfo and
 * a Message, and each is preceded by an int presence flag. Proxy writes both, sends the call, and
 * waits for the reply. Stub.onTransact rebuilds the two objects with their CREATORs and passes
 * them to the local onMessageReceived, which may receive null for either one. Default ignores
 * every message and has no binder.
 */
package com.heytap.accessory.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.heytap.accessory.bean.DeviceInfo;
import com.heytap.accessory.bean.Message;

public interface ILanCacheIpServiceCallback extends IInterface {
    abstract class Stub extends Binder implements ILanCacheIpServiceCallback {
        public static class Proxy implements ILanCacheIpServiceCallback {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public final void onMessageReceived(DeviceInfo deviceInfo, Message message) {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.heytap.accessory.api.ILanCacheIpServiceCallback");
                    // Writes flag 1 and the object, or 0 on its own for null; the Stub reads this
                    // flag to decide whether to rebuild a DeviceInfo.
                    if (deviceInfo != null) {
                        obtain.writeInt(1);
                        deviceInfo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // The message follows the device info in the same flag-then-object form.
                    if (message != null) {
                        obtain.writeInt(1);
                        message.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Code 1 is the only method, and flag 0 makes the call wait until the
                    // receiving side has finished onMessageReceived.
                    remote.transact(1, obtain, obtain2, 0);
                    // Consumes the exception marker the Stub writes, and rethrows an exception
                    // recorded on the other side.
                    obtain2.readException();
                } catch (RemoteException e) {
                    // The remote side is gone, so the message cannot be delivered.
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }
        }

        public Stub() {
            // Registers under the descriptor, so queryLocalInterface on this binder returns this
            // object within the same process.
            attachInterface(this, "com.heytap.accessory.api.ILanCacheIpServiceCallback");
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Stays null when the device-info flag is 0.
            DeviceInfo deviceInfo = null;
            Message message;
            if (code != IBinder.INTERFACE_TRANSACTION) {
                switch (code) {
                    case 1:
                        data.enforceInterface("com.heytap.accessory.api.ILanCacheIpServiceCallback");
                        // The presence flags are read in write order, deviceInfo first and then
                        // message. Swapping them would misread the data.
                        if (data.readInt() != 0) {
                            deviceInfo = DeviceInfo.CREATOR.createFromParcel(data);
                        }
                        if (data.readInt() != 0) {
                            message = Message.CREATOR.createFromParcel(data);
                        } else {
                            message = null;
                        }
                        onMessageReceived(deviceInfo, message);
                        // Written only after the callback returns, so a waiting Proxy is released
                        // once delivery has finished.
                        reply.writeNoException();
                        return true;
                    default:
                        // Other codes go to Binder's default handling.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                // INTERFACE_TRANSACTION is answered with the descriptor string alone.
                reply.writeString("com.heytap.accessory.api.ILanCacheIpServiceCallback");
                return true;
            }
        }
    }

    class Default implements ILanCacheIpServiceCallback {
        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public final void onMessageReceived(DeviceInfo deviceInfo, Message message) {
        }
    }

    void onMessageReceived(DeviceInfo deviceInfo, Message message);
}
