/*
 * Scan callback binder type with no calls. It consists of a Stub that registers itself, a Proxy
 * that only keeps a remote binder, and an asInterface that picks between them by asking the binder
 * for a local interface.
 */
package com.oplus.onet.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Scan callback binder handed to the ONet service; it declares no calls of its own.
 */
public interface IONetScanCallback extends IInterface {
    abstract class Stub extends Binder implements IONetScanCallback {
        public Stub() {
            attachInterface(this, "com.oplus.onet.callback.IONetScanCallback");
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        public static IONetScanCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.oplus.onet.callback.IONetScanCallback");
            // Only a Stub created in this process comes back as itself; anything else, including a
            // local interface of the wrong type, is wrapped in a new Proxy on each call.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IONetScanCallback)) ? new Proxy(binder) : (IONetScanCallback) queryLocalInterface;
        }

        public static class Proxy implements IONetScanCallback {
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
