/*
 * Runs one deferred action chosen by an integer type over an untyped payload. Type 0 hands an
 * AtomAgentBean to the shared AtomAgentDispatcher together with the bean's own context. Type 1
 * writes the bean's log fields as one row through the content resolver at
 * AtomDelegateUri.contentUri. Any other type passes the payload to BaseManager.a. Both fields are
 * fixed at construction, so the payload's runtime class must match the type, or run throws
 * ClassCastException.
 */
package config;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import app.info.ApkInfoUtil;

import atom.agent.AtomAgentBean;
import atom.agent.AtomTask;
import atom.delegate.AtomDelegateUri;

import com.heytap.accessory.discovery.BaseManager;
import com.heytap.accessory.discovery.h_2;

import logging.OLogger;

import service.start.AtomAgentDispatcher;

public final class DispatchTask implements Runnable {
    public final Object payload;
    public final int type;

    @Override
    public final void run() {
        switch (type) {
            case 0:
                AtomTask task = (AtomAgentBean) payload;
                AtomAgentDispatcher.Holder.INSTANCE.dispatch(task.context, task);
                break;
            case 1:
                AtomAgentBean bean = (AtomAgentBean) payload;
                Context context = bean.context;
                // A null context only produces a debug log line and nothing is inserted; the
                // payload itself is not null-checked before bean.context is read.
                if (context == null) {
                    if (OLogger.debugEnabled) {
                        Log.d("OplusTrack-AtomAgent",
                                "AtomAgent add Task error -- bean or context is null--" + bean + "," + context);
                    }
                } else {
                    ContentValues values = new ContentValues();
                    // appId is always written as 0 and is not taken from the bean.
                    values.put("appId", Integer.valueOf(0));
                    values.put("appPackage", ApkInfoUtil.getPackageName(context));
                    values.put("logTag", bean.logTag);
                    values.put("eventID", bean.eventId);
                    values.put("logMap", bean.logMap);
                    // An insert failure is printed and swallowed, so run still returns normally
                    // and the caller never sees the error.
                    try {
                        context.getContentResolver().insert(AtomDelegateUri.contentUri, values);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                BaseManager.a((h_2) payload);
        }
    }

    public DispatchTask(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }
}
