/*
 * Defines a Binder interface identified by the token "com.oplus.onet.IONetService", served by the
 * abstract Stub. Stub.onTransact maps transaction codes 1001 to 1042 onto the interface's methods.
 * For each request it checks the token, reads the request fields from the data parcel in a fixed
 * order, and calls the method. It then writes an exception header followed by any result into the
 * reply. Object results travel as a presence int (1 or 0) followed by the object's own parcel
 * form, lists as typed lists, and booleans as ints. Default returns fixed values (null, 0 or
 * false) and does nothing for void methods.
 */
package com.oplus.onet;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.ResultReceiver;

import com.oplus.onet.callback.IAbilityCallback;
import com.oplus.onet.callback.ILinkManager;
import com.oplus.onet.callback.INearbyDevicesCallback;
import com.oplus.onet.callback.IONetAdvertiseCallback;
import com.oplus.onet.callback.IONetScanCallback;
import com.oplus.onet.callback.IPermissionCallback;
import com.oplus.onet.dds.DdsAuthCode;
import com.oplus.onet.dds.DdsTopic;
import com.oplus.onet.dds.IDdsCallback;
import com.oplus.onet.device.ONetDevice;
import com.oplus.onet.link.ONetConnectOption;
import com.oplus.onet.wrapper.ONetAdvertiseSetting;
import com.oplus.onet.wrapper.ONetScanOption;

import java.util.List;

/**
 * Every method takes no parameters, so the fields a request carries are consumed from the parcel
 * by Stub.onTransact before the method is called. Only a method's return value, plus any in-out
 * objects, goes into the reply.
 */
public interface IONetService extends IInterface {
    /**
     * Reached by code 1039, whose request is a single scan-callback binder.
     */
    void unregisterScanCallback();

    void registerNearbyDevicesCallback();

    /**
     * Reached by code 1017, whose request is an optional scan option followed by a scan-callback
     * binder.
     */
    void startScan();

    void resetState();

    void unsubscribe();

    void unregisterPermissionCallback();

    ONetDevice getLocalDevice();

    void unregisterAbilityCallback();

    void unsubscribeTopics();

    void stopDds();

    void stopAbility();

    void sendData();

    void subscribeTopics();

    int getStatus();

    Bundle getSessionInfo();

    ONetDevice getConnectedDevice();

    String getVersion();

    List getDeviceList();

    void registerLinkManager();

    boolean isSupported();

    int getMode();

    List getNearbyDevices();

    /**
     * Reached by code 1013, which reads a device and a connect option and echoes both back in the
     * reply.
     */
    void connectDevice();

    boolean isConnected();

    ONetDevice findDevice();

    List getPairedDevices();

    void disconnect();

    /**
     * Reached by code 1019; the boolean result travels back as 1 for true or 0 for false.
     */
    boolean startAdvertise();

    void sendMessage();

    List getDiscoveredDevices();

    /**
     * Reached by code 1012, with the same in-out device and option layout as connectDevice.
     */
    void pairDevice();

    boolean authenticate();

    List getScanResults();

    void forgetDevice();

    boolean stopAdvertise();

    ONetDevice getDevice();

    /**
     * Reached by code 1014, again with the in-out device and option layout.
     */
    void disconnectLink();

    boolean isReady();

    void release();

    void init();

    boolean isEnabled();

    void startFilteredScan();

    /**
     * Service-side base: a subclass implements the interface methods, and incoming transactions
     * reach them only through onTransact.
     */
    abstract class Stub extends Binder implements IONetService {
        /**
         * Interface token. A caller must write this same string at the head of every request,
         * because each handled case starts with enforceInterface against it. It is also the answer
         * to the interface-descriptor query.
         */
        private static final String DESCRIPTOR = "com.oplus.onet.IONetService";

        public static class Proxy implements IONetService {
            @Override
            public final IBinder asBinder() {
                return null;
            }

            public ONetDevice getConnectedDevice() {
                return null;
            }

            public ONetDevice findDevice() {
                return null;
            }

