/*
 * Receives statistic uploads over Binder and passes them to EventTrackService. The Stub's
 * onTransact checks the interface token and unpacks a segmentation string, a page string, a string
 * map and an optional Bundle from the incoming Parcel, in that order. It then calls
 * uploadStatistic on itself. Map entries are read through ParcelMapReader.
 */
package com.oplus.interconnectcollectkit.ickcommon;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.oplus.interconnectcollectkit.statistic.EventTrackService;

import java.util.HashMap;
import java.util.stream.IntStream;

public interface IEventTrack extends IInterface {
  abstract class Stub extends Binder implements IEventTrack {
    public Stub() {
      attachInterface(this, "com.oplus.interconnectcollectkit.ickcommon.IEventTrack");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Only user call codes carry an interface token; INTERFACE_TRANSACTION lies outside this
      // range and is answered with the descriptor below.
      if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
        data.enforceInterface("com.oplus.interconnectcollectkit.ickcommon.IEventTrack");
      }
      if (code == INTERFACE_TRANSACTION) {
        reply.writeString("com.oplus.interconnectcollectkit.ickcommon.IEventTrack");
        return true;
      }
      switch (code) {
        case 1002:
          String segmentation = data.readString();
          String page = data.readString();
          int size = data.readInt();
          // A negative size marks a null map
          HashMap<String, String> data2 = size < 0 ? null : new HashMap<>();
          // With size -1 the range is empty, so nothing is read and the null map is never touched;
          // with size 2, four strings are consumed as two key/value pairs.
          IntStream.range(0, size).forEach(new ParcelMapReader(data, data2));
          Bundle params = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
          // The concrete Stub must be an EventTrackService, or this cast throws
          // ClassCastException.
          EventTrackService eventTrackService = (EventTrackService) this;
          eventTrackService.uploadStatistic(segmentation, page, data2, params);
          reply.writeNoException();
          return true;
        default:
          return super.onTransact(code, data, reply, flags);
      }
    }

    @Override
    public final IBinder asBinder() {
      return this;
    }

    public static class Proxy implements IEventTrack {
      @Override
      public final IBinder asBinder() {
        return null;
      }
    }
  }

  class Default implements IEventTrack {
    @Override
    public final IBinder asBinder() {
      return null;
    }
  }
}
