/*
 * Drives the application start, the log-switch setting, config updates through the update provider
 * and broadcast, and the service dump. All of it runs in one Robolectric process, where the config
 * singletons keep their state between tests. setUp takes the Application and calls
 * IckStart.startHosts, so the providers and the bound service exist before each test. config()
 * wraps a body in a versioned config element, and provide() inserts a provider row without any
 * broadcast. Tests compare the loaded version, the singleton sections and the local config copy in
 * device-protected storage.
 */
package com.oplus.interconnectcollectkit.ickapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import app.config.LogcatLogger;
import app.dump.config.AutoDumpParam;
import app.dump.config.EventDumpConfig;
import app.dump.config.LogAutoDumpConfig;
import logging.OLogger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Jobs J1 start, J2 log switch, J3 RUS update and J7 dumpsys, and the parser rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Exact prefix of every dump output; the dump tests compare whole strings, so any change to
     * these header lines breaks all of them.
     */
    private static final String HEADER = "[ICK]\nVERSION_NAME:4.0.5\nBUILDTIME:230411\nCOMMITID:7ff1aec\n";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        IckStart.startHosts();
    }

    /**
     * Shared with EventTest and LogCaptureTest: config(3, "") gives
     * <config><version>3</version></config>, and any section tags in the body sit beside the
     * version.
     */
    static String config(int version, String body) {
        return "<config><version>" + version + "</version>" + body + "</config>";
    }

    /**
     * The local config copy that a start or update writes when it applies a newer config; later
     * starts compare its version against the provider's.
     */
    private File localCopy() {
        return new File(app.createDeviceProtectedStorageContext().getFilesDir(), "app_ick_service_rus_config");
    }

    /**
     * Inserts with version "0" whatever the XML holds, yet the version-7 row below still loads as
     * 7, so the version that decides comes from the XML. No broadcast is sent, so only a later
     * load reads the row.
     */
    private void provide(String xml) {
        ContentValues values = new ContentValues();
        values.put("filtername", "app_ick_service_rus_config");
        values.put("version", "0");
        values.put("xml", xml);
        app.getContentResolver().insert(Uri.parse("content://com.oplus.romupdate.provider.db/update_list"), values);
    }

    @Test
    public void startAppliesTheNewestConfig() throws Exception {
        assertTrue(app instanceof ICKApplication);
        // With no local copy and no provider row yet, the start loads version 1 and auto-dump is
        // on.
        assertEquals(1L, ICKApplication.Companion.getIckCore().getListener().getVersion());
        assertTrue(LogAutoDumpConfig.getInstance().getEnabled());
        assertFalse("the asset alone is not copied", localCopy().exists());

        // A local copy at version 5 wins over the start config when a new LogcatLogger loads.
        Files.write(localCopy().toPath(), config(5, "").getBytes());
        assertEquals(5L, new LogcatLogger(app).getListener().getVersion());

        // Provider version 7 is newer than local 5, so it is applied and also written over the
        // local copy, byte for byte.
        provide(config(7, "<IckStatisticBlacklist><StatisticDisableItem>m,e</StatisticDisableItem></IckStatisticBlacklist>"));
        assertEquals(7L, new LogcatLogger(app).getListener().getVersion());
        assertEquals(config(7, "<IckStatisticBlacklist><StatisticDisableItem>m,e</StatisticDisableItem></IckStatisticBlacklist>"),
                new String(Files.readAllBytes(localCopy().toPath())));

        // A tie keeps the local copy.
        provide(config(7, "<IckStatisticBlacklist></IckStatisticBlacklist>"));
        // Constructing a LogcatLogger is enough to trigger a load; the object is discarded and
        // only the singleton state is checked.
        new LogcatLogger(app);
        // Still one blacklist item from the version-7 local copy; applying the tied provider row
        // would have replaced the list with an empty one.
        assertEquals(1, EventDumpConfig.getInstance().getEventList().size());
    }

    @Test
    public void logSwitchTurnsTracingOnAndOff() {
        // Set before onCreate, so this checks that the start reads the value directly rather than
        // waiting for a change notification.
        Settings.System.putInt(app.getContentResolver(), "log_switch_type", 1);
        // Reset, because the flag is static and an earlier test may have left it on.
        OLogger.traceEnabled = false;
        app.onCreate();
        assertTrue("a start reads the setting", OLogger.traceEnabled);
        // Draining the main looper delivers any pending callback; tracing stays on because the
        // value did not change.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(OLogger.traceEnabled);
        // Writing 0 and draining the looper again delivers the change notification that turns
        // tracing off.
        Settings.System.putInt(app.getContentResolver(), "log_switch_type", 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(OLogger.traceEnabled);
    }

    @Test
    public void rusUpdateAppliesOnlyANewerConfigNamedInTheList() throws Exception {
        // Stores the row and broadcasts its filter name; version 3 is newer than the start config,
        // so it disables auto-dump and is written to the local copy.
        IckStart.rusUpdate(config(3, "<IckAutoDumpConfig><enableAutoDump>false</enableAutoDump></IckAutoDumpConfig>"));
        assertEquals(3L, ICKApplication.Companion.getIckCore().getListener().getVersion());
        assertFalse(LogAutoDumpConfig.getInstance().getEnabled());
        assertTrue(new String(Files.readAllBytes(localCopy().toPath())).contains("<version>3</version>"));

        // An equal version 3 and an older version 2 are both ignored, so auto-dump stays off.
        IckStart.rusUpdate(config(3, "<IckAutoDumpConfig><enableAutoDump>true</enableAutoDump></IckAutoDumpConfig>"));
        IckStart.rusUpdate(config(2, "<IckAutoDumpConfig><enableAutoDump>true</enableAutoDump></IckAutoDumpConfig>"));
        assertFalse(LogAutoDumpConfig.getInstance().getEnabled());

        // A newer version 9 row is present, but the broadcast names only another filter, so it is
        // not loaded and the version stays 3.
        provide(config(9, "<IckAutoDumpConfig><enableAutoDump>true</enableAutoDump></IckAutoDumpConfig>"));
        Intent other = new Intent("oplus.intent.action.ROM_UPDATE_CONFIG_SUCCESS");
        other.putStringArrayListExtra("ROM_UPDATE_CONFIG_LIST", new ArrayList<>(List.of("another_config")));
        app.sendBroadcast(other);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3L, ICKApplication.Companion.getIckCore().getListener().getVersion());
    }

    @Test
    public void dumpPrintsTheRequestedConfig() {
        // One version-4 config that fills the three sections the dump can print.
        IckStart.rusUpdate(config(4, "<IckAutoDumpConfig><enableAutoDump>true</enableAutoDump>"
                + "<LogCoreExceptionInfo>wifi,0x1A</LogCoreExceptionInfo></IckAutoDumpConfig>"
                + "<IckStatisticBlacklist><enableStatistic>true</enableStatistic>"
                + "<StatisticDisableItem>wifi,scan</StatisticDisableItem></IckStatisticBlacklist>"
                + "<ICKFileLogConfig><FileLogParam><IFLC_process>com.a</IFLC_process>"
                + "<IFLC_fileLogLevel>DEBUG</IFLC_fileLogLevel></FileLogParam></ICKFileLogConfig>"));
        // With no arguments only the header is printed.
        assertEquals(HEADER, IckStart.dump());
        assertEquals(HEADER + "loaded rusVersion:4\n", IckStart.dump("rusVersion"));
        // The exception id written as 0x1A prints as 1a, so it is read as hex and printed as
        // lower-case hex.
        assertEquals(HEADER + "LogAutoDumpConfig config:\n[LogAutoDumpConfig]:\nmEnableAutoDump:true\n"
                + "[LogCoreExceptionInfo]mModuleID:wifi mExceptionID:1a\n\n", IckStart.dump("config", "LogAutoDumpConfig"));
        assertEquals(HEADER + "StatisticConfig config:\n[StatisticConfig]:\nmEnableStatistic:true\nblacklist size:1\n"
                + "mMoudleID:wifi mEventID:scan\n", IckStart.dump("config", "StatisticConfig"));
        // Fields the config leaves out print as an empty switch list and a null exceed time.
        assertEquals(HEADER + "FileLogConfig config:\n[FileLogConfig]:\n[FileLogParam]mProcessName:com.a mFileLogLevel:DEBUG"
                + " mSwitchList:[] exceedTime:null\n\n", IckStart.dump("config", "FileLogConfig"));
        // An unknown config name prints nothing after the header and raises no error.
        assertEquals(HEADER, IckStart.dump("config", "Unknown"));
    }

    @Test
    public void parserFillsSectionsAndSkipsBadEntries() {
        // Version 5 with one DumpParam carrying two rules, plus three exception entries of which
        // only the last is well-formed.
        IckStart.rusUpdate(config(5, "<IckAutoDumpConfig><DumpParam><ModuleID>bt</ModuleID><FeatureID>pair</FeatureID>"
                + "<CompareRule><Key>code</Key><Rule>EQUAL</Rule><Value>7</Value></CompareRule>"
                + "<CompareRule><Key>name</Key><Rule>equal</Rule><Value>x</Value></CompareRule>"
                + "<Action>DUMP_LOG_MAIN</Action><ExceedTime>2030-01-31</ExceedTime></DumpParam>"
                + "<LogCoreExceptionInfo>bt</LogCoreExceptionInfo><LogCoreExceptionInfo>bt,zz</LogCoreExceptionInfo>"
                + "<LogCoreExceptionInfo>bt,0x2b</LogCoreExceptionInfo></IckAutoDumpConfig>"
                + "<IckStatisticBlacklist><StatisticDisableItem>a,b</StatisticDisableItem></IckStatisticBlacklist>"));
        LogAutoDumpConfig dump = LogAutoDumpConfig.getInstance();
        assertEquals(1, dump.getDumpConfigs().size());
        AutoDumpParam param = dump.getDumpConfigs().get(0);
        assertEquals("bt/pair/DUMP_LOG_MAIN", param.getModuleId() + "/" + param.getEventId() + "/" + param.getDumpAction());
        assertEquals(LocalDate.of(2030, 1, 31), param.getExceedTime());
        // Both rules are kept, but the lower-case "equal" does not match the enum name and becomes
        // UNKNOWN, so rule names are case-sensitive.
        assertEquals(2, param.getDumpRules().size());
        assertEquals(AutoDumpParam.DumpRule.CompareRule.EQUAL, param.getDumpRules().get(0).getCompareRule());
        assertEquals(AutoDumpParam.DumpRule.CompareRule.UNKNOWN, param.getDumpRules().get(1).getCompareRule());
        // "bt" with no id and "bt,zz" with a non-hex id are dropped; only "bt,0x2b" remains, and
        // it gives 43.
        assertEquals(1, dump.getExceptionInfos().size());
        assertEquals(0x2b, dump.getExceptionId("bt"));

        // Without their wrapper tags the sections are added to, not replaced.
        IckStart.rusUpdate(config(6, "<LogCoreExceptionInfo>wifi,1</LogCoreExceptionInfo>"
                + "<StatisticDisableItem>c,d</StatisticDisableItem><DumpParam><ExceedTime>soon</ExceedTime></DumpParam>"));
        // Version 6 has no wrapper tags, so its wifi entry joins the bt one, "c,d" joins "a,b",
        // and a second DumpParam is appended after the first.
        assertEquals(2, dump.getExceptionInfos().size());
        assertEquals(2, EventDumpConfig.getInstance().getEventList().size());
        // An unparseable exceed time such as "soon" falls back to 1970-01-01.
        assertEquals(LocalDate.of(1970, 1, 1), dump.getDumpConfigs().get(1).getExceedTime());
    }
}
