/*
 * Mutable data row; callers such as TrackRequest set its public fields and the inherited context
 * directly.
 */
package atom.agent;

/**
 * One statistics row for the Atom delegate provider; logMap is the params as JSON text.
 */
public class AtomAgentBean extends AtomTask {
    public String logTag;
    public String eventId;
    public String logMap;
}
