/*
 * Answers incoming service connection requests on the provider side. onServiceConnectionRequested
 * screens each peer by its device id against the inherited connectedDevices set and starts
 * authentication only for an unseen device. onAuthenticationResponse then accepts or rejects the
 * request based on the result code. Peer discovery responses are only logged.
 */
package com.oplus.onet.link;

import android.content.Context;

import com.heytap.accessory.bean.AuthenticationToken;
import com.heytap.accessory.bean.PeerAgent;

import bytes.ByteArrayKey;
import logging.OLogger;

public class ProviderDataAgent extends ONetAgent {
    private static final String TAG = "ProviderDataAgent";

    public ProviderDataAgent(Context context) {
        super(TAG, context);
        OLogger.logNetDebug(TAG, "ProviderDataAgent(Context context), this=" + this);
    }

    /**
     * Accepts the connection request once authentication has succeeded
     * (result 0) and rejects it otherwise.
     *
     * @param agent  The connected peer agent
     * @param token  Token for authentication
     * @param result Authentication result
     */
    @Override
    public final void onAuthenticationResponse(PeerAgent agent, AuthenticationToken token, int result) {
        OLogger.logNetInfo(TAG, "ONET_TRACK, onAuthenticationResponse");
        if (result == 0) {
            acceptServiceConnectionRequest(agent);
        } else {
            rejectServiceConnectionRequest(agent);
        }
    }

    /**
     * Starts authentication for a peer that is not connected yet and
     * rejects a peer that is already connected.
     *
     * @param peerAgent The requesting {@link PeerAgent}
     */
    @Override
    public final void onServiceConnectionRequested(PeerAgent peerAgent) {
        OLogger.logNetInfo(TAG, "ONET_TRACK, onServiceConnectionRequested");
        // A null request is dropped silently and is neither accepted nor rejected.
        if (peerAgent == null) {
            return;
        }

        OLogger.logNetDebug(TAG, "ProviderDataAgent::onServiceConnectionRequested from " + peerAgent.toString());
        byte[] dv = peerAgent.getAccessory().getDeviceId();
        // Without a device id the peer cannot be looked up, so the request is left unanswered
        // rather than rejected.
        if (dv == null) {
            OLogger.logNetInfo(TAG, "dv==null");
            return;
        }
        // Holding the lock on connectedDevices makes the membership check and the
        // authenticate-or-reject decision one step for any other code that locks the same set.
        synchronized (connectedDevices) {
            ByteArrayKey key = new ByteArrayKey(dv);
            if (!connectedDevices.contains(key)) {
                OLogger.logNetInfo(TAG, "ONET_TRACK, The peer is new, add:" + key);
                // Nothing is added to connectedDevices at this point. The accept or reject
                // decision is left to onAuthenticationResponse.
                authenticatePeerAgent(peerAgent);
            } else {
                OLogger.logNetDebug(TAG, "onServiceConnectionRequested, already connected, reject");
                rejectServiceConnectionRequest(peerAgent);
            }
        }
    }

    /**
     * Only logs the result of the find request.
     *
     * @param peerAgent The discovered peer agents
     * @param result    The result of the find request
     */
    @Override
    public final void onFindPeerAgentsResponse(PeerAgent[] peerAgent, int result) {
        // The peerAgent array is ignored, and only the result code is recorded.
        OLogger.logNetVerbose(TAG, "ProviderDataAgent::onFindPeerAgentResponse : result =" + result);
    }
}
