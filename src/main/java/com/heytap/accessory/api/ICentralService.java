/*
 * Defines a Binder IPC contract for an accessory service that scans for, pairs with, connects to
 * and configures devices, and registers client callbacks. Stub is the service side: it receives a
 * Parcel, uses the transaction code (1 to 17) to pick a method, reads the arguments in a fixed
 * order, calls the abstract method and writes the result into the reply. Proxy is the client side:
 * it writes an interface token and the same arguments in the same order, calls transact with the
 * matching code, then reads back the exception header and the result. Each nullable Parcelable is
 * preceded by an int flag, 1 when it is present and 0 when it is null. Default answers every call
 * with 0, false, null or no action.
 */
package com.heytap.accessory.api;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.heytap.accessory.bean.DeviceInfo;
import com.heytap.accessory.bean.DirectPairInfo;
import com.heytap.accessory.bean.Message;
import com.heytap.accessory.bean.PairSetting;
import com.heytap.accessory.bean.ScanSetting;

/**
 * Every method declares RemoteException because a Proxy call crosses a process boundary. The
 * transaction code for each method is fixed by the cases in Stub.onTransact and the matching
 * transact call in Proxy.
 */
public interface ICentralService extends IInterface {
	void close() throws RemoteException;

	void registerNsdCallback(INsdDevicesCallback nsdCallback) throws RemoteException;

	void registerPermissionCallback(IPermissionCallback callback) throws RemoteException;

	void requestQrCode(Bundle bundle, IQRCodeContentCallback callback) throws RemoteException;

	void updateDevice(DeviceInfo deviceInfo) throws RemoteException;

	/**
	 * Travels as two ints under code 5, with isLock encoded as 1 or 0.
	 */
	void setPowerState(int requestId, boolean isLock) throws RemoteException;

	/**
	 * deviceInfo is sent in both directions: the service writes it back after the call, and the
	 * Proxy reloads the caller's own instance from the reply.
	 */
	int pairDevice(PairSetting pairSetting, DeviceInfo deviceInfo, IDisPairCallback callback) throws RemoteException;

	void disconnectDevice(int connectId) throws RemoteException;

	int getDeviceStatus(DeviceInfo deviceInfo) throws RemoteException;

	int scanDevices(boolean isBle, IDisScanCallback callback) throws RemoteException;

	int getStatus() throws RemoteException;

	void setConfig(Bundle bundle) throws RemoteException;

	void requestLanCacheIp(String accessoryId, ILanCacheIpServiceCallback callback) throws RemoteException;

	/**
	 * Returns a Message built from the reply, or null when the service returned none.
	 */
	Message scanMessage(ScanSetting entrySettings, Bundle mParams, IDisScanCallback callback) throws RemoteException;

	int directPair(DirectPairInfo directPairInfo, IDirectPairCallback callback) throws RemoteException;

	int startScan(ScanSetting scanSetting, Bundle mParams, IDisScanCallback callback) throws RemoteException;

	boolean isConnected(int deviceId) throws RemoteException;

	/**
	 * attachInterface in the constructor links this object to the descriptor. When the caller is
	 * in the same process, queryLocalInterface then returns this object itself instead of a Proxy
	 * wrapped around it.
	 */
	abstract class Stub extends Binder implements ICentralService {
		public Stub() {
			// This descriptor must match the token written by Proxy's writeInterfaceToken and
			// checked by enforceInterface in onTransact. On a mismatch, enforceInterface throws
			// SecurityException.
			attachInterface(this, "com.heytap.accessory.api.ICentralService");
		}

		@Override
		public final IBinder asBinder() {
			// The Stub is itself the Binder, so it returns itself. Proxy.asBinder instead returns
			// the remote reference.
			return this;
		}