            public List getDeviceList() {
                return null;
            }

            public int getStatus() {
                return 0;
            }

            public boolean isConnected() {
                return false;
            }

            public boolean isSupported() {
                return false;
            }

            public List getPairedDevices() {
                return null;
            }

            public List getDiscoveredDevices() {
                return null;
            }

            public List getScanResults() {
                return null;
            }

            public void registerLinkManager() {

            }

            public void disconnect() {

            }

            public void connectDevice() {

            }

            public void pairDevice() {

            }

            public void disconnectLink() {

            }

            public void forgetDevice() {

            }

            public void unregisterPermissionCallback() {

            }

            public void startScan() {

            }

            public void init() {

            }

            public boolean startAdvertise() {
                return false;
            }

            public boolean isReady() {
                return false;
            }

            public void unsubscribe() {

            }

            public void registerNearbyDevicesCallback() {

            }

            public void stopDds() {

            }

            public boolean authenticate() {
                return false;
            }

            public void subscribeTopics() {

            }

            public void unsubscribeTopics() {

            }

            public void sendData() {

            }

            public void sendMessage() {

            }

            public void release() {

            }

            public void resetState() {

            }

            public boolean isEnabled() {
                return false;
            }

            public ONetDevice getLocalDevice() {
                return null;
            }

            public ONetDevice getDevice() {
                return null;
            }

            public void unregisterAbilityCallback() {

            }

            public void startFilteredScan() {

            }

            public void stopAbility() {

            }

            public int getMode() {
                return 0;
            }

            public String getVersion() {
                return null;
            }

            public void unregisterScanCallback() {

            }

            public boolean stopAdvertise() {
                return false;
            }

            public Bundle getSessionInfo() {
                return null;
            }

            public List getNearbyDevices() {
                return null;
            }
        }

