/*
 * Boots the app inside Robolectric and reaches it the way outside callers do, for the other tests
 * and for a command runner. startHosts registers the update and atom content providers, routes the
 * log-core bind intent to one LogCoreService, and creates ICKLauncherService. It keeps all of
 * these in static fields that later calls share. rusUpdate goes through the provider and a
 * broadcast, subService and uploadEvent through binder transactions, and dump through the
 * service's dump method. The start test splits the ick.args words into dump, rus and event
 * commands, runs them in order, then prints the atom rows and log-core requests collected.
 */
package com.oplus.interconnectcollectkit.ickapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;


import hosts.AtomDelegateProvider;
import hosts.LogCoreService;
import hosts.RomUpdateProvider;
import tracker.TrackExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The start: boots the app in Robolectric from its manifest, registers the device's stand-ins,
 * binds ICKLauncherService and carries out the commands in the system property ick.args:
 * {@code dump ARG...}, {@code rus FILE}, {@code event MODULE EVENT [key=value ...]}.
 */
@RunWith(RobolectricTestRunner.class)
public class IckStart {
    /**
     * Static so tests and helpers see the objects from the latest startHosts; the providers and
     * the service are replaced on each call, while logCore is kept.
     */
    public static RomUpdateProvider romUpdate;
    public static AtomDelegateProvider atom;
    public static LogCoreService logCore;
    public static ICKLauncherService service;
    public static IBinder ickBinder;

