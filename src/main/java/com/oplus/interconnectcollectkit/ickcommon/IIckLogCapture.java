/*
 * Serves log capture configuration to other processes over Binder. Code 1002 registers a
 * per-process IFileLogConfigCallback with the LogCaptureService that this Stub must be, stored
 * under the process name. Codes 1003 and 1004 look up that process's FileLogParam through
 * FileLogManager and reply with its level string or its switch list. Lookups never fail on unknown
 * input: a null process name or a missing entry yields an empty string or an empty list.
 */
package com.oplus.interconnectcollectkit.ickcommon;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.oplus.interconnectcollectkit.ickcommon.callback.IFileLogConfigCallback;
import com.oplus.interconnectcollectkit.log.LogCaptureService;

import java.util.ArrayList;

import app.dump.config.FileLogManager;
import app.dump.config.FileLogParam;
import app.dump.config.LogLevelUtil;
import dump.log.AutoDumpLogImpl;

public interface IIckLogCapture extends IInterface {
  abstract class Stub extends Binder implements IIckLogCapture {
    public Stub() {
      attachInterface(this, "com.oplus.interconnectcollectkit.ickcommon.IIckLogCapture");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
        data.enforceInterface("com.oplus.interconnectcollectkit.ickcommon.IIckLogCapture");
      }
      if (code == INTERFACE_TRANSACTION) {
        reply.writeString("com.oplus.interconnectcollectkit.ickcommon.IIckLogCapture");
        return true;
      }
      switch (code) {
        case 1002:
          String processName = data.readString();
          // asInterface returns null for a null binder, and the check below treats that as invalid
          // input.
          IFileLogConfigCallback callback = IFileLogConfigCallback.Stub.asInterface(data.readStrongBinder());
          LogCaptureService logCaptureService = (LogCaptureService) this;
          String msg = "registerFileLogCallback processName:" + processName + " callback" + callback;
          Log.i(AutoDumpLogImpl.concatMessage("[ICKApp]", "LogCaptureService"), msg);
          // A null or empty name, or a null callback, is only logged. The reply still reports
          // success, so the caller cannot tell that nothing was stored.
          if (callback != null && processName != null && processName.length() != 0) {
            logCaptureService.getCallbacks().put(processName, callback);
          } else {
            Log.w(AutoDumpLogImpl.concatMessage("[ICKApp]", "LogCaptureService"),
                "registerFileLogCallback processName or callback is null, ingore");
          }
          reply.writeNoException();
          return true;
        case 1003:
          String processName1 = data.readString();
          String logLevel;
          if (processName1 != null) {
            FileLogParam fileLogParam = FileLogManager.getInstance().findByProcess(processName1);
            logLevel = fileLogParam != null ? LogLevelUtil.levelValue(fileLogParam.getLevel()) : "";
          } else {
            logLevel = "";
          }
          // The exception header must be written before the result, because the client reads it
          // first and only then the string.
          reply.writeNoException();
          reply.writeString(logLevel);
          return true;
        case 1004:
          ArrayList<String> switchList;
          String processName2 = data.readString();
          if (processName2 != null) {
            FileLogParam fileLogParam2 = FileLogManager.getInstance().findByProcess(processName2);
            // The stored switch list itself is what gets written to the reply.
            switchList = fileLogParam2 != null ? fileLogParam2.getSwitchList() : new ArrayList<>();
          } else {
            switchList = new ArrayList<>();
          }
          reply.writeNoException();
          // An empty list is still written with a zero length, so the caller receives an empty
          // list rather than null.
          reply.writeStringList(switchList);
          return true;
        default:
          return super.onTransact(code, data, reply, flags);
      }
    }

    @Override
    public final IBinder asBinder() {
      return this;
    }

    public static class Proxy implements IIckLogCapture {
      @Override
      public final IBinder asBinder() {
        return null;
      }
    }
  }

  class Default implements IIckLogCapture {
    @Override
    public final IBinder asBinder() {
      return null;
    }
  }
}
