/*
 * Single shared dispatcher reached through Holder.INSTANCE; dispatch writes the context onto the
 * task and then runs a DispatchTask inline.
 */
package service.start;

import android.content.Context;

import atom.agent.AtomTask;
import config.DispatchTask;

/**
 * Delivers Atom agent tasks to the Atom delegate provider.
 */
public final class AtomAgentDispatcher {
    public static final class Holder {
        public static final AtomAgentDispatcher INSTANCE = new AtomAgentDispatcher();
    }

    /**
     * Runs on the caller's thread; the insert is DispatchTask's type 1, which drops a task without
     * a context.
     */
    public void dispatch(Context context, AtomTask task) {
        // Overwrites any context set earlier, so DispatchTask sees this one.
        task.context = context;
        new DispatchTask(task, 1).run();
    }
}
