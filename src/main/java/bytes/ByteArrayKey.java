package bytes;

import java.util.Arrays;

/**
 * Wraps a byte array so that equality and hash code follow its contents.
 */
public final class ByteArrayKey {

    public final byte[] bytes;

    /**
     * The array is not copied. Changing its contents while it is a map key changes the hash, and
     * lookups then fail.
     */
    public ByteArrayKey(final byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof ByteArrayKey)) {
            return false;
        }

        // Two keys that both wrap null are equal and hash to 0.
        return Arrays.equals(bytes, ((ByteArrayKey) obj).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
