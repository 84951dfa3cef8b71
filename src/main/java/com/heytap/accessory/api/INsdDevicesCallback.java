/*
 * Binder type that declares no methods: Stub attaches itself under its descriptor and is its own
 * binder, Proxy holds a remote IBinder, and all incoming transactions go to Binder's default
 * onTransact.
 */
package com.heytap.accessory.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback binder handed to the accessory framework; it declares no calls of its own.
 */
public interface INsdDevicesCallback extends IInterface {
    abstract class Stub extends Binder implements INsdDevicesCallback {
        public Stub() {
            // Without this registration, queryLocalInterface would return null for this Stub, and
            // callers in the same process could not get the Stub back directly.
            attachInterface(this, "com.heytap.accessory.api.INsdDevicesCallback");
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        public static class Proxy implements INsdDevicesCallback {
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
