/*
 * Acts as the entry point to the kit's services. A client sends code 1002 with a service name and
 * receives the matching Binder, either the EventTrackService instance or the LogCaptureService
 * instance obtained from their companions. Every other user code goes to the default Binder
 * handling.
 */
package com.oplus.interconnectcollectkit.ickcommon;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.oplus.interconnectcollectkit.log.LogCaptureService;
import com.oplus.interconnectcollectkit.statistic.EventTrackService;

import dump.log.AutoDumpLogImpl;

public interface IIckService extends IInterface {
  abstract class Stub extends Binder implements IIckService {
    public Stub() {
      attachInterface(this, "com.oplus.interconnectcollectkit.ickcommon.IIckService");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      IBinder instance;
      if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
        data.enforceInterface("com.oplus.interconnectcollectkit.ickcommon.IIckService");
      }
      if (code == INTERFACE_TRANSACTION) {
        reply.writeString("com.oplus.interconnectcollectkit.ickcommon.IIckService");
        return true;
      } else if (code == 1002) {
        String name = data.readString();
        // The name is compared against the two fixed keys; any other name ends in the exception
        // below.
        if (AutoDumpLogImpl.identityOrEquals(name, "ick_service_event_track")) {
          instance = EventTrackService.EventTrackServiceCompanion.getInstance();
        } else if (AutoDumpLogImpl.identityOrEquals(name, "ick_service_log_capture")) {
          instance = LogCaptureService.LogCaptureServiceCompanion.getLogCaptureService();
        } else {
          // The throw happens before writeNoException, so nothing has been written to the reply at
          // this point.
          throw new RuntimeException(AutoDumpLogImpl.concatMessage("ICK not support service:", name));
        }
        reply.writeNoException();
        // The client receives the service object as a Binder reference and makes its further calls
        // directly on it.
        reply.writeStrongBinder(instance);
        return true;
      } else {
        return super.onTransact(code, data, reply, flags);
      }
    }

    @Override
    public final IBinder asBinder() {
      return this;
    }

    public static class Proxy implements IIckService {
      @Override
      public final IBinder asBinder() {
        return null;
      }
    }
  }

  class Default implements IIckService {
    @Override
    public final IBinder asBinder() {
      return null;
    }
  }
}