    /** Registers the stand-ins as the device provides them, then creates and binds the service. */
    public static void startHosts() {
        Application app = RuntimeEnvironment.getApplication();
        romUpdate = Robolectric.setupContentProvider(RomUpdateProvider.class, "com.oplus.romupdate.provider.db");
        atom = Robolectric.setupContentProvider(AtomDelegateProvider.class, "com.oplus.atom.db_sys");
        if (logCore == null) {
            // One LogCore service for the process: LogCoreManager keeps the first binding.
            logCore = new LogCoreService();
        }
        // Binding to the log-core action in its package hands back logCore directly, with no
        // separate service process.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("oplus.intent.action.LOG_CORE").setPackage("com.oplus.olc"),
                new ComponentName("com.oplus.olc", "com.oplus.olc.LogCoreService"), logCore);
        shadowOf(app).grantPermissions("oplus.permission.OPLUS_COMPONENT_SAFE");
        Intent intent = new Intent(app, ICKLauncherService.class);
        // create() runs the service's onCreate, and onBind then gives the IIckService binder that
        // subService transacts on.
        service = Robolectric.buildService(ICKLauncherService.class, intent).create().get();
        ickBinder = service.onBind(intent);
    }

    /** As the ROM update service does: stores the config row, then announces the update. */
    public static void rusUpdate(String xml) {
        Application app = RuntimeEnvironment.getApplication();
        ContentValues values = new ContentValues();
        values.put("filtername", "app_ick_service_rus_config");
        // The row version is parsed from the XML itself, so the row and its content always agree.
        values.put("version", String.valueOf(ICKApplication.Companion.getIckCore().parseVersion(xml)));
        values.put("xml", xml);
        app.getContentResolver().insert(Uri.parse("content://com.oplus.romupdate.provider.db/update_list"), values);
        Intent intent = new Intent("oplus.intent.action.ROM_UPDATE_CONFIG_SUCCESS");
        // The app reloads only when the broadcast's list names this filter.
        intent.putStringArrayListExtra("ROM_UPDATE_CONFIG_LIST", new ArrayList<>(List.of("app_ick_service_rus_config")));
        app.sendBroadcast(intent);
        // Runs the receiver and any work it posts to the main thread before returning, so callers
        // can check the result at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The named sub-service of the bound IIckService (code 1002). */
    public static IBinder subService(String name) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // Token, then name, then code 1002 is the order the IIckService stub reads.
            // readException rethrows any error the service wrote to the reply.
            data.writeInterfaceToken("com.oplus.interconnectcollectkit.ickcommon.IIckService");
            data.writeString(name);
            ickBinder.transact(1002, data, reply, 0);
            reply.readException();
            return reply.readStrongBinder();
        } finally {
            // Both parcels are recycled even when readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Uploads one event through IEventTrack code 1002 from a background thread, as binder calls
     * arrive, while the main looper runs; then waits for the tracking thread. A null map goes as
     * size -1, a null process name as no Bundle.
     */
    public static void uploadEvent(String module, String event, Map<String, String> params, String processName) throws Exception {
        IBinder track = subService("ick_service_event_track");
        // A one-slot array lets the lambda pass a failure back to this thread.
        Throwable[] failure = new Throwable[1];
        Thread caller = new Thread(() -> {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.oplus.interconnectcollectkit.ickcommon.IEventTrack");
                data.writeString(module);
                data.writeString(event);
                // The map is written as a count, then alternating key and value strings; -1 marks
                // null and writes no entries.
                data.writeInt(params == null ? -1 : params.size());
                if (params != null) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        data.writeString(entry.getKey());
                        data.writeString(entry.getValue());
                    }
                }
                // Presence flag 1 followed by the bundle, or 0 with nothing after it.
                data.writeInt(processName == null ? 0 : 1);
                if (processName != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("app_process_name", processName);
                    bundle.writeToParcel(data, 0);
                }
                track.transact(1002, data, reply, 0);
                reply.readException();
            } catch (Throwable e) {
                failure[0] = e;
            } finally {
                reply.recycle();
                data.recycle();
            }
        });
        caller.start();
        // The binder call may wait on work posted to the main looper, so this thread keeps idling
        // the looper between short joins; a plain join could hang.
        while (caller.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            caller.join(10);
        }
        // Rethrows the caller's failure on the test thread, so the test fails there.
        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
        // An auto-dump reports from a thread of its own, which queues on the tracking thread.
        for (int round = 0; round < 2; round++) {
            // Two rounds: the first waits for the upload's tracking work, the second for the
            // report queued afterwards by the dump thread. Each waits up to 5 s, then 200 ms more
            // for work submitted meanwhile; a timeout is not checked.
            CountDownLatch drained = new CountDownLatch(1);
            TrackExecutor.execute(drained::countDown);
            drained.await(5, TimeUnit.SECONDS);
            Thread.sleep(200);
        }
    }

    /**
     * Returns the text ICKLauncherService.dump writes for the given arguments.
     */
    public static String dump(String... args) {
        java.io.StringWriter out = new java.io.StringWriter();
        PrintWriter writer = new PrintWriter(out);
        service.dump(FileDescriptor.out, writer, args);
        writer.flush();
        return out.toString();
    }

    @Test
    public void start() throws Exception {
        startHosts();
        // A missing or empty property gives one empty word, which the loop skips, so only the
        // final printouts run.
        List<String> words = Arrays.asList(System.getProperty("ick.args", "").trim().split("\\s+"));
        List<String> commands = List.of("dump", "rus", "event");
        int i = 0;
        while (i < words.size()) {
            String command = words.get(i++);
            if (command.isEmpty()) {
                continue;
            }
            int end = i;
            // Arguments run up to the next command word, so an argument spelled dump, rus or event
            // starts a new command instead.
            while (end < words.size() && !commands.contains(words.get(end))) {
                end++;
            }
            List<String> args = words.subList(i, end);
            i = end;
            switch (command) {
                case "dump":
                    System.out.print(dump(args.toArray(new String[0])));
                    break;
                case "rus":
                    // Only the first argument is used, as a file path; a missing path throws.
                    rusUpdate(new String(Files.readAllBytes(Paths.get(args.get(0)))));
                    System.out.println("rus " + args.get(0) + " sent, loaded rusVersion:" + ICKApplication.Companion.getIckCore().getListener().getVersion());
                    break;
                case "event":
                    Map<String, String> params = new LinkedHashMap<>();
                    // The first two words are the module and event. Each later word is key=value,
                    // split at the first '='; a word without '=' maps to an empty value, and
                    // LinkedHashMap keeps the typed order.
                    for (String pair : args.subList(2, args.size())) {
                        String[] keyValue = pair.split("=", 2);
                        params.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
                    }
                    uploadEvent(args.get(0), args.get(1), params, "ick.start");
                    System.out.println("event " + args.get(0) + " " + args.get(1) + " " + params + " uploaded");
                    break;
                default:
                    // Only the first word can land here, because any later word that is not a
                    // command is taken as an argument.
                    throw new IllegalArgumentException("unknown command " + command + ": use dump, rus or event");
            }
        }
        System.out.println("Atom rows:");
        for (ContentValues row : atom.rows) {
            System.out.println("  " + row);
        }
        System.out.println("LogCore requests:");
        for (String request : logCore.requests) {
            System.out.println("  " + request);
        }
    }
}
