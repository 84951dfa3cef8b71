/*
 * Checks how file-log settings in the config reach client processes through the log-capture
 * binder. A Client stub records each level and tag list pushed to it. call() sends code 1002 to
 * register a callback for a process name, or 1003 and 1004 to read that process's level and switch
 * list back. Applying a config with rusUpdate then pushes settings to registered clients whose
 * entry has not expired.
 */
package com.oplus.interconnectcollectkit.ickapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.IBinder;
import android.os.Parcel;

import com.oplus.interconnectcollectkit.ickcommon.callback.IFileLogConfigCallback;
import com.oplus.interconnectcollectkit.log.LogCaptureService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job J6: file-log settings for client processes, through the ick_service_log_capture binder. */
@RunWith(RobolectricTestRunner.class)
public class LogCaptureTest {
    /** A client app's callback. */
    static final class Client extends IFileLogConfigCallback.Stub {
        /**
         * One entry per push, so a test sees both how often and with what each setting arrived.
         */
        final List<String> levels = new ArrayList<>();
        final List<List<String>> tags = new ArrayList<>();

        @Override
        public void setLogLevel(String level) {
            levels.add(level);
        }

        @Override
        public String getLogConfig() {
            // A fixed answer; no test here reads it.
            return "/data/client/dog3";
        }

        @Override
        public void setLogTags(List<String> list) {
            tags.add(list);
        }
    }

    private IBinder capture;

    @Before
    public void setUp() throws Exception {
        IckStart.startHosts();
        capture = IckStart.subService("ick_service_log_capture");
    }

    private Parcel call(int code, String processName, IBinder callback) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("com.oplus.interconnectcollectkit.ickcommon.IIckLogCapture");
        data.writeString(processName);
        // Only registration, code 1002, carries a callback binder after the process name.
        if (code == 1002) {
            data.writeStrongBinder(callback);
        }
        capture.transact(code, data, reply, 0);
        // The request parcel is recycled once sent; the reply is returned unrecycled so the caller
        // can read it.
        data.recycle();
        reply.readException();
        return reply;
    }

    @Test
    public void registeredClientGetsItsLevelAndSwitches() throws Exception {
        Client client = new Client();
        call(1002, "com.client", client);
        IckStart.rusUpdate(AppTest.config(2, "<ICKFileLogConfig><FileLogParam><IFLC_process>com.client</IFLC_process>"
                + "<IFLC_fileLogLevel>WARN</IFLC_fileLogLevel><IFLC_LogSwitch>net,ui</IFLC_LogSwitch></FileLogParam>"
                + "<FileLogParam><IFLC_process>com.old</IFLC_process><ExceedTime>2020-01-01</ExceedTime></FileLogParam>"
                + "</ICKFileLogConfig>"));
        // The level arrives once, as "5", and the tags as the comma split of "net,ui". The expired
        // com.old entry reaches no client.
        assertEquals(List.of("5"), client.levels);
        assertEquals(List.of(List.of("net", "ui")), client.tags);

        assertEquals("5", call(1003, "com.client", null).readString());
        assertEquals(List.of("net", "ui"), call(1004, "com.client", null).createStringArrayList());
        // An unregistered process reads back an empty level and an empty list rather than an
        // error.
        assertEquals("", call(1003, "com.unknown", null).readString());
        assertEquals(List.of(), call(1004, "com.unknown", null).createStringArrayList());
    }

    @Test
    public void expiredParamIsNotDispatched() throws Exception {
        Client client = new Client();
        call(1002, "com.expired", client);
        IckStart.rusUpdate(AppTest.config(2, "<ICKFileLogConfig><FileLogParam><IFLC_process>com.expired</IFLC_process>"
                + "<IFLC_LogSwitch>net</IFLC_LogSwitch><ExceedTime>2020-01-01</ExceedTime></FileLogParam></ICKFileLogConfig>"));
        // An expired entry pushes nothing, even to a registered process.
        assertEquals(List.of(), client.levels);
        assertEquals(List.of(), client.tags);
    }

    @Test
    public void emptyProcessNameStoresNothing() throws Exception {
        LogCaptureService service = LogCaptureService.LogCaptureServiceCompanion.getLogCaptureService();
        call(1002, "", new Client());
        // An empty name is never added to the callbacks map.
        assertFalse(service.getCallbacks().containsKey(""));
    }
}
