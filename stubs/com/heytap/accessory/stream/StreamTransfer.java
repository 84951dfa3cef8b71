/*
 * Stand-in for the accessory framework SDK runtime's stream transfer (a device framework, not
 * rebuilt here): the listener types that a stream session holds.
 */
package com.heytap.accessory.stream;

public final class StreamTransfer {
    public interface EventListener {
    }

    public interface StreamCallback {
    }
}
