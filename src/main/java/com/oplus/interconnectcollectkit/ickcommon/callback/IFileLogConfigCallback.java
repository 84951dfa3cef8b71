/*
 * Defines the callback a logging client registers so that the log capture side can push a log
 * level and a tag list to it and ask for its current config. The Stub dispatches incoming codes to
 * the three methods. asInterface returns the local object in the same process, or wraps a remote
 * binder in a Proxy that marshals each call. Stub and Proxy must agree on the codes: 1002 sets the
 * level, 1003 sets the tags and 1004 reads the config.
 */
package com.oplus.interconnectcollectkit.ickcommon.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IFileLogConfigCallback extends IInterface {


  void setLogLevel(String str) throws RemoteException;

  String getLogConfig() throws RemoteException;

  void setLogTags(List<String> list) throws RemoteException;

  abstract class Stub extends Binder implements IFileLogConfigCallback {
    public Stub() {
      attachInterface(this, "com.oplus.interconnectcollectkit.ickcommon.callback.IFileLogConfigCallback");
    }

    @Override
    public final IBinder asBinder() {
      return this;
    }

    /**
     * A null binder yields null, which callers must check.
     */
    public static IFileLogConfigCallback asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface query = binder.queryLocalInterface("com.oplus.interconnectcollectkit.ickcommon.callback.IFileLogConfigCallback");
      // A null or foreign local interface means the binder lives in another process, so calls go
      // through a Proxy instead of a direct reference.
      if (query == null || !(query instanceof IFileLogConfigCallback)) {
        return new Proxy(binder);
      }
      return (IFileLogConfigCallback) query;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
        data.enforceInterface("com.oplus.interconnectcollectkit.ickcommon.callback.IFileLogConfigCallback");
      }
      if (code == INTERFACE_TRANSACTION) {
        reply.writeString("com.oplus.interconnectcollectkit.ickcommon.callback.IFileLogConfigCallback");
        return true;
      } else if (code == 1002) {
        setLogLevel(data.readString());
        reply.writeNoException();
        return true;
      } else if (code == 1003) {
        setLogTags(data.createStringArrayList());
        reply.writeNoException();
        return true;
      } else if (code != 1004) {
        return super.onTransact(code, data, reply, flags);
      } else {
        String config = getLogConfig();
        reply.writeNoException();
        reply.writeString(config);
        return true;
      }
    }

    public static class Proxy implements IFileLogConfigCallback {
      /**
       * Every proxied call is sent through this remote binder, and asBinder returns it.
       */
      public IBinder remote;

      public Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public final IBinder asBinder() {
        return this.remote;
      }


      @Override
      public final void setLogLevel(String level) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.oplus.interconnectcollectkit.ickcommon.callback.IFileLogConfigCallback");
          _data.writeString(level);
          // Flag 0 makes the call synchronous, so the reply holds the remote result or exception
          // when transact returns.
          this.remote.transact(1002, _data, _reply, 0);
          // Rethrows any exception the remote side wrote in place of writeNoException.
          _reply.readException();
        } finally {
          // Both parcels come from a shared pool and are returned to it here, even when the
          // transaction throws.
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public final String getLogConfig() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.oplus.interconnectcollectkit.ickcommon.callback.IFileLogConfigCallback");
          this.remote.transact(1004, _data, _reply, 0);
          _reply.readException();
          // The string follows the exception header, matching the order in which the Stub writes
          // them.
          return _reply.readString();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public final void setLogTags(List<String> list) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.oplus.interconnectcollectkit.ickcommon.callback.IFileLogConfigCallback");
          // A null list is written with a -1 length, and createStringArrayList on the Stub side
          // reads it back as null.
          _data.writeStringList(list);
          this.remote.transact(1003, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
  }

  /**
   * Does nothing on every call and is tied to no binder.
   */
  class Default implements IFileLogConfigCallback {
    @Override
    public final void setLogLevel(String str) {

    }

    @Override
    public final String getLogConfig() {
      return null;
    }

    @Override
    public final void setLogTags(List<String> list) {

    }

    @Override
    public final IBinder asBinder() {
      return null;
    }
  }
}
