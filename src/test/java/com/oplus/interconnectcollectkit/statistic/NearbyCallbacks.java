/*
 * Gives tests in other packages an instance of this package's nearby-devices callback stub through
 * a public factory.
 */
package com.oplus.interconnectcollectkit.statistic;

import com.oplus.onet.callback.INearbyDevicesCallback;

/** Hands tests the app's internal nearby-devices receiver. */
public final class NearbyCallbacks {
    public static INearbyDevicesCallback.Stub create() {
        return new NearbySceneInfoContainerInitDeviceLinsenter1();
    }
}
