/*
 * Checks binder wire formats, either by calling through a Proxy wrapped around a local Stub or by
 * writing transactions by hand and decoding the replies. The first test drives the accessory
 * interfaces. It asserts both return values and the order in which the stub recorded arguments,
 * including binders passed through and null parcelables. The second test sends raw codes to the
 * ONet receivers and reads their replies, which pins the transaction numbers and how ONetDevice is
 * encoded.
 */
package com.oplus.onet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.heytap.accessory.api.ICMDeathCallback;
import com.heytap.accessory.api.ICentralService;
import com.heytap.accessory.api.IDeathCallback;
import com.heytap.accessory.api.IDirectPairCallback;
import com.heytap.accessory.api.IDisPairCallback;
import com.heytap.accessory.api.IDisScanCallback;
import com.heytap.accessory.api.IDiscoveryNativeService;
import com.heytap.accessory.api.IGenFrameworkManager;
import com.heytap.accessory.api.ILanCacheIpServiceCallback;
import com.heytap.accessory.api.INsdDevicesCallback;
import com.heytap.accessory.api.IPeripheralService;
import com.heytap.accessory.api.IPermissionCallback;
import com.heytap.accessory.api.IQRCodeContentCallback;
import com.heytap.accessory.api.IServiceConnectionIndicationCallback;
import com.heytap.accessory.api.IWifiP2pService;
import com.heytap.accessory.bean.DeviceInfo;
import com.heytap.accessory.bean.DirectPairInfo;
import com.heytap.accessory.bean.Message;
import com.heytap.accessory.bean.PairSetting;
import com.heytap.accessory.bean.ScanSetting;
import com.oplus.interconnectcollectkit.statistic.NearbyCallbacks;
import com.oplus.onet.callback.IAbilityCallback;
import com.oplus.onet.device.ONetDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** L3: binder contracts, called through their Proxies or transactions as the framework does. */
@RunWith(RobolectricTestRunner.class)
public class BinderContractTest {
    /** The accessory framework's side of ICentralService, recording each call. */
    static final class Central extends ICentralService.Stub {
        /**
         * Appended in arrival order; the test checks exact positions, so reordering the proxy
         * calls changes what it expects.
         */
        final List<Object> calls = new ArrayList<>();

        @Override public void close() { calls.add("close"); }
        @Override public void registerNsdCallback(INsdDevicesCallback callback) { calls.add(callback); }
        @Override public void registerPermissionCallback(IPermissionCallback callback) { calls.add(callback); }
        @Override public void requestQrCode(Bundle bundle, IQRCodeContentCallback callback) { calls.add(bundle.getString("qr")); calls.add(callback); }
        @Override public void updateDevice(DeviceInfo deviceInfo) { calls.add(deviceInfo); }
        @Override public void setPowerState(int requestId, boolean isLock) { calls.add(requestId + ":" + isLock); }
        /**
         * Distinct fixed returns, so each result identifies the method that produced it.
         */
        @Override public int pairDevice(PairSetting pairSetting, DeviceInfo deviceInfo, IDisPairCallback callback) { calls.add(callback); return 21; }
        @Override public void disconnectDevice(int connectId) { calls.add("disconnect:" + connectId); }
        @Override public int getDeviceStatus(DeviceInfo deviceInfo) { return deviceInfo == null ? -1 : 2; }
        @Override public int scanDevices(boolean isBle, IDisScanCallback callback) { calls.add(callback); return isBle ? 1 : 0; }
        @Override public int getStatus() { return 14; }
        @Override public void setConfig(Bundle bundle) { calls.add(bundle.getInt("config")); }
        @Override public void requestLanCacheIp(String accessoryId, ILanCacheIpServiceCallback callback) { calls.add(accessoryId); calls.add(callback); }
        @Override public Message scanMessage(ScanSetting entrySettings, Bundle params, IDisScanCallback callback) { return params == null ? null : new Message(); }
        @Override public int directPair(DirectPairInfo directPairInfo, IDirectPairCallback callback) { calls.add(callback); return directPairInfo == null ? -8 : 8; }
        /**
         * Returns the mode from the Bundle, showing that the Bundle crosses the proxy intact.
         */
        @Override public int startScan(ScanSetting scanSetting, Bundle params, IDisScanCallback callback) { calls.add(callback); return params.getInt("mode"); }
        @Override public boolean isConnected(int deviceId) { return deviceId == 7; }
    }

    static final class ScanCallback extends IDisScanCallback.Stub {
    }

