/*
 * Runs the agents end to end against the stubs, taking its peers from the onet.peers property, and
 * prints the shared connected list after each step. A consumer discovers every peer, then the
 * socket of the first listed device is lost. A provider is then asked by each peer in turn, so any
 * peer that is still connected shows as rejected. Without the property it prints usage and
 * returns, so a plain test run passes and does nothing.
 */
package com.oplus.onet;

import android.content.Context;

import com.heytap.accessory.bean.PeerAccessory;
import com.heytap.accessory.bean.PeerAgent;
import com.oplus.onet.link.ConsumerDataAgent;
import com.oplus.onet.link.ONetAgent;
import com.oplus.onet.link.ProviderDataAgent;

import bytes.ByteArrayKey;
import hexutil.HexUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;

/**
 * The L1 example: plays the accessory framework's part for the ONet connection agents, with the
 * peers in the system property onet.peers ("APP:DEVICE_ID_HEX ...").
 */
@RunWith(RobolectricTestRunner.class)
public class OnetExample {
    private static void printConnected(String step) {
        List<String> devices = new ArrayList<>();
        // Iterates while holding the list's own monitor, so code that synchronizes on the same
        // list cannot change it during the loop.
        synchronized (ONetAgent.connectedDevices) {
            for (ByteArrayKey key : ONetAgent.connectedDevices) {
                devices.add(HexUtils.toHex(key.bytes));
            }
        }
        System.out.println("== " + step + ": connected devices " + devices);
    }

    @Test
    public void run() {
        String spec = System.getProperty("onet.peers", "").trim();
        if (spec.isEmpty()) {
            System.out.println("usage: mvn -q test -Dtest=OnetExample -Donet.peers=\"APP:DEVICE_ID_HEX ...\"");
            return;
        }
        List<PeerAgent> peers = new ArrayList<>();
        // Each word has the form APP:DEVICE_ID_HEX; the split limit of 2 puts everything after the
        // first colon into the id, so "watch:0A1B" gives app "watch" and device bytes 0A 1B. A
        // word with no colon fails on nameAndId[1], and an odd-length or non-hex id makes parseHex
        // throw.
        for (String word : spec.split("\\s+")) {
            String[] nameAndId = word.split(":", 2);
            peers.add(new PeerAgent(nameAndId[0], new PeerAccessory(HexFormat.of().parseHex(nameAndId[1]))));
        }
        // Sends Robolectric's log output to stdout, so the agents' log lines appear between the
        // printed steps.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();

        ConsumerDataAgent consumer = new ConsumerDataAgent(context);
        consumer.onFindPeerAgentsResponse(peers.toArray(new PeerAgent[0]), 0);
        printConnected("consumer found " + peers);

        // Assumes that the consumer connected at least one peer; if none were connected, get(0)
        // throws.
        ByteArrayKey first = ONetAgent.connectedDevices.get(0);
        consumer.dataSockets.get(first).onServiceConnectionLost(System.currentTimeMillis(), 0);
        printConnected("socket of " + HexUtils.toHex(first.bytes) + " lost");

        ProviderDataAgent provider = new ProviderDataAgent(context);
        for (PeerAgent peer : peers) {
            // Records the count before the request, so the printed line says whether this request
            // added a rejection.
            int rejected = provider.rejectedPeers.size();
            provider.onServiceConnectionRequested(peer);
            printConnected("provider asked by " + peer + (provider.rejectedPeers.size() > rejected ? ", rejected" : ""));
        }
    }
}