		/**
		 * Decodes one incoming call. For each code it checks the token, reads the arguments in the
		 * exact order Proxy writes them, runs the method, and writes writeNoException followed by
		 * any result. Returning true marks the code as handled.
		 */
		@Override
		public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			// INTERFACE_TRANSACTION is the Binder interface-descriptor query. It reads no arguments
			// and answers with the descriptor string alone, so it skips enforceInterface.
			if (code != INTERFACE_TRANSACTION) {
				// Each case has to read the same number and order of values that its Proxy method
				// writes. If one read is missing or out of order, every later value is read from
				// the wrong position.
				switch (code) {
					case 1:
						// The interface token is the first thing Proxy writes, so it has to be the
						// first thing read. Every case below repeats this check before reading its
						// arguments.
						data.enforceInterface("com.heytap.accessory.api.ICentralService");
						ScanSetting startSetting;
						// A nonzero flag means a Parcelable follows. Zero means null, and no bytes
						// follow for it. For example, if Proxy.startScan gets a null scanSetting,
						// it writes only 0, and the next int read here is already the Bundle flag.
						if (data.readInt() != 0) {
							startSetting = ScanSetting.CREATOR.createFromParcel(data);
						} else {
							startSetting = null;
						}

						Bundle startParams;
						if (data.readInt() != 0) {
							startParams = Bundle.CREATOR.createFromParcel(data);
						} else {
							startParams = null;
						}

						// The callback binder is written last by Proxy, so it is read last.
						// asInterface wraps it, or returns the local object when it lives in this
						// process.
						int startResult = this.startScan(startSetting, startParams, IDisScanCallback.Stub.asInterface(data.readStrongBinder()));
						reply.writeNoException();
						reply.writeInt(startResult);
						return true;
					case 2:
						data.enforceInterface("com.heytap.accessory.api.ICentralService");
						this.close();
						reply.writeNoException();
						return true;
					case 3:
						data.enforceInterface("com.heytap.accessory.api.ICentralService");
						PairSetting pairSetting;
						if (data.readInt() != 0) {
							pairSetting = PairSetting.CREATOR.createFromParcel(data);
						} else {
							pairSetting = null;
						}

						DeviceInfo pairDeviceInfo;
						if (data.readInt() != 0) {
							pairDeviceInfo = DeviceInfo.CREATOR.createFromParcel(data);
						} else {
							pairDeviceInfo = null;
						}

						// This is the same logic as asInterface written out inline. A null binder
						// leaves the callback null. A local object is used directly. A remote
						// binder is wrapped in the callback's Proxy.
						IDisPairCallback pairCallback = null;
						IBinder pairBinder = data.readStrongBinder();
						if (pairBinder != null) {
							IInterface pairLocal = pairBinder.queryLocalInterface("com.heytap.accessory.api.IDisPairCallback");
							if (pairLocal != null && pairLocal instanceof IDisPairCallback) {
								pairCallback = (IDisPairCallback) pairLocal;
							} else {
								pairCallback = new IDisPairCallback.Stub.Proxy(pairBinder);
							}
						}

						// The order in the reply is the exception header, the int result, then the
						// DeviceInfo flag and body. Proxy.pairDevice reads them back in exactly
						// that order.
						int pairResult = this.pairDevice(pairSetting, pairDeviceInfo, pairCallback);
						reply.writeNoException();
						reply.writeInt(pairResult);
						if (pairDeviceInfo != null) {
							reply.writeInt(1);
							// PARCELABLE_WRITE_RETURN_VALUE marks this as an out value. Any change
							// pairDevice made to pairDeviceInfo is sent back so the caller's copy
							// can be refreshed.
							pairDeviceInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
						} else {
							reply.writeInt(0);
						}

						return true;
					case 4:
						data.enforceInterface("com.heytap.accessory.api.ICentralService");
						DeviceInfo updateInfo;
						if (data.readInt() != 0) {
							updateInfo = DeviceInfo.CREATOR.createFromParcel(data);
						} else {
							updateInfo = null;
						}

						// There is no return value, so the reply holds only the header and the
						// written-back DeviceInfo, under the same 1 or 0 flag framing.
						this.updateDevice(updateInfo);
						reply.writeNoException();
						if (updateInfo != null) {
							reply.writeInt(1);
							updateInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
						} else {
							reply.writeInt(0);
						}

						return true;
					case 5:
						data.enforceInterface("com.heytap.accessory.api.ICentralService");
						// Java evaluates arguments left to right, so the first readInt is
						// requestId and the second is the lock flag. This matches the order
						// Proxy.setPowerState writes them.
						this.setPowerState(data.readInt(), data.readInt() != 0);
						reply.writeNoException();
						return true;
					case 6:
						data.enforceInterface("com.heytap.accessory.api.ICentralService");
						DeviceInfo statusInfo;
						if (data.readInt() != 0) {
							statusInfo = DeviceInfo.CREATOR.createFromParcel(data);
						} else {
							statusInfo = null;
						}

						// The status int goes ahead of the written-back DeviceInfo, which is the
						// order Proxy.getDeviceStatus reads.
						int deviceStatus = this.getDeviceStatus(statusInfo);
						reply.writeNoException();
						reply.writeInt(deviceStatus);
						if (statusInfo != null) {
							reply.writeInt(1);
							statusInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
						} else {
							reply.writeInt(0);
						}

						return true;
					case 7:
						data.enforceInterface("com.heytap.accessory.api.ICentralService");
						boolean connected = this.isConnected(data.readInt());
						reply.writeNoException();
						// The boolean travels as an int. Proxy.isConnected treats any nonzero
						// value as true.
						reply.writeInt(connected ? 1 : 0);
						return true;
					case 8:
						data.enforceInterface("com.heytap.accessory.api.ICentralService");
						DirectPairInfo directPairInfo;
						if (data.readInt() != 0) {
							directPairInfo = DirectPairInfo.CREATOR.createFromParcel(data);
						} else {
							directPairInfo = null;
						}

						IDirectPairCallback directPairCallback = null;
						IBinder directPairBinder = data.readStrongBinder();
						if (directPairBinder != null) {
							IInterface directPairLocal = directPairBinder.queryLocalInterface("com.heytap.accessory.api.IDirectPairCallback");
							if (directPairLocal != null && directPairLocal instanceof IDirectPairCallback) {
								directPairCallback = (IDirectPairCallback) directPairLocal;
							} else {
								directPairCallback = new IDirectPairCallback.Stub.Proxy(directPairBinder);
							}
						}

						// Only the int result is replied. Unlike pairDevice, directPairInfo is not
						// written back.
						int directPairResult = this.directPair(directPairInfo, directPairCallback);
						reply.writeNoException();
						reply.writeInt(directPairResult);
						return true;
					case 9:
						data.enforceInterface("com.heytap.accessory.api.ICentralService");
						IPermissionCallback permissionCallback = null;
						IBinder permissionBinder = data.readStrongBinder();
						if (permissionBinder != null) {
							IInterface permissionLocal = permissionBinder.queryLocalInterface("com.heytap.accessory.api.IPermissionCallback");
							if (permissionLocal != null && permissionLocal instanceof IPermissionCallback) {
								permissionCallback = (IPermissionCallback) permissionLocal;
							} else {
								permissionCallback = new IPermissionCallback.Stub.Proxy(permissionBinder);
							}
						}

						this.registerPermissionCallback(permissionCallback);
						reply.writeNoException();
						return true;
					case 10:
						data.enforceInterface("com.heytap.accessory.api.ICentralService");
						// accessoryId comes before the binder because Proxy.requestLanCacheIp
						// writes the string first.
						String accessoryId = data.readString();
						ILanCacheIpServiceCallback lanCallback = null;
						IBinder lanBinder = data.readStrongBinder();
						if (lanBinder != null) {
							IInterface lanLocal = lanBinder.queryLocalInterface("com.heytap.accessory.api.ILanCacheIpServiceCallback");
							if (lanLocal != null && lanLocal instanceof ILanCacheIpServiceCallback) {
								lanCallback = (ILanCacheIpServiceCallback) lanLocal;
							} else {
								lanCallback = new ILanCacheIpServiceCallback.Stub.Proxy(lanBinder);
							}
						}

						this.requestLanCacheIp(accessoryId, lanCallback);
						reply.writeNoException();
						return true;
					case 11:
						data.enforceInterface("com.heytap.accessory.api.ICentralService");
						INsdDevicesCallback nsdCallback = null;
						IBinder nsdBinder = data.readStrongBinder();
						if (nsdBinder != null) {
							IInterface nsdLocal = nsdBinder.queryLocalInterface("com.heytap.accessory.api.INsdDevicesCallback");
							if (nsdLocal != null && nsdLocal instanceof INsdDevicesCallback) {
								nsdCallback = (INsdDevicesCallback) nsdLocal;
							} else {
								nsdCallback = new INsdDevicesCallback.Stub.Proxy(nsdBinder);
							}
						}

						this.registerNsdCallback(nsdCallback);
						reply.writeNoException();
						return true;
					case 12:
						data.enforceInterface("com.heytap.accessory.api.ICentralService");
						Bundle configBundle;
						if (data.readInt() != 0) {
							configBundle = Bundle.CREATOR.createFromParcel(data);
						} else {
							configBundle = null;
						}

						this.setConfig(configBundle);
						reply.writeNoException();
						return true;
					case 13:
						data.enforceInterface("com.heytap.accessory.api.ICentralService");
						boolean isBle;
						// Any nonzero int counts as true. Proxy writes exactly 1 or 0.
						if (data.readInt() != 0) {
							isBle = true;
						} else {
							isBle = false;
						}

						int scanResult = this.scanDevices(isBle, IDisScanCallback.Stub.asInterface(data.readStrongBinder()));
						reply.writeNoException();
						reply.writeInt(scanResult);
						return true;
					case 14:
						data.enforceInterface("com.heytap.accessory.api.ICentralService");
						int status = this.getStatus();
						reply.writeNoException();
						reply.writeInt(status);
						return true;
					case 15:
						data.enforceInterface("com.heytap.accessory.api.ICentralService");
						Bundle qrBundle;
						if (data.readInt() != 0) {
							qrBundle = Bundle.CREATOR.createFromParcel(data);
						} else {
							qrBundle = null;
						}

						// Nothing but the exception header is replied. Results, if any, go to the
						// callback.
						this.requestQrCode(qrBundle, com.heytap.accessory.api.IQRCodeContentCallback.Stub.asInterface(data.readStrongBinder()));
						reply.writeNoException();
						return true;
					case 16:
						data.enforceInterface("com.heytap.accessory.api.ICentralService");
						ScanSetting messageSetting;
						if (data.readInt() != 0) {
							messageSetting = ScanSetting.CREATOR.createFromParcel(data);
						} else {
							messageSetting = null;
						}

						Bundle messageParams;
						if (data.readInt() != 0) {
							messageParams = Bundle.CREATOR.createFromParcel(data);
						} else {
							messageParams = null;
						}

						Message message = this.scanMessage(messageSetting, messageParams, IDisScanCallback.Stub.asInterface(data.readStrongBinder()));
						reply.writeNoException();
						// A null Message is sent as flag 0 with no body, and Proxy.scanMessage
						// turns that back into null.
						if (message != null) {
							reply.writeInt(1);
							message.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
						} else {
							reply.writeInt(0);
						}

						return true;
					case 17:
						data.enforceInterface("com.heytap.accessory.api.ICentralService");
						this.disconnectDevice(data.readInt());
						reply.writeNoException();
						return true;
					// Codes outside 1 to 17 break out of the switch and go to the superclass
					// below.
					default:
						break;
				}
			} else {
				reply.writeString("com.heytap.accessory.api.ICentralService");
				return true;
			}

