/*
 * Defines a one-method Binder interface under the token "com.oplus.onet.ISynergyCore". Its
 * abstract Stub answers transaction code 1 by checking the token and calling start(). It answers
 * the descriptor query with the token and hands every other code to Binder.
 */
package com.oplus.onet;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISynergyCore extends IInterface {
    void start();

    abstract class Stub extends Binder implements ISynergyCore {
        private static final String DESCRIPTOR = "com.oplus.onet.ISynergyCore";

        public static class Proxy implements ISynergyCore {
            @Override
            public final IBinder asBinder() {
                return null;
            }

            public void start() {

            }
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != INTERFACE_TRANSACTION) {
                // Only code 1 is handled. start() takes no request fields, so the token is the
                // whole request, and the reply is just the header.
                if (code != 1) {
                    return super.onTransact(code, data, reply, flags);
                }
                data.enforceInterface(DESCRIPTOR);
                start();
                reply.writeNoException();
                return true;
            }
            reply.writeString(DESCRIPTOR);
            return true;
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }
    }

    /**
     * start() does nothing and asBinder returns null.
     */
    class Default implements ISynergyCore {
        @Override
        public final IBinder asBinder() {
            return null;
        }

        public void start() {

        }
    }
}
