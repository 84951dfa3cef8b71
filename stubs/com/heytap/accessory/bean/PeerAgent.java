/*
 * Stand-in for the accessory framework SDK runtime's peer agent (a device framework, not rebuilt
 * here): an app name on an accessory.
 */
package com.heytap.accessory.bean;

public class PeerAgent {
    private final String appName;
    private final PeerAccessory accessory;

    public PeerAgent(String appName, PeerAccessory accessory) {
        this.appName = appName;
        this.accessory = accessory;
    }

    public String getAppName() {
        return appName;
    }

    public PeerAccessory getAccessory() {
        return accessory;
    }

    @Override
    public String toString() {
        return "PeerAgent{" + appName + "@" + accessory + "}";
    }
}
