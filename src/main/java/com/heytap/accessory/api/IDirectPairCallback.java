/*
 * Method-free binder type: Stub is the local end and its own binder, and Proxy wraps a binder
 * received from elsewhere and returns it unchanged from asBinder.
 */
package com.heytap.accessory.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback binder handed to the accessory framework; it declares no calls of its own.
 */
public interface IDirectPairCallback extends IInterface {
    abstract class Stub extends Binder implements IDirectPairCallback {
        /**
         * Attaching under the descriptor is what lets queryLocalInterface in this process return
         * this Stub instead of a proxy.
         */
        public Stub() {
            attachInterface(this, "com.heytap.accessory.api.IDirectPairCallback");
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IDirectPairCallback {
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
