/*
 * Follows the event path a client takes. The sub-service is looked up by name, and each uploaded
 * event becomes a row in the atom provider. Uploads are filtered by the switch and the blacklist,
 * and repeated events beyond a per-window limit go to ChattyEventTracker. A matching auto-dump
 * sends a request to the log-core binder and then reports itself as a second row. Every upload
 * goes through IckStart.uploadEvent, which returns only after the tracking thread has drained, so
 * counts can be read at once. Each config uses a higher version than the last, because equal or
 * lower ones are ignored.
 */
package com.oplus.interconnectcollectkit.ickapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.os.IBinder;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import tracker.ChattyEventTracker;

/** Jobs J4 bind, J5a event upload and J5b auto-dump, through the bound binder as a client calls it. */
@RunWith(RobolectricTestRunner.class)
public class EventTest {
    /**
     * Format slots, in order: the enable flag, the exceed date, and the module of the exception
     * info. Each of the four rules uses a different comparison, so each key can fail on its own.
     */
    private static final String DUMP = "<IckAutoDumpConfig><enableAutoDump>%s</enableAutoDump>"
            + "<DumpParam><ModuleID>wifi</ModuleID><FeatureID>connect</FeatureID>"
            + "<CompareRule><Key>rssi</Key><Rule>LESS</Rule><Value>-60</Value></CompareRule>"
            + "<CompareRule><Key>band</Key><Rule>EQUAL</Rule><Value>5G</Value></CompareRule>"
            + "<CompareRule><Key>ssid</Key><Rule>CONTAINS</Rule><Value>home</Value></CompareRule>"
            + "<CompareRule><Key>retries</Key><Rule>GREATER</Rule><Value>2</Value></CompareRule>"
            + "<Action>DUMP_LOG_MAIN,DUMP_LOG_KERNEL</Action><ExceedTime>%s</ExceedTime></DumpParam>"
            + "<LogCoreExceptionInfo>%s,0x1A</LogCoreExceptionInfo></IckAutoDumpConfig>";

    @Before
    public void setUp() {
        IckStart.startHosts();
    }

    /**
     * Meets all four rules: -70 is less than -60, band equals 5G, "my-home-ap" contains "home",
     * and 3 is greater than 2.
     */
    private static Map<String, String> matching() {
        return Map.of("rssi", "-70", "band", "5G", "ssid", "my-home-ap", "retries", "3");
    }

    /**
     * logCore is kept across tests, so its request list grows; tests compare against a count taken
     * first, never against zero.
     */
    private static int requests() {
        return IckStart.logCore.requests.size();
    }

    @Test
    public void bindGivesSubServicesByName() throws Exception {
        IBinder track = IckStart.subService("ick_service_event_track");
        assertEquals("com.oplus.interconnectcollectkit.ickcommon.IEventTrack", track.getInterfaceDescriptor());
        IBinder capture = IckStart.subService("ick_service_log_capture");
        assertEquals("com.oplus.interconnectcollectkit.ickcommon.IIckLogCapture", capture.getInterfaceDescriptor());
        // An unknown name comes back as an exception written to the reply, and readException
        // rethrows it as a RuntimeException.
        assertThrows(RuntimeException.class, () -> IckStart.subService("ick_service_unknown"));
    }

    @Test
    public void uploadedEventBecomesOneAtomRow() throws Exception {
        // The row takes the module as logTag and the event as eventID; its logMap JSON holds the
        // params plus the eventID again.
        IckStart.uploadEvent("wifi", "scan", Map.of("rssi", "-70"), "com.client");
        assertEquals(1, IckStart.atom.rows.size());
        ContentValues row = IckStart.atom.rows.get(0);
        assertEquals("wifi", row.getAsString("logTag"));
        assertEquals("scan", row.getAsString("eventID"));
        JSONObject logMap = new JSONObject(row.getAsString("logMap"));
        assertEquals("-70", logMap.getString("rssi"));
        assertEquals("scan", logMap.getString("eventID"));
    }

    @Test
    public void eventWithoutBundleOrMapIsUploaded() throws Exception {
        // A null process name is sent as no Bundle, and a null map as size -1; each still gives
        // one row, in call order.
        IckStart.uploadEvent("gps", "fix", Map.of("sats", "7"), null);
        IckStart.uploadEvent("gps", "lost", null, "com.client");
        assertEquals(2, IckStart.atom.rows.size());
        assertEquals("gps/fix", IckStart.atom.rows.get(0).getAsString("logTag") + "/" + IckStart.atom.rows.get(0).getAsString("eventID"));
        assertEquals("gps/lost", IckStart.atom.rows.get(1).getAsString("logTag") + "/" + IckStart.atom.rows.get(1).getAsString("eventID"));
    }

