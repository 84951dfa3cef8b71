/*
 * Uploads one statistic event through EventTrackService when run, tagged "ICKService". Before
 * uploading, run passes each of the four fields to requireNonNullParam.
 */
package statistic;

import android.os.Bundle;

import com.oplus.interconnectcollectkit.statistic.EventTrackService;

import dump.log.AutoDumpLogImpl;

import java.util.Map;

public final class EventLogTask implements Runnable {
    public final EventTrackService service;
    public final String eventId;
    public final Map logMap;
    public final Bundle extraData;

  @Override
  public final void run() {
      AutoDumpLogImpl.requireNonNullParam(service, "this$0");
      AutoDumpLogImpl.requireNonNullParam(eventId, "$eventId");
      AutoDumpLogImpl.requireNonNullParam(logMap, "$logMap");
      AutoDumpLogImpl.requireNonNullParam(extraData, "$extraData");
      service.uploadStatistic("ICKService", eventId, logMap, extraData);
  }

  public EventLogTask(EventTrackService service, Map logMap, Bundle extraData) {
    this.service = service;
      // The event id is always "auto_dump_log"; callers supply only the service, the map and the
      // bundle.
      this.eventId ="auto_dump_log";
      this.logMap = logMap;
      this.extraData = extraData;

  }
}
