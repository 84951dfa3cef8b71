/*
 * Empty binder stub for the nearby-devices callback, with a no-argument constructor.
 */
package com.oplus.interconnectcollectkit.statistic

import com.oplus.onet.callback.INearbyDevicesCallback

internal class NearbySceneInfoContainerInitDeviceLinsenter1 : INearbyDevicesCallback.Stub {
    constructor() : super()
}
