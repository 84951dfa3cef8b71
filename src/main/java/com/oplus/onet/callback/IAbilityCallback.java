/*
 * Binder interface for ability notifications. A remote caller sends transaction 1 or 2, and
 * Stub.onTransact checks the interface token, calls onAbilityAvailable or onAbilityResult on the
 * local subclass, then writes an empty success reply. Any other code goes to Binder's own
 * handling, and INTERFACE_TRANSACTION answers with the descriptor string. asInterface returns the
 * local object when the binder lives in this process and otherwise wraps the binder in a Proxy,
 * whose callback methods throw instead of transacting. Default is a do-nothing implementation with
 * no binder behind it.
 */
package com.oplus.onet.callback;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAbilityCallback extends IInterface {
    void onAbilityAvailable();

    void onAbilityResult();

    abstract class Stub extends Binder implements IAbilityCallback {
        /**
         * Interface token that attachInterface registers, enforceInterface checks incoming data
         * against, and INTERFACE_TRANSACTION returns.
         */
        private static final String DESCRIPTOR = "com.oplus.onet.callback.IAbilityCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != INTERFACE_TRANSACTION) {
                if (code == 1) {
                    // Rejects the parcel if the sender's token does not match DESCRIPTOR, so the
                    // callback runs only for data written for this interface.
                    data.enforceInterface(DESCRIPTOR);
                    onAbilityAvailable();
                    reply.writeNoException();
                    return true;
                }
                if (code != 2) {
                    return super.onTransact(code, data, reply, flags);
                }
                data.enforceInterface(DESCRIPTOR);
                // The leading int and the optional Bundle are read and dropped only to consume the
                // data in sender order. onAbilityResult receives neither.
                data.readInt();
                // A nonzero marker means a Bundle follows. Zero means none was written and nothing
                // more is read.
                if (data.readInt() != 0) {
                    Bundle.CREATOR.createFromParcel(data);
                }
                onAbilityResult();
                reply.writeNoException();
                return true;
            }
            reply.writeString(DESCRIPTOR);
            return true;
        }

        public static IAbilityCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A same-process binder hands back the Stub itself, so calls skip marshalling. A
            // missing or foreign local interface yields a Proxy around the raw binder.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IAbilityCallback)) ? new Proxy(iBinder) : (IAbilityCallback) queryLocalInterface;
        }

        public static class Proxy implements IAbilityCallback {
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
            public void onAbilityAvailable() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void onAbilityResult() {
                throw new UnsupportedOperationException();
            }
        }
    }

    class Default implements IAbilityCallback {
        @Override
        public void onAbilityAvailable() {
        }

        @Override
        public void onAbilityResult() {
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            // Null because Default is not backed by any Binder.
            return null;
        }
    }
}
