/*
 * Binder interface for a discovery service that hands out three further service interfaces and
 * opens sessions. Proxy sends each call under its own code, 1 to 4, and Stub.onTransact reads the
 * same codes and calls the matching method of a local subclass. The three getters send a request
 * holding only the token and get back a binder. Proxy turns that binder into the local object when
 * it lives in this process and into that interface's Proxy otherwise. openSession also passes two
 * callback binders the other side can call back on, and it returns a Bundle or null. Default
 * returns null from every method.
 */
package com.heytap.accessory.api;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IDiscoveryNativeService extends IInterface {
    abstract class Stub extends Binder implements IDiscoveryNativeService {
        public static class Proxy implements IDiscoveryNativeService {
            /**
             * Binder of the service process; the constructor sets it and asBinder returns it.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override // com.heytap.accessory.api.IDiscoveryNativeService
            public final ICentralService getCentralService() throws RemoteException {
                ICentralService iCentralService;
                // Request and reply parcels come from the pool and are recycled in the finally
                // block, even when transact or readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.heytap.accessory.api.IDiscoveryNativeService");
                    // Code 1 selects getCentralService on the receiving side; the request carries
                    // only the interface token.
                    remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    IBinder readStrongBinder = obtain2.readStrongBinder();
                    // The service may answer with a null binder, which is returned as null rather
                    // than wrapped.
                    if (readStrongBinder == null) {
                        iCentralService = null;
                    } else {
                        IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.heytap.accessory.api.ICentralService");
                        // A matching local object means the central service lives in this process
                        // and is used directly; otherwise a Proxy sends each call across.
                        if (queryLocalInterface == null || !(queryLocalInterface instanceof ICentralService)) {
                            iCentralService = new ICentralService.Stub.Proxy(readStrongBinder);
                        } else {
                            iCentralService = (ICentralService) queryLocalInterface;
                        }
                    }
                    return iCentralService;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.heytap.accessory.api.IDiscoveryNativeService
            public final IPeripheralService getPeripheralService() throws RemoteException {
                IPeripheralService iPeripheralService;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.heytap.accessory.api.IDiscoveryNativeService");
                    // Code 2 selects getPeripheralService; the reply is decoded in the same steps
                    // as getCentralService, but under the peripheral descriptor.
                    remote.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                    IBinder readStrongBinder = obtain2.readStrongBinder();
                    if (readStrongBinder == null) {
                        iPeripheralService = null;
                    } else {
                        IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.heytap.accessory.api.IPeripheralService");
                        if (queryLocalInterface == null || !(queryLocalInterface instanceof IPeripheralService)) {
                            iPeripheralService = new IPeripheralService.Stub.Proxy(readStrongBinder);
                        } else {
                            iPeripheralService = (IPeripheralService) queryLocalInterface;
                        }
                    }
                    return iPeripheralService;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.heytap.accessory.api.IDiscoveryNativeService
            public final IWifiP2pService getWifiP2pService() throws RemoteException {
                IWifiP2pService iWifiP2pService;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.heytap.accessory.api.IDiscoveryNativeService");
                    // Code 3 selects getWifiP2pService, and its reply is decoded the same way
                    // under its own descriptor.
                    remote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                    IBinder readStrongBinder = obtain2.readStrongBinder();
                    if (readStrongBinder == null) {
                        iWifiP2pService = null;
                    } else {
                        IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.heytap.accessory.api.IWifiP2pService");
                        if (queryLocalInterface == null || !(queryLocalInterface instanceof IWifiP2pService)) {
                            iWifiP2pService = new IWifiP2pService.Stub.Proxy(readStrongBinder);
                        } else {
                            iWifiP2pService = (IWifiP2pService) queryLocalInterface;
                        }
                    }
                    return iWifiP2pService;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return remote;
            }

            @Override // com.heytap.accessory.api.IDiscoveryNativeService
            public final Bundle openSession(int deathCount, String deathInfo, IDeathCallback callback, int channel, IServiceConnectionIndicationCallback serviceCallback) throws RemoteException {
                Bundle bundle;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.heytap.accessory.api.IDiscoveryNativeService");
                    // Arguments go in parameter order: int, string, callback binder, int, callback
                    // binder. Stub.onTransact reads them back in exactly this order, so adding or
                    // moving a parameter means changing both sides together.
                    obtain.writeInt(deathCount);
                    obtain.writeString(deathInfo);
                    // A null callback is sent as a null binder, and the receiving side's
                    // asInterface then turns it back into null.
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    obtain.writeInt(channel);
                    obtain.writeStrongBinder(serviceCallback != null ? serviceCallback.asBinder() : null);
                    // Code 4 selects openSession.
                    remote.transact(4, obtain, obtain2, 0);
                    obtain2.readException();
                    // A presence flag comes before the Bundle: 0 means the service returned null,
                    // and any other value means a Bundle follows.
                    if (obtain2.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(obtain2);
                    } else {
                        bundle = null;
                    }
                    return bundle;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public Stub() {
            // Registers this object under the descriptor, so asInterface on a binder from the same
            // process returns it without a Proxy.
            attachInterface(this, "com.heytap.accessory.api.IDiscoveryNativeService");
        }

        public static IDiscoveryNativeService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.heytap.accessory.api.IDiscoveryNativeService");
            // A null lookup, or an object of another type, means the binder is wrapped in a Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IDiscoveryNativeService)) {
                return new Proxy(binder);
            }
            return (IDiscoveryNativeService) queryLocalInterface;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1 to 4 are handled by the nested checks below. Each one checks the token,
            // calls the local method, and writes the no-exception marker followed by the result.
            if (code != INTERFACE_TRANSACTION) {
                // Stays null when a getter returns null, so a null binder is written into the
                // reply.
                IBinder iBinder = null;
                if (code != 1) {
                    if (code != 2) {
                        if (code != 3) {
                            if (code != 4) {
                                // Codes other than 1 to 4 go to Binder's own handling.
                                return super.onTransact(code, data, reply, flags);
                            }
                            data.enforceInterface("com.heytap.accessory.api.IDiscoveryNativeService");
                            // Arguments are read in the order the Proxy wrote them. Each callback
                            // binder is wrapped by its own Stub.asInterface, which gives null for
                            // a null binder.
                            Bundle openSession = openSession(data.readInt(), data.readString(), IDeathCallback.Stub.asInterface(data.readStrongBinder()), data.readInt(), IServiceConnectionIndicationCallback.Stub.asInterface(data.readStrongBinder()));
                            reply.writeNoException();
                            if (openSession != null) {
                                // Flag 1 before the Bundle tells the Proxy to unparcel it; flag 0
                                // on its own stands for null.
                                reply.writeInt(1);
                                // PARCELABLE_WRITE_RETURN_VALUE tells the Bundle's writeToParcel
                                // that it is being written as a return value.
                                openSession.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                            } else {
                                reply.writeInt(0);
                            }
                            return true;
                        }
                        data.enforceInterface("com.heytap.accessory.api.IDiscoveryNativeService");
                        // Code 3 sends back the Wi-Fi P2P service's binder, or null when the
                        // method returns null.
                        IWifiP2pService wifiP2pService = getWifiP2pService();
                        reply.writeNoException();
                        if (wifiP2pService != null) {
                            iBinder = wifiP2pService.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    }
                    data.enforceInterface("com.heytap.accessory.api.IDiscoveryNativeService");
                    // Code 2 sends back the peripheral service's binder in the same way.
                    IPeripheralService peripheralService = getPeripheralService();
                    reply.writeNoException();
                    if (peripheralService != null) {
                        iBinder = peripheralService.asBinder();
                    }
                    reply.writeStrongBinder(iBinder);
                    return true;
                }
                data.enforceInterface("com.heytap.accessory.api.IDiscoveryNativeService");
                // Code 1 sends back the central service's binder in the same way.
                ICentralService centralService = getCentralService();
                reply.writeNoException();
                if (centralService != null) {
                    iBinder = centralService.asBinder();
                }
                reply.writeStrongBinder(iBinder);
                return true;
            }
            // INTERFACE_TRANSACTION is answered with the descriptor string alone.
            reply.writeString("com.heytap.accessory.api.IDiscoveryNativeService");
            return true;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }
    }

    /**
     * Returns null from every call, including asBinder, so it has no binder of its own to send.
     */
    class Default implements IDiscoveryNativeService {
        @Override // com.heytap.accessory.api.IDiscoveryNativeService
        public final ICentralService getCentralService() {
            return null;
        }

        @Override // com.heytap.accessory.api.IDiscoveryNativeService
        public final IPeripheralService getPeripheralService() {
            return null;
        }

        @Override // com.heytap.accessory.api.IDiscoveryNativeService
        public final IWifiP2pService getWifiP2pService() {
            return null;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return null;
        }

        @Override // com.heytap.accessory.api.IDiscoveryNativeService
        public final Bundle openSession(int deathCount, String deathInfo, IDeathCallback callback, int channel, IServiceConnectionIndicationCallback serviceCallback) {
            return null;
        }
    }

    ICentralService getCentralService() throws RemoteException;

    IPeripheralService getPeripheralService() throws RemoteException;

    IWifiP2pService getWifiP2pService() throws RemoteException;

    /**
     * The parameter order is the order of the values in the request parcel for code 4.
     */
    Bundle openSession(int port, String sessionName, IDeathCallback deathCallback, int flags, IServiceConnectionIndicationCallback callback) throws RemoteException;
}
