/*
 * Base for dispatchable work; AtomAgentDispatcher.dispatch overwrites its one mutable field,
 * context, before the task runs.
 */
package atom.agent;

import android.content.Context;

/**
 * Work for the Atom agent, bound to the context it is sent from.
 */
public class AtomTask {
    public Context context;
}
