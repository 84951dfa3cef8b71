/*
 * Provides the one IIckService binder stub; with the constructor private, getIckService and its
 * lazily created holder object are the only way to reach it.
 */
package com.oplus.interconnectcollectkit.ickapp

import com.oplus.interconnectcollectkit.ickcommon.IIckService

class IckServiceContainer private constructor(): IIckService.Stub() {

    companion object IckServiceContainerCompanion {
        object IckServiceHolder {
            val instance = IckServiceContainer()
        }

        fun getIckService(): IckServiceContainer {
            return IckServiceHolder.instance
        }
    }

}
