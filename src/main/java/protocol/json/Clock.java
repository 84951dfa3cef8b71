/*
 * Declares a nested Tick type carrying a single long timestamp.
 */
package protocol.json;

public final class Clock {

    public static final class Tick {
        public long timestamp;
    }

    public Clock(OpRequest opRequest) {
    }
}
