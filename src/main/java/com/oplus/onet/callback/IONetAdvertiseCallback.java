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

    /**
     * Transactions 1–4 are notifications carrying an optional Bundle that is read and dropped.
     * Transactions 5–8 are state queries that reply with an int.
     */
    abstract class Stub extends Binder implements IONetAdvertiseCallback {
        private static final String DESCRIPTOR = "com.oplus.onet.callback.IONetAdvertiseCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i != INTERFACE_TRANSACTION) {
                Bundle bundle = null;
                switch (i) {
                    // Every case consumes its optional parcelables even when it discards them. The
                    // marker-then-object layout must match the sender exactly, or later reads
                    // shift.
                    case 1:
                        parcel.enforceInterface(DESCRIPTOR);
                        if (parcel.readInt() != 0) {
                            Bundle.CREATOR.createFromParcel(parcel);
                        }
                        onAdvertiseStarted();
                        parcel2.writeNoException();
                        return true;
                    case 2:
                        parcel.enforceInterface(DESCRIPTOR);
                        if (parcel.readInt() != 0) {
                            Bundle.CREATOR.createFromParcel(parcel);
                        }
                        onAdvertiseStopped();
                        parcel2.writeNoException();
                        return true;
                    case 3:
                        parcel.enforceInterface(DESCRIPTOR);
                        if (parcel.readInt() != 0) {
                            Bundle.CREATOR.createFromParcel(parcel);
                        }
                        onAdvertiseFailed();
                        parcel2.writeNoException();
                        return true;
                    case 4:
                        parcel.enforceInterface(DESCRIPTOR);
                        if (parcel.readInt() != 0) {
                            Bundle.CREATOR.createFromParcel(parcel);
                        }
                        onAdvertiseUpdated();
                        parcel2.writeNoException();
                        return true;
                    // The device and the connect message are parsed only to advance the parcel.
                    // getAdvertiseState receives neither.
                    case 5:
                        parcel.enforceInterface(DESCRIPTOR);
                        if (parcel.readInt() != 0) {
                            ONetDevice.CREATOR.createFromParcel(parcel);
                        }
                        if (parcel.readInt() != 0) {
                            ONetConnectMessage.CREATOR.createFromParcel(parcel);
                        }
                        // The state is taken before writeNoException, so an exception thrown by
                        // the getter leaves no partial reply. The reply is the exception header,
                        // then the state int.
                        int advertiseState = getAdvertiseState();
                        parcel2.writeNoException();
                        parcel2.writeInt(advertiseState);
                        return true;
                    // This case has the same layout as case 5, with ONetAuthenticateMessage as the
                    // second parcelable.
                    case 6:
                        parcel.enforceInterface(DESCRIPTOR);
                        if (parcel.readInt() != 0) {
                            ONetDevice.CREATOR.createFromParcel(parcel);
                        }
                        if (parcel.readInt() != 0) {
                            ONetAuthenticateMessage.CREATOR.createFromParcel(parcel);
                        }
                        int authState = getAuthState();
                        parcel2.writeNoException();
                        parcel2.writeInt(authState);
                        return true;
                    case 7:
                        parcel.enforceInterface(DESCRIPTOR);
                        if (parcel.readInt() != 0) {
                            ONetDevice.CREATOR.createFromParcel(parcel);
                        }
                        if (parcel.readInt() != 0) {
                            // The incoming Bundle is kept so it can be echoed back. The reply is
                            // the state, a 1/0 marker, then the Bundle when the marker is 1.
                            bundle = Bundle.CREATOR.createFromParcel(parcel);
                        }
                        int connectState = getConnectState();
                        parcel2.writeNoException();
                        parcel2.writeInt(connectState);
                        if (bundle != null) {
                            parcel2.writeInt(1);
                            bundle.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case 8:
                        parcel.enforceInterface(DESCRIPTOR);
                        if (parcel.readInt() != 0) {
                            ONetDevice.CREATOR.createFromParcel(parcel);
                        }
                        // An extra int between the device and the Bundle is consumed and ignored.
                        // Removing this read would make the Bundle marker read the wrong value.
                        parcel.readInt();
                        if (parcel.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(parcel);
                        }
                        int queryState = getQueryState();
                        parcel2.writeNoException();
                        parcel2.writeInt(queryState);
                        if (bundle != null) {
                            parcel2.writeInt(1);
                            bundle.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    // Unknown codes fall through to Binder.onTransact, which covers the platform's
                    // standard transactions.
                    default:
                        return super.onTransact(i, parcel, parcel2, i2);
                }
            }
            parcel2.writeString(DESCRIPTOR);
            return true;
        }

        /**
         * A binder in this process returns its local object, and any other binder is wrapped in a
         * Proxy. Null in gives null out.
         */
        public static IONetAdvertiseCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IONetAdvertiseCallback)) ? new Proxy(iBinder) : (IONetAdvertiseCallback) queryLocalInterface;
        }

        public static class Proxy implements IONetAdvertiseCallback {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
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

    /**
     * This no-op implementation reports 0 for every state query and ignores all notifications.
     * asBinder is null, so it cannot be sent across processes.
     */
    class Default implements IONetAdvertiseCallback {
        @Override
        public int getAdvertiseState() {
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
            return null;
        }
    }
}
