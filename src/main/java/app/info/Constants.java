/*
 * Holds one integer constant, DEFAULT_VALUE, which the static initializer sets to 0.
 */
package app.info;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class Constants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new String(Base64.decode("Y29tLm5lYXJtZS5zdGF0aXN0aWNzLnJvbQ==", 0), StandardCharsets.UTF_8);
    }
}
