/*
 * Drives the ONet connection agents through the stub accessory framework's callbacks and checks
 * the static ONetAgent.connectedDevices list, which every agent shares. The first test takes a
 * consumer through discovery, a duplicate connection from a second agent and a lost socket. The
 * second gives a provider a request from an already connected device, a request from a new device
 * and a failed authentication. The third reads the error lines logged under ONet:Agent.
 */
package com.oplus.onet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.heytap.accessory.bean.AuthenticationToken;
import com.heytap.accessory.bean.PeerAccessory;
import com.heytap.accessory.bean.PeerAgent;
import com.oplus.onet.link.ConsumerDataAgent;
import com.oplus.onet.link.ONetAgent;
import com.oplus.onet.link.ProviderDataAgent;

import bytes.ByteArrayKey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** L1: the ONet connection agents on the accessory framework stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OnetAgentTest {
    /**
     * The accessory's device id is the single byte id, so peer(n) and key(n) name the same device.
     */
    private static PeerAgent peer(int id) {
        return new PeerAgent("peer" + id, new PeerAccessory(new byte[] {(byte) id}));
    }

    /**
     * ByteArrayKey compares by content (UtilityTest checks equals and hashCode), so a freshly
     * built key finds the entry that an agent stored for the matching peer.
     */
    private static ByteArrayKey key(int id) {
        return new ByteArrayKey(new byte[] {(byte) id});
    }

    @Before
    public void setUp() {
        // connectedDevices is static and shared by all agents and tests; without clearing it, a
        // device left connected by one test would be treated as a duplicate in the next.
        ONetAgent.connectedDevices.clear();
    }

    @Test
    public void foundPeerIsConnectedOnceAndFreedWhenLost() {
        ConsumerDataAgent consumer = new ConsumerDataAgent(RuntimeEnvironment.getApplication());
        // With result 0 the consumer connects the peer; the stub answers a connection request at
        // once through onServiceConnectionResponse, so the socket exists when this call returns.
        consumer.onFindPeerAgentsResponse(new PeerAgent[] {peer(1)}, 0);
        assertTrue(consumer.dataSockets.containsKey(key(1)));
        assertEquals(List.of(key(1)), ONetAgent.connectedDevices);

        ConsumerDataAgent second = new ConsumerDataAgent(RuntimeEnvironment.getApplication());
        // DataSocket is an inner class, so it needs an enclosing agent; this ties the socket to
        // the second agent.
        ONetAgent.DataSocket duplicate = second.new DataSocket();
        // Device 1 is already listed by the first consumer, so this socket is expected to be
        // closed and kept nowhere, leaving one listed device.
        second.onServiceConnectionResponse(peer(1), duplicate, 0);
        assertTrue(duplicate.closed);
        assertTrue(second.dataSockets.isEmpty());
        assertEquals(1, ONetAgent.connectedDevices.size());

        ONetAgent.DataSocket socket = consumer.dataSockets.get(key(1));
        // Losing the socket is expected to close it and remove its device from the shared list.
        socket.onServiceConnectionLost(0L, 0);
        assertTrue(socket.closed);
        assertTrue(ONetAgent.connectedDevices.isEmpty());
    }

    @Test
    public void providerRejectsAConnectedDeviceAndAuthenticatesANewOne() {
        // Pre-seeds device 1 as connected so that the provider has to reject its request; the stub
        // records every rejection in rejectedPeers.
        ONetAgent.connectedDevices.add(key(1));
        ProviderDataAgent provider = new ProviderDataAgent(RuntimeEnvironment.getApplication());
        provider.onServiceConnectionRequested(peer(1));
        assertEquals(1, provider.rejectedPeers.size());
        assertTrue(provider.dataSockets.isEmpty());

        // Device 2 is new, so the rejection count stays at 1 and the accepted request yields a
        // socket keyed by device 2.
        provider.onServiceConnectionRequested(peer(2));
        assertEquals(1, provider.rejectedPeers.size());
        assertTrue(provider.dataSockets.containsKey(key(2)));
        assertTrue(ONetAgent.connectedDevices.contains(key(2)));

        // A non-zero authentication result (1) is expected to reject the peer, which raises the
        // count to 2, and to leave device 3 unlisted.
        provider.onAuthenticationResponse(peer(3), new AuthenticationToken(new byte[] {3}), 1);
        assertEquals(2, provider.rejectedPeers.size());
        assertFalse(ONetAgent.connectedDevices.contains(key(3)));
    }

    @Test
    public void onErrorNamesKnownCodesAndMarksUnknownOnes() {
        ConsumerDataAgent consumer = new ConsumerDataAgent(RuntimeEnvironment.getApplication());
        // -1112 is a code that the agent logs by name; 7 is not, and is expected to be logged as
        // its number followed by ERROR_UNKNOWN_CASE.
        consumer.onError(peer(1), "timeout", -1112);
        consumer.onError(peer(1), "odd", 7);
        // Only ERROR-level entries are kept, so other logging under the same tag cannot shift the
        // indexes; the checks match suffixes because the start of each line is not pinned down.
        List<String> errors = ShadowLog.getLogsForTag("ONet:Agent").stream()
                .filter(item -> item.type == Log.ERROR).map(item -> item.msg).collect(Collectors.toList());
        assertEquals(2, errors.size());
        assertTrue(errors.get(0), errors.get(0).endsWith("ONET_TRACK, onError errCode=ERROR_DISCOVERY_BT_SOCKET_CONNECT_TIMEOUT, msg=timeout"));
        assertTrue(errors.get(1), errors.get(1).endsWith("ONET_TRACK, onError errCode=7:ERROR_UNKNOWN_CASE, msg=odd"));
    }
}
