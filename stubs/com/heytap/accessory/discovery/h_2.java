/*
 * Stand-in for the accessory framework SDK runtime's discovery request (a device framework, not
 * rebuilt here): the work that BaseManager carries out.
 */
package com.heytap.accessory.discovery;

public abstract class h_2 implements Runnable {
}
