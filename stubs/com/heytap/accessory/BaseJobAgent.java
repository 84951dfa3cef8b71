/*
 * Stand-in for the accessory framework SDK runtime's job agent (a device framework, not rebuilt
 * here). It answers each request through the agent's own callbacks: a requested or accepted
 * connection comes back in onServiceConnectionResponse with a new socket of the agent's socket
 * class, and an authentication in onAuthenticationResponse.
 */
package com.heytap.accessory;

import android.content.Context;

import com.heytap.accessory.bean.AuthenticationToken;
import com.heytap.accessory.bean.PeerAgent;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseJobAgent {
    public final String tag;
    public final Context context;
    public final Class<? extends BaseSocket> socketClass;
    /** Peers whose connection request this agent rejected. */
    public final List<PeerAgent> rejectedPeers = new ArrayList<>();

    protected BaseJobAgent(String tag, Context context, Class<? extends BaseSocket> socketClass) {
        this.tag = tag;
        this.context = context;
        this.socketClass = socketClass;
    }

    public void onFindPeerAgentsResponse(PeerAgent[] peerAgents, int result) {
    }

    public void onPeerAgentsUpdated(PeerAgent[] peerAgents, int result) {
    }

    public void onServiceConnectionRequested(PeerAgent peerAgent) {
    }

    public abstract void onServiceConnectionResponse(PeerAgent peerAgent, BaseSocket socket, int result);

    public void onAuthenticationResponse(PeerAgent peerAgent, AuthenticationToken token, int result) {
    }

    public void onError(PeerAgent peerAgent, String errMessage, int errCode) {
    }

    public void requestServiceConnection(PeerAgent peerAgent) {
        onServiceConnectionResponse(peerAgent, newSocket(), 0);
    }

    public void acceptServiceConnectionRequest(PeerAgent peerAgent) {
        onServiceConnectionResponse(peerAgent, newSocket(), 0);
    }

    public void rejectServiceConnectionRequest(PeerAgent peerAgent) {
        rejectedPeers.add(peerAgent);
    }

    public void authenticatePeerAgent(PeerAgent peerAgent) {
        onAuthenticationResponse(peerAgent, new AuthenticationToken(peerAgent.getAccessory().getDeviceId()), 0);
    }

    // An inner socket class takes this agent as its enclosing instance.
    private BaseSocket newSocket() {
        try {
            Constructor<?> constructor = socketClass.getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            return (BaseSocket) (constructor.getParameterCount() == 0 ? constructor.newInstance() : constructor.newInstance(this));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + socketClass, e);
        }
    }
}
