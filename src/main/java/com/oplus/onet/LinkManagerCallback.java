/*
 * Extends ILinkManager.Stub so the object can be handed out as a link-manager binder. Each of its
 * six final overrides runs throw null, which Java turns into a NullPointerException.
 */
package com.oplus.onet;

import com.oplus.onet.callback.ILinkManager;

class LinkManagerCallback extends ILinkManager.Stub {
    @Override
    public final int getLinkState() {
        throw null;
    }

    @Override
    public final byte[] getLinkData() {
        throw null;
    }

    @Override
    public final void closeLink() {
        throw null;
    }

    @Override
    public final void resumeLink() {
        throw null;
    }

    @Override
    public final void openLink() {
        throw null;
    }

    @Override
    public final void pauseLink() {
        throw null;
    }
}