			// Binder.onTransact handles its own built-in system codes, and returns false for codes
			// it does not know.
			return super.onTransact(code, data, reply, flags);
		}

		/**
		 * Client-side implementation that sends each call through remote. Each method obtains a
		 * request and a reply Parcel and calls transact with flags 0, a two-way call that blocks
		 * until the service returns. It then reads the results and recycles both Parcels in
		 * finally, so they go back to the pool even when transact or readException throws.
		 */
		public static class Proxy implements ICentralService {
			/**
			 * This is the service's binder. asBinder returns it, and every method sends its
			 * transaction through it.
			 */
			public IBinder remote;

			public Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public final void close() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken("com.heytap.accessory.api.ICentralService");
					// Code 2 selects case 2 in Stub.onTransact, which reads no arguments.
					this.remote.transact(2, data, reply, 0);
					// Rethrows an exception the service recorded in the reply instead of
					// writeNoException. Otherwise it consumes the empty header so later reads line
					// up.
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}

			}

			@Override
			public final void registerNsdCallback(INsdDevicesCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken("com.heytap.accessory.api.ICentralService");
					IBinder binder;
					// The callback is cast to its Stub type, which is a Binder, and written as the
					// binder itself. A null callback writes a null binder, which Stub reads back
					// as a null callback.
					if (callback != null) {
						binder = (INsdDevicesCallback.Stub) callback;
					} else {
						binder = null;
					}

					data.writeStrongBinder(binder);
					this.remote.transact(11, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}

			}

			@Override
			public final void registerPermissionCallback(IPermissionCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken("com.heytap.accessory.api.ICentralService");
					IBinder binder;
					if (callback != null) {
						binder = (IPermissionCallback.Stub) callback;
					} else {
						binder = null;
					}

					data.writeStrongBinder(binder);
					this.remote.transact(9, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}

			}

			@Override
			public final void requestQrCode(Bundle bundle, IQRCodeContentCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken("com.heytap.accessory.api.ICentralService");
					// The flag is fixed at 1 here and followed by the Bundle's contents, matching
					// the flag read in case 15.
					data.writeInt(1);
					bundle.writeToParcel(data, 0);
					IBinder binder = null;
					if (callback != null) {
						// Unlike the other methods, this one takes the binder through asBinder
						// rather than a cast to the Stub type.
						binder = callback.asBinder();
					}

					data.writeStrongBinder(binder);
					this.remote.transact(15, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}

			}

			@Override
			public final void updateDevice(DeviceInfo deviceInfo) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken("com.heytap.accessory.api.ICentralService");
					if (deviceInfo != null) {
						data.writeInt(1);
						deviceInfo.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}

					this.remote.transact(4, data, reply, 0);
					reply.readException();
					// When the service wrote back a DeviceInfo, readFromParcel refills the
					// caller's own object in place. That is how changes made by the service reach
					// the caller.
					if (reply.readInt() != 0) {
						deviceInfo.readFromParcel(reply);
					}
				} finally {
					reply.recycle();
					data.recycle();
				}

			}

			@Override
			public final void setPowerState(int requestId, boolean isLock) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken("com.heytap.accessory.api.ICentralService");
					data.writeInt(requestId);
					// The boolean is encoded as 1 or 0, because case 5 tests the value with != 0.
					data.writeInt(isLock ? 1 : 0);
					this.remote.transact(5, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}

			}

			@Override
			public final int pairDevice(PairSetting pairSetting, DeviceInfo deviceInfo, IDisPairCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				int result;
				try {
					data.writeInterfaceToken("com.heytap.accessory.api.ICentralService");
					if (pairSetting != null) {
						data.writeInt(1);
						pairSetting.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}

					if (deviceInfo != null) {
						data.writeInt(1);
						deviceInfo.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}

					IBinder binder;
					if (callback != null) {
						binder = (IDisPairCallback.Stub) callback;
					} else {
						binder = null;
					}

					data.writeStrongBinder(binder);
					this.remote.transact(3, data, reply, 0);

					reply.readException();
					// The result int comes before the DeviceInfo flag, matching the write order in
					// case 3.
					result = reply.readInt();
					if (reply.readInt() != 0) {
						deviceInfo.readFromParcel(reply);
					}
				} finally {
					reply.recycle();
					data.recycle();
				}

				return result;
			}

			@Override
			public final void disconnectDevice(int connectId) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken("com.heytap.accessory.api.ICentralService");
					data.writeInt(connectId);
					this.remote.transact(17, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}

			}

			@Override
			public final int getDeviceStatus(DeviceInfo deviceInfo) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				int result;
				try {
					data.writeInterfaceToken("com.heytap.accessory.api.ICentralService");
					if (deviceInfo != null) {
						data.writeInt(1);
						deviceInfo.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}

					this.remote.transact(6, data, reply, 0);

					reply.readException();
					result = reply.readInt();
					if (reply.readInt() != 0) {
						deviceInfo.readFromParcel(reply);
					}
				} finally {
					reply.recycle();
					data.recycle();
				}

				return result;
			}

			@Override
			public final IBinder asBinder() {
				// Returns the remote reference, so wrapping the Proxy in another asInterface call
				// reuses the same binder.
				return this.remote;
			}

			@Override
			public final int scanDevices(boolean isBle, IDisScanCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken("com.heytap.accessory.api.ICentralService");
					data.writeInt(isBle ? 1 : 0);
					IBinder binder;
					if (callback != null) {
						binder = (IDisScanCallback.Stub) callback;
					} else {
						binder = null;
					}

					data.writeStrongBinder(binder);
					this.remote.transact(13, data, reply, 0);

					reply.readException();
					// Returning from inside try still runs finally. The int is read first, and
					// then both Parcels are recycled.
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public final int getStatus() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				int result;
				try {
					data.writeInterfaceToken("com.heytap.accessory.api.ICentralService");
					this.remote.transact(14, data, reply, 0);

					reply.readException();
					result = reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}

				return result;
			}

			@Override
			public final void setConfig(Bundle bundle) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken("com.heytap.accessory.api.ICentralService");
					// As in requestQrCode, the flag is always 1, followed by the Bundle's
					// contents.
					data.writeInt(1);
					bundle.writeToParcel(data, 0);
					this.remote.transact(12, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}

			}

			@Override
			public final void requestLanCacheIp(String accessoryId, ILanCacheIpServiceCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken("com.heytap.accessory.api.ICentralService");
					// writeString accepts null. Case 10 reads it back with readString in the same
					// position, ahead of the binder.
					data.writeString(accessoryId);
					IBinder binder;
					if (callback != null) {
						binder = (ILanCacheIpServiceCallback.Stub) callback;
					} else {
						binder = null;
					}

					data.writeStrongBinder(binder);
					this.remote.transact(10, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}

			}

			@Override
			public final Message scanMessage(ScanSetting entrySettings, Bundle mParams, IDisScanCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				Message message;
				try {
					data.writeInterfaceToken("com.heytap.accessory.api.ICentralService");
					if (entrySettings != null) {
						data.writeInt(1);
						entrySettings.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}

					if (mParams != null) {
						data.writeInt(1);
						mParams.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}

					IBinder binder;
					if (callback != null) {
						binder = (IDisScanCallback.Stub) callback;
					} else {
						binder = null;
					}

					data.writeStrongBinder(binder);
					this.remote.transact(16, data, reply, 0);

					reply.readException();
					// When the flag is 1, the Message is built from reply and returned inside try.
					// finally recycles the Parcels only after createFromParcel has run.
					if (reply.readInt() != 0) {
						message = Message.CREATOR.createFromParcel(reply);
						return message;
					}

					// Flag 0 means the service returned null.
					message = null;
				} finally {
					reply.recycle();
					data.recycle();
				}

				return message;
			}

			@Override
			public final int directPair(DirectPairInfo directPairInfo, IDirectPairCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				int result;
				try {
					data.writeInterfaceToken("com.heytap.accessory.api.ICentralService");
					if (directPairInfo != null) {
						data.writeInt(1);
						directPairInfo.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}

					IBinder binder;
					if (callback != null) {
						binder = (IDirectPairCallback.Stub) callback;
					} else {
						binder = null;
					}

					data.writeStrongBinder(binder);
					// Only the result int is read back, because case 8 does not write
					// directPairInfo into the reply.
					this.remote.transact(8, data, reply, 0);

					reply.readException();
					result = reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}

				return result;
			}

			@Override
			public final int startScan(ScanSetting scanSetting, Bundle mParams, IDisScanCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				int result;
				try {
					data.writeInterfaceToken("com.heytap.accessory.api.ICentralService");
					if (scanSetting != null) {
						data.writeInt(1);
						scanSetting.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}

					if (mParams != null) {
						data.writeInt(1);
						mParams.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}

					IBinder binder;
					if (callback != null) {
						binder = (IDisScanCallback.Stub) callback;
					} else {
						binder = null;
					}

					data.writeStrongBinder(binder);
					// Code 1 is the first case in Stub.onTransact. Its argument order is
					// scanSetting, then mParams, then the callback.
					this.remote.transact(1, data, reply, 0);

					reply.readException();
					result = reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}

				return result;
			}

			@Override
			public final boolean isConnected(int deviceId) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				// Starts as false and becomes true only when the reply int is nonzero. If transact
				// throws, the exception propagates instead of a value being returned.
				boolean connected = false;

				try {
					data.writeInterfaceToken("com.heytap.accessory.api.ICentralService");
					data.writeInt(deviceId);
					this.remote.transact(7, data, reply, 0);

					reply.readException();
					if (reply.readInt() != 0) {
						connected = true;
					}
				} finally {
					reply.recycle();
					data.recycle();
				}

				return connected;
			}
		}
	}

	/**
	 * No-op implementation that talks to no service. Void methods do nothing, int methods return
	 * 0, isConnected returns false, scanMessage returns null, and asBinder returns null because it
	 * is not backed by any Binder.
	 */
	class Default implements ICentralService {
		@Override
		public final void close() {
		}

		@Override
		public final void registerNsdCallback(INsdDevicesCallback nsdCallback) {
		}

		@Override
		public final void registerPermissionCallback(IPermissionCallback callback) {
		}

		@Override
		public final void requestQrCode(Bundle bundle, IQRCodeContentCallback callback) {
		}

		@Override
		public final void updateDevice(DeviceInfo deviceInfo) {
		}

		@Override
		public final void setPowerState(int requestId, boolean isLock) {
		}

		@Override
		public final int pairDevice(PairSetting pairSetting, DeviceInfo deviceInfo, IDisPairCallback callback) {
			return 0;
		}

		@Override
		public final void disconnectDevice(int connectId) {
		}

		@Override
		public final int getDeviceStatus(DeviceInfo deviceInfo) {
			return 0;
		}

		@Override
		public final int scanDevices(boolean isBle, IDisScanCallback callback) {
			return 0;
		}

		@Override
		public final int getStatus() {
			return 0;
		}

		@Override
		public final void setConfig(Bundle bundle) {
		}

		@Override
		public final void requestLanCacheIp(String accessoryId, ILanCacheIpServiceCallback callback) {
		}

		@Override
		public final Message scanMessage(ScanSetting entrySettings, Bundle mParams, IDisScanCallback callback) {
			return null;
		}

		@Override
		public final int directPair(DirectPairInfo directPairInfo, IDirectPairCallback callback) {
			return 0;
		}

		@Override
		public final int startScan(ScanSetting scanSetting, Bundle mParams, IDisScanCallback callback) {
			return 0;
		}

		@Override
		public final boolean isConnected(int deviceId) {
			return false;
		}

		@Override
		public final IBinder asBinder() {
			return null;
		}
	}
}
