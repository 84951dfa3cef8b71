/*
 * Turns framework callbacks into ONet connection bookkeeping. onServiceConnectionResponse records
 * at most one socket per device: holding the lock on the static connectedDevices list, it either
 * closes a socket whose device is already listed or records the device in that shared list and in
 * this agent's own dataSockets map. The inner DataSocket uses that map in reverse, scanning it by
 * reference to find its own device when the connection is lost, and drops both entries under the
 * same lock before closing itself. onError maps the numeric code to a readable name and logs it
 * after calling the base handler.
 */
package com.oplus.onet.link;

import android.content.Context;

import com.heytap.accessory.BaseJobAgent;
import com.heytap.accessory.BaseSocket;
import com.heytap.accessory.bean.PeerAgent;

import bytes.ByteArrayKey;
import dump.log.AutoDumpLogImpl;
import hexutil.HexUtils;
import logging.OLogger;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The base class of all Service Connection Agents used by ONet. Mainly defines the callback method
 * the subclass used when a service connection on the agent changes state.
 */
public class ONetAgent extends BaseJobAgent {
    /**
     * Static, so it is shared by every ONetAgent instance: a device connected through one agent
     * counts as already connected for all the others. ArrayList is not thread-safe, so every
     * access in this class, including the logging calls, happens inside synchronized
     * (connectedDevices). Membership is decided by ByteArrayKey.equals, because ArrayList.contains
     * and remove(Object) compare with equals.
     */
    public static final ArrayList<ByteArrayKey> connectedDevices = new ArrayList<ByteArrayKey>();
    /**
     * Each agent has its own map from device id to the socket it accepted for that device. Entries
     * are added only on a successful connection response for a device that was new, and removed
     * when that connection is lost. DataSocket finds its own entry by reference, not by key.
     */
    public final ConcurrentHashMap<ByteArrayKey, DataSocket> dataSockets = new ConcurrentHashMap<ByteArrayKey, DataSocket>();

    /**
     * Constructor
     * @param tag the tag of the subclass
     * @param context The context of the framework
     */
    public ONetAgent(String tag, Context context) {
        // Passes DataSocket.class to the base agent; onServiceConnectionResponse later casts the
        // socket it receives to DataSocket, so that cast relies on sockets arriving as this class.
        super(tag, context, DataSocket.class);
    }