        /**
         * Registers this object as the local implementation for DESCRIPTOR, so a
         * queryLocalInterface lookup with that token in the same process returns this object.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Each handled case follows the same sequence: verify the token, read the fields in the
         * order the caller wrote them, call the method, write the no-exception header, then write
         * any result, and return true. A Parcel is read sequentially, so dropping, adding or
         * reordering a read shifts every later field and breaks the agreement with the caller.
         */
        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the framework's descriptor query. It is answered in the
            // else branch with the token alone, without calling any method.
            if (code != INTERFACE_TRANSACTION) {
                switch (code) {
                    // No request fields follow the token. A null device is sent as a single 0;
                    // otherwise the reply holds 1 followed by the device's parcel form, and the
                    // caller must read it in the same two steps.
                    case 1001:
                        data.enforceInterface(DESCRIPTOR);
                        ONetDevice _result = getConnectedDevice();
                        // The header must precede the result, because the caller reads the
                        // exception status first and only then the payload.
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            // The flag tells the device that it is being written as a return value
                            // rather than as an argument.
                            _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // The request carries one byte array, read before findDevice runs. The reply
                    // uses the same presence-flag layout as code 1001.
                    case 1002:
                        data.enforceInterface(DESCRIPTOR);
                        data.createByteArray();
                        ONetDevice _result2 = findDevice();
                        reply.writeNoException();
                        if (_result2 != null) {
                            reply.writeInt(1);
                            _result2.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // The request carries one int. writeTypedList writes the list size and then
                    // each element, or -1 alone when the list is null.
                    case 1003:
                        data.enforceInterface(DESCRIPTOR);
                        data.readInt();
                        List _result3 = getDeviceList();
                        reply.writeNoException();
                        reply.writeTypedList(_result3);
                        return true;
                    // The request carries a string and then an int. The reply is the status int
                    // written directly, with no presence flag.
                    case 1004:
                        data.enforceInterface(DESCRIPTOR);
                        data.readString();
                        data.readInt();
                        int _result4 = getStatus();
                        reply.writeNoException();
                        reply.writeInt(_result4);
                        return true;
                    // The request carries a string and then an int. The boolean result goes back
                    // as 1 for true and 0 for false, so a caller testing readInt() != 0 recovers
                    // it.
                    case 1005:
                        data.enforceInterface(DESCRIPTOR);
                        data.readString();
                        data.readInt();
                        boolean _result5 = isConnected();
                        reply.writeNoException();
                        reply.writeInt(_result5 ? 1 : 0);
                        return true;
                    // The request carries a byte array, a string and an int, in that order; the
                    // boolean result is encoded as 1 or 0.
                    case 1006:
                        data.enforceInterface(DESCRIPTOR);
                        data.createByteArray();
                        data.readString();
                        data.readInt();
                        boolean _result6 = isSupported();
                        reply.writeNoException();
                        reply.writeInt(_result6 ? 1 : 0);
                        return true;
                    // The request carries an int, a string list, and then an optional Bundle
                    // announced by a leading int. A zero flag skips the Bundle read entirely, so a
                    // caller without a Bundle must still write 0 in that slot.
                    case 1007:
                        data.enforceInterface(DESCRIPTOR);
                        data.readInt();
                        data.createStringArrayList();
                        if (data.readInt() != 0) {
                            Bundle.CREATOR.createFromParcel(data);
                        }
                        List _result7 = getPairedDevices();
                        reply.writeNoException();
                        reply.writeTypedList(_result7);
                        return true;
                    // The request carries an int and then an optional Bundle behind a presence
                    // int. The reply is a typed list.
                    case 1008:
                        data.enforceInterface(DESCRIPTOR);
                        data.readInt();
                        if (data.readInt() != 0) {
                            Bundle.CREATOR.createFromParcel(data);
                        }
                        List _result8 = getDiscoveredDevices();
                        reply.writeNoException();
                        reply.writeTypedList(_result8);
                        return true;
                    // The request carries only an optional scan option behind a presence int.
                    case 1009:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            ONetScanOption.CREATOR.createFromParcel(data);
                        }
                        List _result9 = getScanResults();
                        reply.writeNoException();
                        reply.writeTypedList(_result9);
                        return true;
                    // A binder field has no presence flag; readStrongBinder yields null when the
                    // caller wrote a null binder. The reply is just the header.
                    case 1010:
                        data.enforceInterface(DESCRIPTOR);
                        ILinkManager.Stub.asInterface(data.readStrongBinder());
                        registerLinkManager();
                        reply.writeNoException();
                        return true;
                    // The request carries an int, a string, and then an optional ResultReceiver
                    // behind a presence int. Nothing follows the header in the reply.
                    case 1011:
                        data.enforceInterface(DESCRIPTOR);
                        data.readInt();
                        data.readString();
                        if (data.readInt() != 0) {
                            ResultReceiver.CREATOR.createFromParcel(data);
                        }
                        disconnect();
                        reply.writeNoException();
                        return true;
                    // In-out layout: a device and a connect option are each read behind a presence
                    // int. After pairDevice returns, both are written back in the same order and
                    // format. For example, a request holding a device but no option produces a
                    // reply of header, 1, device, 0.
                    case 1012:
                        ONetDevice _arg0;
                        ONetConnectOption _arg1;
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            _arg0 = ONetDevice.CREATOR.createFromParcel(data);
                        } else {
                            _arg0 = null;
                        }
                        if (data.readInt() != 0) {
                            _arg1 = ONetConnectOption.CREATOR.createFromParcel(data);
                        } else {
                            _arg1 = null;
                        }
                        pairDevice();
                        reply.writeNoException();
                        if (_arg0 != null) {
                            reply.writeInt(1);
                            _arg0.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        if (_arg1 != null) {
                            reply.writeInt(1);
                            _arg1.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Same in-out layout as code 1012, wrapped around connectDevice. The reply
                    // echoes the device slot and then the option slot.
                    case 1013:
                        ONetDevice _arg02;
                        ONetConnectOption _arg12;
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            _arg02 = ONetDevice.CREATOR.createFromParcel(data);
                        } else {
                            _arg02 = null;
                        }
                        if (data.readInt() != 0) {
                            _arg12 = ONetConnectOption.CREATOR.createFromParcel(data);
                        } else {
                            _arg12 = null;
                        }
                        connectDevice();
                        reply.writeNoException();
                        if (_arg02 != null) {
                            reply.writeInt(1);
                            _arg02.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        if (_arg12 != null) {
                            reply.writeInt(1);
                            _arg12.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Same in-out layout as codes 1012 and 1013, wrapped around disconnectLink.
                    case 1014:
                        ONetDevice _arg03;
                        ONetConnectOption _arg13;
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            _arg03 = ONetDevice.CREATOR.createFromParcel(data);
                        } else {
                            _arg03 = null;
                        }
                        if (data.readInt() != 0) {
                            _arg13 = ONetConnectOption.CREATOR.createFromParcel(data);
                        } else {
                            _arg13 = null;
                        }
                        disconnectLink();
                        reply.writeNoException();
                        if (_arg03 != null) {
                            reply.writeInt(1);
                            _arg03.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        if (_arg13 != null) {
                            reply.writeInt(1);
                            _arg13.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // The request carries an optional device and then an int. Only the device slot
                    // is written back after the header; the int is not returned.
                    case 1015:
                        ONetDevice _arg04;
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            _arg04 = ONetDevice.CREATOR.createFromParcel(data);
                        } else {
                            _arg04 = null;
                        }
                        data.readInt();
                        forgetDevice();
                        reply.writeNoException();
                        if (_arg04 != null) {
                            reply.writeInt(1);
                            _arg04.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // The request carries only a permission-callback binder, with no presence
                    // flag.
                    case 1016:
                        data.enforceInterface(DESCRIPTOR);
                        IPermissionCallback.Stub.asInterface(data.readStrongBinder());
                        unregisterPermissionCallback();
                        reply.writeNoException();
                        return true;
                    // The optional scan option comes before the callback binder. When the option
                    // flag is 0, the binder is the very next field.
                    case 1017:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            ONetScanOption.CREATOR.createFromParcel(data);
                        }
                        IONetScanCallback.Stub.asInterface(data.readStrongBinder());
                        startScan();
                        reply.writeNoException();
                        return true;
                    // There are no request fields after the token, and the reply is just the
                    // header.
                    case 1018:
                        data.enforceInterface(DESCRIPTOR);
                        init();
                        reply.writeNoException();
                        return true;
                    // The optional advertise setting comes before the advertise-callback binder.
                    // The boolean result is returned as 1 or 0.
                    case 1019:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            ONetAdvertiseSetting.CREATOR.createFromParcel(data);
                        }
                        IONetAdvertiseCallback.Stub.asInterface(data.readStrongBinder());
                        boolean _result10 = startAdvertise();
                        reply.writeNoException();
                        reply.writeInt(_result10 ? 1 : 0);
                        return true;
                    // There are no request fields; the reply is the header plus 1 or 0.
                    case 1020:
                        data.enforceInterface(DESCRIPTOR);
                        boolean _result11 = isReady();
                        reply.writeNoException();
                        reply.writeInt(_result11 ? 1 : 0);
                        return true;
                    // The request carries a single string.
                    case 1021:
                        data.enforceInterface(DESCRIPTOR);
                        data.readString();
                        unsubscribe();
                        reply.writeNoException();
                        return true;
                    // The request carries a single nearby-devices callback binder.
                    case 1022:
                        data.enforceInterface(DESCRIPTOR);
                        INearbyDevicesCallback.Stub.asInterface(data.readStrongBinder());
                        registerNearbyDevicesCallback();
                        reply.writeNoException();
                        return true;
                    // There are no request fields after the token.
                    case 1023:
                        data.enforceInterface(DESCRIPTOR);
                        stopDds();
                        reply.writeNoException();
                        return true;
                    // The request carries an optional DdsAuthCode behind a presence int; the
                    // boolean result is returned as 1 or 0.
                    case 1024:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            DdsAuthCode.CREATOR.createFromParcel(data);
                        }
                        boolean _result12 = authenticate();
                        reply.writeNoException();
                        reply.writeInt(_result12 ? 1 : 0);
                        return true;
                    // createTypedArray reads a length and then each element, and yields null for a
                    // length of -1. The callback binder follows the array.
                    case 1025:
                        data.enforceInterface(DESCRIPTOR);
                        data.createTypedArray(DdsTopic.CREATOR);
                        IDdsCallback.Stub.asInterface(data.readStrongBinder());
                        subscribeTopics();
                        reply.writeNoException();
                        return true;
                    // The request carries a single string array, read as a length followed by the
                    // strings.
                    case 1026:
                        data.enforceInterface(DESCRIPTOR);
                        data.createStringArray();
                        unsubscribeTopics();
                        reply.writeNoException();
                        return true;
                    // The request carries a string and then a byte array.
                    case 1027:
                        data.enforceInterface(DESCRIPTOR);
                        data.readString();
                        data.createByteArray();
                        sendData();
                        reply.writeNoException();
                        return true;
                    // The request carries two strings and then a byte array, in that order.
                    case 1028:
                        data.enforceInterface(DESCRIPTOR);
                        data.readString();
                        data.readString();
                        data.createByteArray();
                        sendMessage();
                        reply.writeNoException();
                        return true;
                    // There are no request fields after the token.
                    case 1029:
                        data.enforceInterface(DESCRIPTOR);
                        release();
                        reply.writeNoException();
                        return true;
                    // The request carries two ints.
                    case 1030:
                        data.enforceInterface(DESCRIPTOR);
                        data.readInt();
                        data.readInt();
                        resetState();
                        reply.writeNoException();
                        return true;
                    // The request carries one int; the reply is 1 or 0.
                    case 1031:
                        data.enforceInterface(DESCRIPTOR);
                        data.readInt();
                        boolean _result13 = isEnabled();
                        reply.writeNoException();
                        reply.writeInt(_result13 ? 1 : 0);
                        return true;
                    // There are no request fields. The device reply uses the presence-flag layout
                    // of code 1001.
                    case 1032:
                        data.enforceInterface(DESCRIPTOR);
                        ONetDevice _result14 = getLocalDevice();
                        reply.writeNoException();
                        if (_result14 != null) {
                            reply.writeInt(1);
                            _result14.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // The request carries one int. The device reply uses the presence-flag layout.
                    case 1033:
                        data.enforceInterface(DESCRIPTOR);
                        data.readInt();
                        ONetDevice _result15 = getDevice();
                        reply.writeNoException();
                        if (_result15 != null) {
                            reply.writeInt(1);
                            _result15.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // The request carries a single ability-callback binder.
                    case 1034:
                        data.enforceInterface(DESCRIPTOR);
                        IAbilityCallback.Stub.asInterface(data.readStrongBinder());
                        unregisterAbilityCallback();
                        reply.writeNoException();
                        return true;
                    // Same request layout as code 1017: an optional scan option, then a
                    // scan-callback binder.
                    case 1035:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            ONetScanOption.CREATOR.createFromParcel(data);
                        }
                        IONetScanCallback.Stub.asInterface(data.readStrongBinder());
                        startFilteredScan();
                        reply.writeNoException();
                        return true;
                    // There are no request fields after the token.
                    case 1036:
                        data.enforceInterface(DESCRIPTOR);
                        stopAbility();
                        reply.writeNoException();
                        return true;
                    // The request carries an optional device and then an int. The reply is the
                    // mode int written directly.
                    case 1037:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            ONetDevice.CREATOR.createFromParcel(data);
                        }
                        data.readInt();
                        int _result16 = getMode();
                        reply.writeNoException();
                        reply.writeInt(_result16);
                        return true;
                    // The request carries an optional Bundle. writeString marks a null string
                    // distinctly, so a null version reaches the caller as null.
                    case 1038:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            Bundle.CREATOR.createFromParcel(data);
                        }
                        String _result17 = getVersion();
                        reply.writeNoException();
                        reply.writeString(_result17);
                        return true;
                    // The request carries a single scan-callback binder.
                    case 1039:
                        data.enforceInterface(DESCRIPTOR);
                        IONetScanCallback.Stub.asInterface(data.readStrongBinder());
                        unregisterScanCallback();
                        reply.writeNoException();
                        return true;
                    // The request carries a single advertise-callback binder; the boolean result
                    // is returned as 1 or 0.
                    case 1040:
                        data.enforceInterface(DESCRIPTOR);
                        IONetAdvertiseCallback.Stub.asInterface(data.readStrongBinder());
                        boolean _result18 = stopAdvertise();
                        reply.writeNoException();
                        reply.writeInt(_result18 ? 1 : 0);
                        return true;
                    // The request carries three strings and then an optional Bundle. The Bundle
                    // reply uses the presence int followed by the Bundle's parcel form.
                    case 1041:
                        data.enforceInterface(DESCRIPTOR);
                        data.readString();
                        data.readString();
                        data.readString();
                        if (data.readInt() != 0) {
                            Bundle.CREATOR.createFromParcel(data);
                        }
                        Bundle _result19 = getSessionInfo();
                        reply.writeNoException();
                        if (_result19 != null) {
                            reply.writeInt(1);
                            _result19.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // The request carries an optional Bundle behind a presence int; the reply is a
                    // typed list.
                    case 1042:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            Bundle.CREATOR.createFromParcel(data);
                        }
                        List _result20 = getNearbyDevices();
                        reply.writeNoException();
                        reply.writeTypedList(_result20);
                        return true;
                    // Codes outside 1001 to 1042 go to Binder's own handling. That handling covers
                    // the framework's built-in codes and reports any other code as not handled.
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                // Only the token is written here; no exception header precedes it for this query.
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }
    }

