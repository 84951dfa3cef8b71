/*
 * Method-free callback type with a local Stub, a binder-wrapping Proxy and an asInterface that
 * chooses between them. A binder made by a Stub in this process is returned as that Stub; any
 * other binder gets a Proxy.
 */
package com.heytap.accessory.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback binder handed to the accessory framework; it declares no calls of its own.
 */
public interface IQRCodeContentCallback extends IInterface {
    abstract class Stub extends Binder implements IQRCodeContentCallback {
        public Stub() {
            attachInterface(this, "com.heytap.accessory.api.IQRCodeContentCallback");
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        public static IQRCodeContentCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.heytap.accessory.api.IQRCodeContentCallback");
            // A local interface of a different type also lands in the Proxy branch. Every call
            // makes a new Proxy, so repeated calls on one binder return different objects.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IQRCodeContentCallback)) ? new Proxy(binder) : (IQRCodeContentCallback) queryLocalInterface;
        }

        public static class Proxy implements IQRCodeContentCallback {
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
