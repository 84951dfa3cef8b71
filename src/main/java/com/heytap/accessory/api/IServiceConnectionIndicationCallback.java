/*
 * Callback binder type with no calls of its own, plus the usual pair: Stub registers itself under
 * its descriptor and is its own binder, Proxy wraps a foreign binder, and asInterface maps any
 * IBinder to one of the two.
 */
package com.heytap.accessory.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback binder handed to the accessory framework; it declares no calls of its own.
 */
public interface IServiceConnectionIndicationCallback extends IInterface {
    abstract class Stub extends Binder implements IServiceConnectionIndicationCallback {
        public Stub() {
            attachInterface(this, "com.heytap.accessory.api.IServiceConnectionIndicationCallback");
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        /**
         * A null binder gives null; otherwise queryLocalInterface tells a Stub living in this
         * process, which is returned directly, apart from any other binder.
         */
        public static IServiceConnectionIndicationCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.heytap.accessory.api.IServiceConnectionIndicationCallback");
            // Each non-local call wraps the binder in a fresh Proxy, so results of separate calls
            // are never the same object, even for one binder.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IServiceConnectionIndicationCallback)) ? new Proxy(binder) : (IServiceConnectionIndicationCallback) queryLocalInterface;
        }

        public static class Proxy implements IServiceConnectionIndicationCallback {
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
