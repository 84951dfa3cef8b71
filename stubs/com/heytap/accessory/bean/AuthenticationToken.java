/*
 * Stand-in for the accessory framework SDK runtime's authentication token (a device framework,
 * not rebuilt here): the key it was made from.
 */
package com.heytap.accessory.bean;

public class AuthenticationToken {
    public final byte[] key;

    public AuthenticationToken(byte[] key) {
        this.key = key;
    }
}