    /**
     * Fixed-result implementation: object and list getters return null, int getters return 0,
     * boolean queries return false, and void methods do nothing. asBinder returns null, so this
     * object has no binder of its own.
     */
    class Default implements IONetService {
        @Override
        public final IBinder asBinder() {
            return null;
        }

        public ONetDevice getConnectedDevice() {
            return null;
        }

        public ONetDevice findDevice() {
            return null;
        }

        public List getDeviceList() {
            return null;
        }

        public int getStatus() {
            return 0;
        }

        public boolean isConnected() {
            return false;
        }

        public boolean isSupported() {
            return false;
        }

        public List getPairedDevices() {
            return null;
        }

        public List getDiscoveredDevices() {
            return null;
        }

        public List getScanResults() {
            return null;
        }

        public void registerLinkManager() {

        }

        public void disconnect() {

        }

        public void connectDevice() {

        }

        public void pairDevice() {

        }

        public void disconnectLink() {

        }

        public void forgetDevice() {

        }

        public void unregisterPermissionCallback() {

        }

        public void startScan() {

        }

        public void init() {

        }

        public boolean startAdvertise() {
            return false;
        }

        public boolean isReady() {
            return false;
        }

        public void unsubscribe() {

        }

        public void registerNearbyDevicesCallback() {

        }

        public void stopDds() {

        }

        public boolean authenticate() {
            return false;
        }

        public void subscribeTopics() {

        }

        public void unsubscribeTopics() {

        }

        public void sendData() {

        }

        public void sendMessage() {

        }

        public void release() {

        }

        public void resetState() {

        }

        public boolean isEnabled() {
            return false;
        }

        public ONetDevice getLocalDevice() {
            return null;
        }

        public ONetDevice getDevice() {
            return null;
        }

        public void unregisterAbilityCallback() {

        }

        public void startFilteredScan() {

        }

        public void stopAbility() {

        }

        public int getMode() {
            return 0;
        }

        public String getVersion() {
            return null;
        }

        public void unregisterScanCallback() {

        }

        public boolean stopAdvertise() {
            return false;
        }

        public Bundle getSessionInfo() {
            return null;
        }

        public List getNearbyDevices() {
            return null;
        }
    }
}
