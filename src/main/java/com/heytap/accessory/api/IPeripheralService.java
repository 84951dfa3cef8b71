/*
 * Service binder type with no methods: the Stub is the local object and its own binder, registered
 * under its descriptor, and the Proxy only carries a binder obtained from elsewhere.
 */
package com.heytap.accessory.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Service binder of the accessory framework; it declares no calls of its own.
 */
public interface IPeripheralService extends IInterface {
    abstract class Stub extends Binder implements IPeripheralService {
        public Stub() {
            attachInterface(this, "com.heytap.accessory.api.IPeripheralService");
        }

        @Override
        public final IBinder asBinder() {
            // Because the Stub is its own binder, handing it to another process sends this object
            // across.
            return this;
        }

        public static class Proxy implements IPeripheralService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }
        }
    }
}
