/*
 * Method-free binder type with a local Stub, a wrapping Proxy and an asInterface that chooses
 * between them. A binder made by a Stub in this process comes back as that Stub, and a binder from
 * any other process is wrapped in a Proxy.
 */
package com.heytap.accessory.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback binder handed to the accessory framework; it declares no calls of its own.
 */
public interface IDisScanCallback extends IInterface {
    abstract class Stub extends Binder implements IDisScanCallback {
        public Stub() {
            attachInterface(this, "com.heytap.accessory.api.IDisScanCallback");
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        public static IDisScanCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.heytap.accessory.api.IDisScanCallback");
            // A local interface of some other type also falls to the Proxy branch. Every call
            // builds a new Proxy, so two calls on the same binder return different objects.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IDisScanCallback)) ? new Proxy(binder) : (IDisScanCallback) queryLocalInterface;
        }

        public static class Proxy implements IDisScanCallback {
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
