/*
 * Stand-in for the accessory framework SDK runtime's buffer pool (a device framework, not rebuilt
 * here). Nothing in this process sets the pool up, so it reports itself uninitialised.
 */
package buffer;

public final class BufferPool {
    public static boolean isInitialized() {
        return false;
    }

    public static BufferHandle getBuffer(int size, boolean direct) {
        return new BufferHandle(new byte[size]);
    }
}
