/*
 * Groups the state of one stream session: an event listener and a stream callback, a HandlerThread
 * with its Handler, and a two-level concurrent map of PendingChunk entries keyed first by a long
 * and then by an int.
 */
package accessory.stream;

import android.os.Handler;
import android.os.HandlerThread;

import com.heytap.accessory.stream.StreamTransfer;

import java.util.concurrent.ConcurrentHashMap;

public final class StreamSession {
    public StreamTransfer.EventListener listener;
    public HandlerThread handlerThread;
    public Handler handler;
    /**
     * Both levels are ConcurrentHashMaps, so separate threads may read and write each level
     * without an outer lock.
     */
    public ConcurrentHashMap<Long, ConcurrentHashMap<Integer, PendingChunk>> pendingChunks;
    public StreamTransfer.StreamCallback callback;

    /**
     * Stores each argument by reference as given; nothing is created here, so the caller owns the
     * thread and map it passes in.
     */
    public StreamSession(StreamTransfer.EventListener eventListener, HandlerThread handlerThread, Handler handler, StreamTransfer.StreamCallback callback, ConcurrentHashMap<Long, ConcurrentHashMap<Integer, PendingChunk>> concurrentHashMap) {
        this.listener = eventListener;
        this.handlerThread = handlerThread;
        this.handler = handler;
        this.pendingChunks = concurrentHashMap;
        this.callback = callback;
    }

    public static final class PendingChunk {
        public int sequence;
        public long transferId;
    }
}
