/*
 * Stand-in for the accessory framework SDK runtime's discovery manager (a device framework, not
 * rebuilt here): it carries out the request it is handed.
 */
package com.heytap.accessory.discovery;

public final class BaseManager {
    public static void a(h_2 request) {
        request.run();
    }
}