    @Test
    public void accessoryProxiesReachTheirStubs() throws Exception {
        Central central = new Central();
        // Every call on this Proxy is marshalled into a Parcel and unmarshalled by the stub, as it
        // would be between processes.
        ICentralService proxy = new ICentralService.Stub.Proxy(central);
        Bundle params = new Bundle();
        params.putInt("mode", 3);
        ScanCallback scan = new ScanCallback();
        // Recorded order from here: scan at 0 and 1, the pair callback at 2, directPair's null
        // callback at 3, "5:true" at 4, "acc-1" at 5, null at 6, "disconnect:4" at 7, and "close"
        // last.
        assertEquals(3, proxy.startScan(new ScanSetting(), params, scan));
        assertEquals(1, proxy.scanDevices(true, scan));
        assertEquals(21, proxy.pairDevice(new PairSetting(), new DeviceInfo(), new IDisPairCallback.Stub() { }));
        assertEquals(2, proxy.getDeviceStatus(new DeviceInfo()));
        // A null DeviceInfo crosses as null, and the stub answers -1.
        assertEquals(-1, proxy.getDeviceStatus(null));
        // A null callback crosses without error and is recorded as null.
        assertEquals(8, proxy.directPair(new DirectPairInfo(), null));
        assertEquals(14, proxy.getStatus());
        assertTrue(proxy.isConnected(7));
        // A null ScanSetting still returns a Message, because only the non-null params decide it.
        assertNotNull(proxy.scanMessage(null, params, null));
        proxy.setPowerState(5, true);
        proxy.requestLanCacheIp("acc-1", null);
        proxy.disconnectDevice(4);
        proxy.close();
        // The callback comes back as the very same object, because its binder is local to this
        // process.
        assertSame(scan, central.calls.get(0));
        assertSame(scan, central.calls.get(1));
        assertEquals(List.of("5:true", "acc-1"), central.calls.subList(4, 6));
        assertEquals("close", central.calls.get(central.calls.size() - 1));

        IDiscoveryNativeService discovery = new IDiscoveryNativeService.Stub.Proxy(new IDiscoveryNativeService.Stub() {
            @Override public ICentralService getCentralService() { return central; }
            @Override public IPeripheralService getPeripheralService() { return null; }
            @Override public IWifiP2pService getWifiP2pService() { return new IWifiP2pService.Stub() { }; }
            @Override public Bundle openSession(int port, String name, IDeathCallback death, int flags, IServiceConnectionIndicationCallback callback) {
                Bundle session = new Bundle();
                // Inside the stub, getDeathInfo goes through the IDeathCallback proxy passed
                // along, so the session reads "s:9:2:died".
                session.putString("session", name + ":" + port + ":" + flags + ":" + death.getDeathInfo());
                return session;
            }
        });
        // A local Stub returned through the proxy arrives as the same object, and a null service
        // arrives as null.
        assertSame(central, discovery.getCentralService());
        assertEquals(null, discovery.getPeripheralService());
        assertNotNull(discovery.getWifiP2pService());
        IDeathCallback death = new IDeathCallback.Stub.Proxy(new IDeathCallback.Stub() {
            @Override public String getDeathInfo() { return "died"; }
        });
        assertEquals("s:9:2:died", discovery.openSession(9, "s", death, 2, null).getString("session"));

        List<Object> registered = new ArrayList<>();
        // exchangeBundle joins id, type and the asked value, so 11L, 2 and "q" give "11:2:q".
        IGenFrameworkManager manager = new IGenFrameworkManager.Stub.Proxy(new IGenFrameworkManager.Stub() {
            @Override public Bundle exchangeBundle(long id, int type, Bundle bundle) {
                Bundle answer = new Bundle();
                answer.putString("answer", id + ":" + type + ":" + bundle.getString("ask"));
                return answer;
            }
            @Override public boolean isEnabled() { return true; }
            @Override public void registerDeathCallback(long id, ICMDeathCallback callback) { registered.add(id); registered.add(callback); }
        });
        Bundle ask = new Bundle();
        ask.putString("ask", "q");
        assertEquals("11:2:q", manager.exchangeBundle(11L, 2, ask).getString("answer"));
        assertTrue(manager.isEnabled());
        ICMDeathCallback deathCallback = new ICMDeathCallback.Stub() { };
        manager.registerDeathCallback(12L, deathCallback);
        assertEquals(List.of(12L, deathCallback), registered);

        List<Object> received = new ArrayList<>();
        // The DeviceInfo arrives as an unparcelled copy that is not null, and the null Message
        // arrives as null.
        new ILanCacheIpServiceCallback.Stub.Proxy(new ILanCacheIpServiceCallback.Stub() {
            @Override public void onMessageReceived(DeviceInfo deviceInfo, Message message) { received.add(deviceInfo); received.add(message); }
        }).onMessageReceived(new DeviceInfo(), null);
        assertNotNull(received.get(0));
        assertEquals(null, received.get(1));
    }

