/*
 * Service binder type with no methods: the Stub is both the local object and its binder and
 * registers under its descriptor, while the Proxy only holds a binder that came from elsewhere.
 */
package com.heytap.accessory.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Service binder of the accessory framework; it declares no calls of its own.
 */
public interface IWifiP2pService extends IInterface {
    abstract class Stub extends Binder implements IWifiP2pService {
        public Stub() {
            attachInterface(this, "com.heytap.accessory.api.IWifiP2pService");
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IWifiP2pService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                // Stored without a null check, so a Proxy built from null returns null from
                // asBinder.
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }
        }
    }
}
