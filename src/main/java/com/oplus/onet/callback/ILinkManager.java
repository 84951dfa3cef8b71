/*
 * Declares a six-method link contract with a local Stub and a wrapping Proxy. The Stub registers
 * itself under its descriptor and defines no onTransact, so incoming codes go to Binder's default
 * handling. Its link methods are therefore reached only by code holding the object itself, which
 * asInterface returns for a binder from this process.
 */
package com.oplus.onet.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Link manager binder handed to the ONet service (code 1010).
 */
public interface ILinkManager extends IInterface {
    int getLinkState();

    byte[] getLinkData();

    void closeLink();

    void resumeLink();

    void openLink();

    void pauseLink();

    abstract class Stub extends Binder implements ILinkManager {
        private static final String DESCRIPTOR = "com.oplus.onet.callback.ILinkManager";

        public Stub() {
            // attachInterface makes queryLocalInterface return this object for the descriptor,
            // which is how asInterface recognises a binder from this process.
            attachInterface(this, DESCRIPTOR);
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            // A Stub is its own binder, so handing it to another process passes this object as the
            // binder.
            return this;
        }

        public static ILinkManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A local interface of another type, or any binder from another process, gets a new
            // Proxy on every call.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof ILinkManager)) ? new Proxy(iBinder) : (ILinkManager) queryLocalInterface;
        }

        public static class Proxy implements ILinkManager {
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
            public int getLinkState() {
                throw new UnsupportedOperationException();
            }

            @Override
            public byte[] getLinkData() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void closeLink() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void resumeLink() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void openLink() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void pauseLink() {
                throw new UnsupportedOperationException();
            }
        }
    }
}
