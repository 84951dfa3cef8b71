/*
 * Binder receiver for advertising events and state queries. Codes 1 to 4 each read an optional
 * Bundle, discard it, call the matching no-argument onAdvertise callback and reply with only a
 * success header. Codes 5 to 8 read an optional ONetDevice and further arguments, call a get*State
 * method on the subclass and reply with its int. Codes 7 and 8 also echo their parsed Bundle after
 * the state behind a 1/0 marker. Each optional argument is preceded by a presence int, so the read
 * order must match the sender exactly. asInterface prefers a same-process instance over a Proxy,
 * whose methods all throw; Default returns 0 for each state and ignores events.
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

public interface IONetAdvertiseCallback extends IInterface {
    int getAdvertiseState();

    int getAuthState();

    int getConnectState();

    int getQueryState();

    void onAdvertiseFailed();

    void onAdvertiseStarted();

    void onAdvertiseStopped();

    void onAdvertiseUpdated();

    abstract class Stub extends Binder implements IONetAdvertiseCallback {
        /**
         * Interface token checked by enforceInterface in every case and returned for
         * INTERFACE_TRANSACTION.
         */
        private static final String DESCRIPTOR = "com.oplus.onet.callback.IONetAdvertiseCallback";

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
                // Kept only by codes 7 and 8, which echo it in the reply. The Bundles read by
                // codes 1 to 4 are parsed and dropped.
                Bundle bundle = null;
                switch (code) {
                    case 1:
                        data.enforceInterface(DESCRIPTOR);
                        // A nonzero marker means a Bundle follows. Parsing it is required to
                        // consume the data even though onAdvertiseStarted receives nothing.
                        if (data.readInt() != 0) {
                            Bundle.CREATOR.createFromParcel(data);
                        }
                        onAdvertiseStarted();
                        reply.writeNoException();
                        return true;
                    case 2:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            Bundle.CREATOR.createFromParcel(data);
                        }
                        onAdvertiseStopped();
                        reply.writeNoException();
                        return true;
                    case 3:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            Bundle.CREATOR.createFromParcel(data);
                        }
                        onAdvertiseFailed();
                        reply.writeNoException();
                        return true;
                    case 4:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            Bundle.CREATOR.createFromParcel(data);
                        }
                        onAdvertiseUpdated();
                        reply.writeNoException();
                        return true;
                    // The device and the connect message are parsed only to advance the data.
                    // getAdvertiseState receives neither.
                    case 5:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            ONetDevice.CREATOR.createFromParcel(data);
                        }
                        if (data.readInt() != 0) {
                            ONetConnectMessage.CREATOR.createFromParcel(data);
                        }
                        int advertiseState = getAdvertiseState();
                        reply.writeNoException();
                        reply.writeInt(advertiseState);
                        return true;
                    case 6:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            ONetDevice.CREATOR.createFromParcel(data);
                        }
                        if (data.readInt() != 0) {
                            ONetAuthenticateMessage.CREATOR.createFromParcel(data);
                        }
                        // The device and authenticate message read above are dropped, so
                        // getAuthState alone decides the int sent back.
                        int authState = getAuthState();
                        reply.writeNoException();
                        reply.writeInt(authState);
                        return true;
                    case 7:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            ONetDevice.CREATOR.createFromParcel(data);
                        }
                        if (data.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        }
                        // Reply layout for code 7 is the exception header, the state int, then 1
                        // followed by the Bundle or 0 alone. The caller must read in that order.
                        int connectState = getConnectState();
                        reply.writeNoException();
                        reply.writeInt(connectState);
                        if (bundle != null) {
                            reply.writeInt(1);
                            bundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 8:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            ONetDevice.CREATOR.createFromParcel(data);
                        }
                        // An int sits between the device and the Bundle. It is read and dropped so
                        // the following marker is read at the right position.
                        data.readInt();
                        if (data.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        }
                        // For example, if getQueryState returns 2 and the sender wrote no Bundle,
                        // the reply is the header, 2, then 0.
                        int queryState = getQueryState();
                        reply.writeNoException();
                        reply.writeInt(queryState);
                        if (bundle != null) {
                            reply.writeInt(1);
                            bundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    default:
                        // Codes outside 1 to 8 go to Binder's own handling.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // INTERFACE_TRANSACTION answers with the descriptor, letting a caller confirm which
            // interface it reached.
            reply.writeString(DESCRIPTOR);
            return true;
        }

        public static IONetAdvertiseCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A same-process binder returns the Stub directly so calls skip marshalling. Otherwise
            // the binder is wrapped in a Proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IONetAdvertiseCallback)) ? new Proxy(iBinder) : (IONetAdvertiseCallback) queryLocalInterface;
        }

        public static class Proxy implements IONetAdvertiseCallback {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                // Exposes the wrapped remote binder. None of this Proxy's callback methods use it.
                return this.remote;
            }

            // This proxy does not send calls to the remote side.
            @Override
            public int getAdvertiseState() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getAuthState() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getConnectState() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getQueryState() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void onAdvertiseFailed() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void onAdvertiseStarted() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void onAdvertiseStopped() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void onAdvertiseUpdated() {
                throw new UnsupportedOperationException();
            }
        }
    }

    class Default implements IONetAdvertiseCallback {
        @Override
        public int getAdvertiseState() {
            // Default answers 0 for each of the four state queries.
            return 0;
        }

        @Override
        public int getAuthState() {
            return 0;
        }

        @Override
        public int getConnectState() {
            return 0;
        }

        @Override
        public int getQueryState() {
            return 0;
        }

        @Override
        public void onAdvertiseFailed() {
        }

        @Override
        public void onAdvertiseStarted() {
        }

        @Override
        public void onAdvertiseStopped() {
        }

        @Override
        public void onAdvertiseUpdated() {
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            // Null because Default is not backed by any Binder.
            return null;
        }
    }
}