    /** The ONet service's side, with one device to give. */
    static final class ONetServiceImpl extends IONetService.Stub {
        @Override public ONetDevice getConnectedDevice() {
            ONetDevice device = new ONetDevice();
            // The id 9,8 lets the test recognise this device after it goes through a reply and
            // back through CREATOR.
            device.deviceId = new byte[] {9, 8};
            return device;
        }
        @Override public IBinder asBinder() { return this; }
        @Override public void unregisterScanCallback() { }
        @Override public void registerNearbyDevicesCallback() { }
        @Override public void startScan() { }
        @Override public void resetState() { }
        @Override public void unsubscribe() { }
        @Override public void unregisterPermissionCallback() { }
        @Override public ONetDevice getLocalDevice() { return null; }
        @Override public void unregisterAbilityCallback() { }
        @Override public void unsubscribeTopics() { }
        @Override public void stopDds() { }
        @Override public void stopAbility() { }
        @Override public void sendData() { }
        @Override public void subscribeTopics() { }
        @Override public int getStatus() { return 0; }
        @Override public Bundle getSessionInfo() { return null; }
        @Override public String getVersion() { return null; }
        @Override public List getDeviceList() { return null; }
        @Override public void registerLinkManager() { }
        @Override public boolean isSupported() { return false; }
        @Override public int getMode() { return 0; }
        @Override public List getNearbyDevices() { return null; }
        @Override public void connectDevice() { }
        @Override public boolean isConnected() { return false; }
        @Override public ONetDevice findDevice() { return null; }
        @Override public List getPairedDevices() { return null; }
        @Override public void disconnect() { }
        @Override public boolean startAdvertise() { return false; }
        @Override public void sendMessage() { }
        @Override public List getDiscoveredDevices() { return null; }
        @Override public void pairDevice() { }
        @Override public boolean authenticate() { return false; }
        @Override public List getScanResults() { return null; }
        @Override public void forgetDevice() { }
        @Override public boolean stopAdvertise() { return false; }
        @Override public ONetDevice getDevice() { return null; }
        @Override public void disconnectLink() { }
        @Override public boolean isReady() { return false; }
        @Override public void release() { }
        @Override public void init() { }
        @Override public boolean isEnabled() { return false; }
        @Override public void startFilteredScan() { }
    }

    /**
     * Writes the interface token and three zero ints as arguments, then rewinds so the stub reads
     * from the start. It asserts that the binder accepted the code, rewinds the reply and consumes
     * its exception header before returning it.
     */
    private static Parcel transact(IBinder binder, String descriptor, int code) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        data.writeInt(0);
        data.writeInt(0);
        data.writeInt(0);
        data.setDataPosition(0);
        assertTrue(binder.transact(code, data, reply, 0));
        reply.setDataPosition(0);
        reply.readException();
        return reply;
    }

    @Test
    public void onetReceiversAnswerTransactions() throws Exception {
        // Only getConnectedDevice returns id 9,8, so code 1001 reaches it; the reply holds a 1 and
        // then the device.
        Parcel reply = transact(new ONetServiceImpl(), "com.oplus.onet.IONetService", 1001);
        assertEquals(1, reply.readInt());
        assertArrayEquals(new byte[] {9, 8}, ONetDevice.CREATOR.createFromParcel(reply).deviceId);

        List<String> calls = new ArrayList<>();
        // Code 2 reaches onAbilityResult and not onAbilityAvailable, and ISynergyCore code 1
        // reaches start; the recorded list shows both.
        transact(new IAbilityCallback.Stub() {
            @Override public void onAbilityAvailable() { calls.add("available"); }
            @Override public void onAbilityResult() { calls.add("result"); }
        }, "com.oplus.onet.callback.IAbilityCallback", 2);
        transact(new ISynergyCore.Stub() {
            @Override public void start() { calls.add("start"); }
            @Override public IBinder asBinder() { return this; }
        }, "com.oplus.onet.ISynergyCore", 1);
        assertEquals(List.of("result", "start"), calls);

        // With three zero ints as input, code 1 replies with a 0 first.
        reply = transact(NearbyCallbacks.create(), "com.oplus.onet.callback.INearbyDevicesCallback", 1);
        assertEquals(0, reply.readInt());

        // A hand-built call: ints 0, 2 and 1 follow the token, then the byte array 5,6. The reply
        // holds 1 and a device with that id, so this layout is read and the device is written
        // back.
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.oplus.onet.callback.INearbyDevicesCallback");
        data.writeInt(0);
        data.writeInt(2);
        data.writeInt(1);
        data.writeByteArray(new byte[] {5, 6});
        data.setDataPosition(0);
        reply = Parcel.obtain();
        assertTrue(NearbyCallbacks.create().transact(1, data, reply, 0));
        reply.setDataPosition(0);
        reply.readException();
        assertEquals(1, reply.readInt());
        assertArrayEquals(new byte[] {5, 6}, ONetDevice.CREATOR.createFromParcel(reply).deviceId);
    }
}