    @Test
    public void switchAndBlacklistDropEvents() throws Exception {
        // "wifi,scan" blocks one event, while "bt" with ALL_EVENTS_IDS blocks every bt event; only
        // wifi roam gets through.
        IckStart.rusUpdate(AppTest.config(2, "<IckStatisticBlacklist><StatisticDisableItem>wifi,scan</StatisticDisableItem>"
                + "<StatisticDisableItem>bt,ALL_EVENTS_IDS</StatisticDisableItem></IckStatisticBlacklist>"));
        IckStart.uploadEvent("wifi", "scan", Map.of(), "com.client");
        IckStart.uploadEvent("bt", "pair", Map.of(), "com.client");
        IckStart.uploadEvent("wifi", "roam", Map.of(), "com.client");
        assertEquals(1, IckStart.atom.rows.size());
        assertEquals("roam", IckStart.atom.rows.get(0).getAsString("eventID"));

        // Version 3 sets enableStatistic to false without a wrapper tag, which stops all uploads,
        // so the row count stays 1.
        IckStart.rusUpdate(AppTest.config(3, "<enableStatistic>false</enableStatistic>"));
        IckStart.uploadEvent("wifi", "roam", Map.of(), "com.client");
        assertEquals(1, IckStart.atom.rows.size());
    }

    @Test
    public void eleventhEventInTheWindowGoesToTheChattyTracker() throws Exception {
        // Eleven identical events in a row: the first ten become rows, and the eleventh is counted
        // once in the chatty tracker under a key ending in _nfc_tap.
        for (int i = 0; i < 11; i++) {
            IckStart.uploadEvent("nfc", "tap", Map.of(), "com.client");
        }
        assertEquals(10, IckStart.atom.rows.size());
        Map<String, Integer> counts = ChattyEventTracker.Holder.instance.counts;
        assertEquals(1, counts.size());
        assertTrue(counts.keySet().iterator().next().endsWith("_nfc_tap"));
        assertEquals(Integer.valueOf(1), counts.values().iterator().next());
    }

    @Test
    public void matchingEventDumpsLogsAndReportsIt() throws Exception {
        // Auto-dump on, expiry far ahead, and exception info for the same module, so a matching
        // event can send a request.
        IckStart.rusUpdate(AppTest.config(2, String.format(DUMP, "true", "2999-01-01", "wifi")));
        int before = requests();
        IckStart.uploadEvent("wifi", "connect", matching(), "com.client");
        assertEquals(before + 1, requests());
        String request = IckStart.logCore.requests.get(before);
        // The configured 0x1A appears in the request as 0x1a, together with the option value for
        // the two actions.
        assertTrue(request, request.contains("exceptionId=0x1a logOption=5 path="));
        // The report row is written from another thread, so the test polls up to 50 times at 100
        // ms each before checking.
        for (int wait = 0; wait < 50 && IckStart.atom.rows.size() < 2; wait++) {
            Thread.sleep(100);
        }
        assertEquals(2, IckStart.atom.rows.size());
        ContentValues report = IckStart.atom.rows.get(1);
        assertEquals("ICKService", report.getAsString("logTag"));
        assertEquals("auto_dump_log", report.getAsString("eventID"));
        JSONObject logMap = new JSONObject(report.getAsString("logMap"));
        assertEquals("wifi", logMap.getString("client_module_id"));
        assertEquals("connect", logMap.getString("client_event_id"));
        // The actions are reported as the comma-joined text from the config.
        assertEquals("DUMP_LOG_MAIN,DUMP_LOG_KERNEL", logMap.getString("dump_actions"));
        assertEquals("0", logMap.getString("send_exception_result"));
    }

    @Test
    public void failingRulesGiveNoDump() throws Exception {
        IckStart.rusUpdate(AppTest.config(2, String.format(DUMP, "true", "2999-01-01", "wifi")));
        int before = requests();
        // Each pass breaks exactly one rule while the other three still match, so a rule that went
        // unchecked would let a dump through.
        for (String[] change : new String[][] {{"band", "2.4G"}, {"ssid", "office"}, {"retries", "1"}, {"rssi", "-50"}}) {
            Map<String, String> params = new java.util.HashMap<>(matching());
            params.put(change[0], change[1]);
            IckStart.uploadEvent("wifi", "connect", params, "com.client");
        }
        assertEquals(before, requests());
    }

    @Test
    public void expiredDisabledOrUnknownModuleGiveNoDump() throws Exception {
        int before = requests();
        // Three configs in turn: an expired date, a disabled dump, and exception info for bt
        // instead of wifi. Each event still uploads as a row, but none sends a request.
        IckStart.rusUpdate(AppTest.config(2, String.format(DUMP, "true", "2020-01-01", "wifi")));
        IckStart.uploadEvent("wifi", "connect", matching(), "com.client");
        IckStart.rusUpdate(AppTest.config(3, String.format(DUMP, "false", "2999-01-01", "wifi")));
        IckStart.uploadEvent("wifi", "connect", matching(), "com.client");
        IckStart.rusUpdate(AppTest.config(4, String.format(DUMP, "true", "2999-01-01", "bt")));
        IckStart.uploadEvent("wifi", "connect", matching(), "com.client");
        assertEquals(before, requests());
        // Three rows, one per upload, and none from a dump report.
        assertEquals(3, IckStart.atom.rows.size());
    }
}
