/*
 * Serves as the per-index action when a string map is unparcelled. Each call ignores its index and
 * consumes one key string, then one value string.
 */
package com.oplus.interconnectcollectkit.ickcommon;

import android.os.Parcel;

import java.util.Map;
import java.util.function.IntConsumer;

/** Reads one key/value string entry from the parcel into the map. */
public final class ParcelMapReader implements IntConsumer {

  public final Parcel parcel;

  public final Map map;

  @Override
  public final void accept(int it) {
    map.put(parcel.readString(), parcel.readString());
  }

  public ParcelMapReader(Parcel parcel, Map map) {
    this.parcel = parcel;
    this.map = map;
  }

}