    /**
     * Runs the base handler first, then builds one log line of the form prefix, name, ", msg=",
     * message. The nested switches act as a single lookup: each default only hands the code on to
     * the next level, so a code listed at an outer level never reaches an inner one. For example
     * errCode 2003 misses the first four levels and the line reads "ONET_TRACK, onError
     * errCode=RESULT_TASK_CONNECT_GATT_FAILED, msg=...".
     */
    @Override
    public final void onError(PeerAgent peerAgent, String errMessage, int errCode) {
        // Called before the name lookup, so the base class handles the error whatever this method
        // then logs.
        super.onError(peerAgent, errMessage, errCode);
        // Known codes append only their name, not the number, so the numeric value shows up in the
        // log only for codes no level lists.
        String errInfo = "ONET_TRACK, onError errCode=";
        // The first level holds the negative codes: -1101 through -1129 in steps of one, plus
        // -2104 and -2105; a negative code outside these falls through every level to the unknown
        // case.
        switch (errCode) {
            case -1101:
                errInfo = errInfo + "ERROR_DISCOVERY_ALREADY_ONGOING_CONNECTION";
                break;
            case -1102:
                errInfo = errInfo + "ERROR_DISCOVERY_AUTHENTICATION_REMOTE_CREDENTIALS_FAILED";
                break;
            case -1103:
                errInfo = errInfo + "ERROR_DISCOVERY_AUTHENTICATION_SELF_CREDENTIALS_FAILED";
                break;
            case -1104:
                errInfo = errInfo + "ERROR_DISCOVERY_BLE_ADAPTER_FAILED";
                break;
            case -1105:
                errInfo = errInfo + "ERROR_DISCOVERY_BLE_CREATE_STREAM_FAILED";
                break;
            case -1106:
                errInfo = errInfo + "ERROR_DISCOVERY_BLE_SOCKET_CONNECT_FAILED";
                break;
            case -1107:
                errInfo = errInfo + "ERROR_DISCOVERY_BT_ADAPTER_FAILED";
                break;
            case -1108:
                errInfo = errInfo + "ERROR_DISCOVERY_BT_CLOSE_STREAM_FAILED";
                break;
            case -1109:
                errInfo = errInfo + "ERROR_DISCOVERY_BT_CREATE_STREAM_FAILED";
                break;
            case -1110:
                errInfo = errInfo + "ERROR_DISCOVERY_BT_SOCKET_CLOSE_FAILED";
                break;
            case -1111:
                errInfo = errInfo + "ERROR_DISCOVERY_BT_SOCKET_CONNECT_FAILED";
                break;
            case -1112:
                errInfo = errInfo + "ERROR_DISCOVERY_BT_SOCKET_CONNECT_TIMEOUT";
                break;
            case -1113:
                errInfo = errInfo + "ERROR_DISCOVERY_BT_SOCKET_CREATION_FAILED";
                break;
            case -1114:
                errInfo = errInfo + "ERROR_DISCOVERY_BT_SOCKET_LISTEN_FAILED";
                break;
            case -1115:
                errInfo = errInfo + "ERROR_DISCOVERY_BT_SOCKET_READ_FAILED";
                break;
            case -1116:
                errInfo = errInfo + "ERROR_DISCOVERY_BT_SOCKET_READ_WRITE_FAILED";
                break;
            case -1117:
                errInfo = errInfo + "ERROR_DISCOVERY_BT_SOCKET_WRITE_FAILED";
                break;
            case -1118:
                errInfo = errInfo + "ERROR_DISCOVERY_CATEGORY_NOT_ALLOWED";
                break;
            case -1119:
                errInfo = errInfo + "ERROR_DISCOVERY_DEVICE_ALREADY_CONNECTED";
                break;
            case -1120:
                errInfo = errInfo + "ERROR_DISCOVERY_DEVICE_ALREADY_DISCONNECTED";
                break;
            case -1121:
                errInfo = errInfo + "ERROR_DISCOVERY_DEVICE_CONNECTION_IN_PROGRESS";
                break;
            case -1122:
                errInfo = errInfo + "ERROR_DISCOVERY_DEVICE_DISCONNECTION_IN_PROGRESS";
                break;
            case -1123:
                errInfo = errInfo + "ERROR_DISCOVERY_DEVICE_NOT_PAIRED";
                break;
            case -1124:
                errInfo = errInfo + "ERROR_DISCOVERY_EXCEED_MAX_CONNECTIONS";
                break;
            case -1125:
                errInfo = errInfo + "ERROR_DISCOVERY_INVALID_INPUT_INVALID_DEVICE";
                break;
            case -1126:
                errInfo = errInfo + "ERROR_DISCOVERY_SELF_PEER_DESCRIPTION_FAILED";
                break;
            case -1127:
                errInfo = errInfo + "ERROR_DISCOVERY_VERSION_INCOMPATIBLE";
                break;
            case -1128:
                errInfo = errInfo + "ERROR_DISCOVERY_ACCESSORY_FRAMEWORK_INCOMPATIBLE";
                break;
            case -1129:
                errInfo = errInfo + "ERROR_DISCOVERY_BLE_UNSUBSCRIBE";
                break;
            case -2104:
                errInfo = errInfo + "ERROR_DISCOVERY_AUTHENTICATION_KSC_ERROR";
                break;
            case -2105:
                errInfo = errInfo + "ERROR_DISCOVERY_AUTHENTICATION_PENDING_ERROR";
                break;
            default:
                // Second level: 0 through 5. Any code from 6 to 99 is listed nowhere and ends as
                // unknown.
                switch (errCode) {
                    case 0:
                        errInfo = errInfo + "RESULT_TASK_SUCCESS";
                        break;
                    case 1:
                        errInfo = errInfo + "RESULT_TASK_FAILED";
                        break;
                    case 2:
                        errInfo = errInfo + "RESULT_TASK_SIZE_OVERFLOW";
                        break;
                    case 3:
                        errInfo = errInfo + "RESULT_TASK_UNKNOWN_DEVICE";
                        break;
                    case 4:
                        errInfo = errInfo + "RESULT_TASK_TIMEOUT";
                        break;
                    case 5:
                        errInfo = errInfo + "RESULT_TASK_FAILED_NOT_REPORT";
                        break;
                    default:
                        // Third level: 100 through 112, one name each.
                        switch (errCode) {
                            case 100:
                                errInfo = errInfo + "RESULT_STOP_NORMAL";
                                break;
                            case 101:
                                errInfo = errInfo + "RESULT_SCREENOFF";
                                break;
                            case 102:
                                errInfo = errInfo + "RESULT_APP_SWITCH";
                                break;
                            case 103:
                                errInfo = errInfo + "RESULT_GAMESPACE";
                                break;
                            case 104:
                                errInfo = errInfo + "RESULT_WIFI_SPEED";
                                break;
                            case 105:
                                errInfo = errInfo + "RESULT_BLUETOOTH_SETTING_CLOSED";
                                break;
                            case 106:
                                errInfo = errInfo + "RESULT_RSSI_TOO_LOW";
                                break;
                            case 107:
                                errInfo = errInfo + "RESULT_PLUGIN_SUCCESS_NOT_RELEASE";
                                break;
                            case 108:
                                errInfo = errInfo + "RESULT_PLUGIN_TASK_ERROR";
                                break;
                            case 109:
                                errInfo = errInfo + "RESULT_PLUGIN_TASK_SERVICES_NOT_READY";
                                break;
                            case 110:
                                errInfo = errInfo + "RESULT_ANDROID_VERSION_NOT_SUPPORT";
                                break;
                            case 111:
                                errInfo = errInfo + "RESULT_USER_CANCEL";
                                break;
                            case 112:
                                errInfo = errInfo + "RESULT_CANCEL_EARLY_CONNECT";
                                break;
                            default:
                                // This level mixes unrelated values (1000, 1001, 258, 20001);
                                // since every level is reached only through default, where a code
                                // sits among the levels does not change the name it gets.
                                switch (errCode) {
                                    case 1000:
                                        errInfo = errInfo + "RESULT_TASK_TARGET_APP_VERSION_CODE_TOO_SMALL";
                                        break;
                                    case 1001:
                                        errInfo = errInfo + "RESULT_TASK_SUCCESS_BUT_NOT_RELEASE";
                                        break;
                                    case 258:
                                        errInfo = errInfo + "ERROR_ACCESSORY_DISCONNECTED_NETWORK_FAILURE";
                                        break;
                                    case 20001:
                                        errInfo = errInfo + "ERROR_ACCESSORY_FATAL";
                                        break;
                                    default:
                                        // 2000 through 2029, one name each; for example 2017 gives
                                        // RESULT_TASK_REFUSE_PAIR, while 2030 falls through to the
                                        // later levels and ends as unknown.
                                        switch (errCode) {
                                            case 2000:
                                                errInfo = errInfo + "RESULT_TASK_PAIR_FAILED";
                                                break;
                                            case 2001:
                                                errInfo = errInfo + "RESULT_TASK_PAIR_SUCCESSFULLY";
                                                break;
                                            case 2002:
                                                errInfo = errInfo + "RESULT_TASK_DEVICE_PUBLIC_KEY_ERROR";
                                                break;
                                            case 2003:
                                                errInfo = errInfo + "RESULT_TASK_CONNECT_GATT_FAILED";
                                                break;
                                            case 2004:
                                                errInfo = errInfo + "RESULT_TASK_OAF_GATT_SERVICE_NOT_FOUND";
                                                break;
                                            case 2005:
                                                errInfo = errInfo + "RESULT_TASK_OAF_GATT_CHARACTERISTIC_NOT_FOUND";
                                                break;
                                            case 2006:
                                                errInfo = errInfo + "RESULT_TASK_OAF_GATT_DISCRIPTOR_NOT_FOUND";
                                                break;
                                            case 2007:
                                                errInfo = errInfo + "RESULT_TASK_OAF_SET_MTU_FAILED";
                                                break;
                                            case 2008:
                                                errInfo = errInfo + "RESULT_TASK_OAF_SET_NOTIFY_FAILED";
                                                break;
                                            case 2009:
                                                errInfo = errInfo + "RESULT_TASK_OAF_WRITE_CHARACTERISTIC_FAILED";
                                                break;
                                            case 2010:
                                                errInfo = errInfo + "RESULT_TASK_DATA_ERROR";
                                                break;
                                            case 2011:
                                                errInfo = errInfo + "RESULT_TASK_CREATE_BOND_FAILED";
                                                break;
                                            case 2012:
                                                errInfo = errInfo + "RESULT_TASK_NOT_MATCH_FILTER";
                                                break;
                                            case 2013:
                                                errInfo = errInfo + "RESULT_TASK_PASSKEY_NOT_MATCHED";
                                                break;
                                            case 2014:
                                                errInfo = errInfo + "RESULT_TASK_GENERATE_ACCOUNT_KEY_FAILED";
                                                break;
                                            case 2015:
                                                errInfo = errInfo + "RESULT_TASK_WIFI_DIRECT_NOT_SUPPORTED";
                                                break;
                                            case 2016:
                                                errInfo = errInfo + "RESULT_TASK_VERSION_INCOMPATIBLE";
                                                break;
                                            case 2017:
                                                errInfo = errInfo + "RESULT_TASK_REFUSE_PAIR";
                                                break;
                                            case 2018:
                                                errInfo = errInfo + "RESULT_TASK_CANCEL_BY_SELF";
                                                break;
                                            case 2019:
                                                errInfo = errInfo + "RESULT_TASK_KSC_ERROR";
                                                break;
                                            case 2020:
                                                errInfo = errInfo + "RESULT_TASK_KSC_REMOTE_ERROR";
                                                break;
                                            case 2021:
                                                errInfo = errInfo + "RESULT_TASK_AUTHENTICATION_TIMEOUT";
                                                break;
                                            case 2022:
                                                errInfo = errInfo + "RESULT_TASK_AUTHENTICATION_LIMIT";
                                                break;
                                            case 2023:
                                                errInfo = errInfo + "RESULT_TASK_STATE_EXCEPTION";
                                                break;
                                            case 2024:
                                                errInfo = errInfo + "RESULT_TASK_INITIALIZATION_REQUEST_ERROR";
                                                break;
                                            case 2025:
                                                errInfo = errInfo + "RESULT_TASK_INITIALIZATION_RESPONSE_ERROR";
                                                break;
                                            case 2026:
                                                errInfo = errInfo + "RESULT_TASK_KEY_BASE_PAIRING_CREATE_FAILED";
                                                break;
                                            case 2027:
                                                errInfo = errInfo + "RESULT_TASK_KEY_BASE_PAIRING_REQUEST_ERROR";
                                                break;
                                            case 2028:
                                                errInfo = errInfo + "RESULT_TASK_KEY_BASE_PAIRING_SECRET_KEY_ERROR";
                                                break;
                                            case 2029:
                                                errInfo = errInfo + "RESULT_TASK_KEY_BASE_PAIRING_RESPONSE";
                                                break;
                                            default:
                                                // 3000 stands alone; 3001 through 3099 are not
                                                // listed anywhere, so 3050 ends as unknown.
                                                switch (errCode) {
                                                    case 3000:
                                                        errInfo = errInfo + "RESULT_TASK_WIFI_DIRECT_ERROR";
                                                        break;
                                                    default:
                                                        // 3100 through 3111, one name each.
                                                        switch (errCode) {
                                                            case 3100:
                                                                errInfo = errInfo + "RESULT_TASK_WIFI_DIRECT_SUPPORT_ERROR";
                                                                break;
                                                            case 3101:
                                                                errInfo = errInfo + "RESULT_TASK_WIFI_DIRECT_DECISION_ERROR";
                                                                break;
                                                            case 3102:
                                                                errInfo = errInfo + "RESULT_TASK_TIMEOUT_SEEKER_NEGO";
                                                                break;
                                                            case 3103:
                                                                errInfo = errInfo + "RESULT_TASK_RCV_NEGO_DATA_ERROR";
                                                                break;
                                                            case 3104:
                                                                errInfo = errInfo + "RESULT_TASK_SEEKER_MAKE_DECISION_ERROR";
                                                                break;
                                                            case 3105:
                                                                errInfo = errInfo + "RESULT_TASK_TARGET_GC_MAC_INVALID";
                                                                break;
                                                            case 3106:
                                                                errInfo = errInfo + "RESULT_TASK_TARGET_GC_NO_FOUND";
                                                                break;
                                                            case 3107:
                                                                errInfo = errInfo + "RESULT_TASK_RCV_GO_INFO_ERROR";
                                                                break;
                                                            case 3108:
                                                                errInfo = errInfo + "RESULT_TASK_TIMEOUT_DECISION";
                                                                break;
                                                            case 3109:
                                                                errInfo = errInfo + "RESULT_TASK_TIMEOUT_GROUP_CREATE";
                                                                break;
                                                            case 3110:
                                                                errInfo = errInfo + "RESULT_TASK_TIMEOUT_GC_CONNECT";
                                                                break;
                                                            case 3111:
                                                                errInfo = errInfo + "RESULT_TASK_TIMEOUT_P2P_CONNECT";
                                                                break;
                                                            default:
                                                                // 4001 through 4006; 4000 and 4007 are not listed
                                                                // and end as unknown.
                                                                switch (errCode) {
                                                                    case 4001:
                                                                        errInfo = errInfo + "DIRECT_PAIR_ERROR_LOAD_DB";
                                                                        break;
                                                                    case 4002:
                                                                        errInfo = errInfo + "DIRECT_PAIR_ERROR_FETCH_RESOURCE";
                                                                        break;
                                                                    case 4003:
                                                                        errInfo = errInfo + "DIRECT_PAIR_ERROR_PARSE_CONFIG";
                                                                        break;
                                                                    case 4004:
                                                                        errInfo = errInfo + "DIRECT_PAIR_ERROR_INIT_P2P";
                                                                        break;
                                                                    case 4005:
                                                                        errInfo = errInfo + "DIRECT_PAIR_ERROR_CONNECT_P2P";
                                                                        break;
                                                                    case 4006:
                                                                        errInfo = errInfo + "DIRECT_PAIR_ERROR_TIMEOUT";
                                                                        break;
                                                                    default:
                                                                        // Fallback for every code no level lists; it keeps
                                                                        // the number, so errCode 42 gives "ONET_TRACK,
                                                                        // onError errCode=42:ERROR_UNKNOWN_CASE, msg=...".
                                                                        errInfo = errInfo + errCode + ":ERROR_UNKNOWN_CASE";
                                                                        break;
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                }
        }
        // errMessage is appended as given; a null message becomes the text "null" through string
        // concatenation.
        errInfo = errInfo + ", msg=" + errMessage;
        // Logged under the fixed tag "Agent"; the tag passed to the constructor goes only to the
        // base class.
        OLogger.logNetError("Agent", errInfo);
    }

    /***
     * Callback method for {@link BaseJobAgent#requestServiceConnection},
     * used a parameter contains a {@link BaseSocket} instance
     * @param peerAgent The discovered agent information represented by {@link PeerAgent}
     * @param socket The Service Connection represented by {@link BaseSocket}.
     * @param result The result of the connection request made earlier using {@link BaseJobAgent#requestServiceConnection}
     */
    @Override
    public final void onServiceConnectionResponse(PeerAgent peerAgent, BaseSocket socket, int result) {
        // Only result 0 records a connection. 10005 and 10009 are logged as an existing or
        // duplicate connection and any other value as a failure; none of those branches touches
        // connectedDevices or dataSockets.
        if (result == 0) {
            OLogger.logNetInfo("Agent","ONET_TRACK, onServiceConnectionResponse CONNECTION_SUCCESS, this=" + this + ", socket:" + socket.toString());
            // The cast keeps the same object, which is stored in the map and later matched by
            // reference inside DataSocket.
            DataSocket dataSocket = (DataSocket) socket;
            // The device id becomes the key in both the shared list and this agent's map; it is
            // read from the peer's accessory.
            byte[] deviceIdBytes = peerAgent.getAccessory().getDeviceId();
            // Without an id the device cannot be tracked, so the method returns before touching
            // either collection.
            if (deviceIdBytes == null) {
                OLogger.logNetInfo("Agent", "dv==null");
                return;
            }
            // Wraps the raw bytes so the id can serve as a list element and map key; lookups
            // depend on ByteArrayKey's equals and, for the map, its hashCode.
            ByteArrayKey deviceId = new ByteArrayKey(deviceIdBytes);
            // The contains check and the add must happen under one lock; otherwise two agents
            // answering for the same device at the same moment could both see it as new and both
            // keep a socket.
            synchronized (connectedDevices) {
                // Example: if device A is already listed through any agent, a second successful
                // response for A on this or another agent takes this branch.
                if (connectedDevices.contains(deviceId)) {
                    OLogger.logNetInfo("Agent", "ONET_TRACK, The peer already connected, closeConnection");
                    OLogger.logNetAgentList(connectedDevices);
                    // Only the new, duplicate socket is closed; the existing entry and its socket
                    // stay in place, and nothing is added to this agent's map.
                    dataSocket.close();
                    return;
                } else {
                    OLogger.logNetInfo("Agent", "ONET_TRACK, The peer is new, add:" + deviceId);
                    // Put into the map before the list add, both inside the lock, so once the
                    // device is listed its socket can already be found in this agent's map.
                    dataSockets.put(deviceId, dataSocket);
                    // Being listed makes every later successful response for the same device close
                    // its socket, until onServiceConnectionLost removes the entry.
                    connectedDevices.add(deviceId);
                    OLogger.logNetAgentList(connectedDevices);
                }
            }

            OLogger.logNetInfo("Agent", "mAgentCallback==null");

        } else if (result == 10005) {
            OLogger.logNetInfo("Agent", "ONET_TRACK, onServiceConnectionResponse Connected, CONNECTION_ALREADY_EXIST");
        } else if (result == 10009) {
            OLogger.logNetInfo("Agent", "ONET_TRACK, onServiceConnectionResponse CONNECTION_DUPLICATE_REQUEST");
        } else {
            OLogger.logNetError("Agent", "ONET_TRACK, onServiceConnectionResponse Service Connection Failure");
        }
    }

    /**
     * The Data Socket used to transfer data between two devices.
     */
    public class DataSocket extends BaseSocket {
        /**
         * As an inner class, each DataSocket belongs to one ONetAgent instance and reads that
         * instance's dataSockets map, not any other agent's.
         */
        public DataSocket() {
            super(DataSocket.class.getName());
        }

        @Override
        public final void onError(int errCode, String errMessage, int id) {
            // Socket errors are not handled here.
        }

        @Override
        public final void onReceive(long timestamp, int payloadLen, byte[] payload) {
            // The payload is hex-encoded and then passed through AutoDumpLogImpl.maskString, so
            // the log shows the masked form rather than the raw bytes.
            OLogger.logNetInfo("Agent", "Received: " + AutoDumpLogImpl.maskString(HexUtils.toHex(payload)));
            dataSockets.forEach((ByteArrayKey deviceId, DataSocket dataSocket) -> {
                if (this == dataSocket) {
                    // Nothing is forwarded for the matching peer.
                }
            });
        }

        @Override
        public final void onServiceConnectionLost(long timestamp, int reason) {
            OLogger.logNetInfo("Agent","Disconnected");
            // Inside the lambda this still means the DataSocket, so the scan finds the entry whose
            // value is this exact socket; the map is keyed by device, so there is no direct lookup
            // from socket to device. If this socket was never put in the map, no entry matches and
            // the method only logs.
            dataSockets.forEach((ByteArrayKey deviceId, DataSocket dataSocket) -> {
                if (this == dataSocket) {
                    OLogger.logNetInfo("Agent", "onServiceConnectionLost: deviceId=" + deviceId + ", dataSocket=" + dataSocket);
                    // This uses the same lock as the check-and-add in onServiceConnectionResponse,
                    // so the removal cannot interleave with it. Once removed, the device can be
                    // accepted again as new. Both the map and the list are updated here.
                    synchronized (connectedDevices) {
                        // Removing from a ConcurrentHashMap while its forEach is running is
                        // allowed; the iteration is weakly consistent and does not throw
                        // ConcurrentModificationException.
                        dataSockets.remove(deviceId);
                        // ArrayList.remove(Object) drops the first equal key; the list holds at
                        // most one key per device because adds happen only after a failed contains
                        // check under this same lock.
                        connectedDevices.remove(deviceId);
                        OLogger.logNetAgentList(connectedDevices);
                    }
                    // Closes this socket once both entries are gone, after the lock has been
                    // released.
                    close();
                }
            });
        }
    }
}
