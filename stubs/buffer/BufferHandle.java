/*
 * Stand-in for the accessory framework SDK runtime's pooled buffer (a device framework, not
 * rebuilt here): the bytes it hands out.
 */
package buffer;

public final class BufferHandle {
    public final byte[] bytes;

    public BufferHandle(byte[] bytes) {
        this.bytes = bytes;
    }
}
