/*
 * Stand-in for the accessory framework SDK runtime's service connection socket (a device
 * framework, not rebuilt here): it only knows whether it was closed.
 */
package com.heytap.accessory;

public abstract class BaseSocket {
    public final String name;
    public boolean closed;

    protected BaseSocket(String name) {
        this.name = name;
    }

    public abstract void onError(int errCode, String errMessage, int id);

    public abstract void onReceive(long timestamp, int payloadLen, byte[] payload);

    public abstract void onServiceConnectionLost(long timestamp, int reason);

    public void close() {
        closed = true;
    }
}
