/*
 * Acts as the consumer-side agent: when a peer search returns results it asks for a service
 * connection to each peer found, and it accepts every non-null incoming connection request. Result
 * codes other than success are only logged, and the outcome of a requested connection is handled
 * by ONetAgent.onServiceConnectionResponse.
 */
package com.oplus.onet.link;

import android.content.Context;

import com.heytap.accessory.bean.PeerAgent;

import logging.OLogger;

/**
 * The Consumer Data Agent for request of finding nearby ONet device to connect.
 */
public class ConsumerDataAgent extends ONetAgent {
    private static final String TAG = "ConsumerDataAgent";

    public ConsumerDataAgent(Context context) {
        super(TAG, context);
        OLogger.logNetDebug(TAG,"ConsumerDataAgent(Context context), this=" + this);
    }

    @Override
    public final void onFindPeerAgentsResponse(PeerAgent[] peerAgents, int result) {
        OLogger.logNetInfo(TAG,"ONET_TRACK, onFindPeerAgentsResponse");
        // Requests go out only when the result is 0 and the array is present; an empty array sends
        // no requests and logs nothing about missing peers.
        if ((result == 0) && (peerAgents != null)) {
            OLogger.logNetDebug(TAG, "onFindPeerAgentsResponse:result == BaseJobAgent.PEER_AGENT_FOUND");
            for (PeerAgent peerAgent : peerAgents) {
                OLogger.logNetDebug(TAG, "onFindPeerAgentsResponse appName=" + peerAgent.getAppName());
                //request a connection to the discovered remote peer agent
                requestServiceConnection(peerAgent);
            }
        } else if (result == 10001) {
            OLogger.logNetVerbose(TAG, "onFindPeerAgentsResponse:Disconnected, FIND_PEER_DEVICE_NOT_CONNECTED");
        } else if (result == 10002) {
            OLogger.logNetVerbose(TAG, "onFindPeerAgentsResponse:Disconnected, FIND_PEER_SERVICE_NOT_FOUND");
        } else {
            // Reached for any other code, including result 0 with a null array.
            OLogger.logNetDebug(TAG, "onFindPeerAgentsResponse:No peers have been found");
        }
    }

    @Override
    public final void onPeerAgentsUpdated(PeerAgent[] peerAgents, int result) {
        // Only logs; an update neither starts nor drops a connection here.
        if (result == 1) {
            OLogger.logNetVerbose(TAG, "PEER_AGENT_AVAILABLE");
        } else {
            OLogger.logNetVerbose(TAG, "PEER_AGENT_UNAVAILABLE");
        }
    }

    @Override
    public final void onServiceConnectionRequested(PeerAgent peerAgent) {
        OLogger.logNetInfo(TAG,"ONET_TRACK, onServiceConnectionRequested");
        //Accept (allow) a connection request sent by the remote peer agent.
        if (peerAgent != null) {
            acceptServiceConnectionRequest(peerAgent);
        }
    }
}
