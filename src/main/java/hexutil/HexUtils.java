/*
 * Converts bytes to uppercase hex with two characters per byte; a null array gives null and an
 * empty array gives "".
 */
package hexutil;

public final class HexUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static String toHex(final byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        final char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking turns a negative byte into 0 to 255, for example -1 becomes 255 and encodes
            // as "FF", so both table indexes stay within 0 to 15.
            final int c = bytes[i] & 0xFF;
            hexChars[i * 2] = HEX[c >>> 4];
            hexChars[i * 2 + 1] = HEX[c & 0xF];
        }
        return new String(hexChars);
    }
}
