/*
 * Checks that each parcelable reads back what it writes. roundTrip writes an object, rewinds,
 * reads it through the CREATOR and asserts that every written byte was consumed. read builds an
 * instance from fields written by hand in the order its CREATOR reads them; classes with no shown
 * setters are built this way and then round-tripped. Copies are compared by toString or by
 * selected fields.
 */
package com.oplus.onet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.heytap.accessory.bean.PeerAccessory;
import com.oplus.onet.ability.AbilityQuerySetting;
import com.oplus.onet.dds.DdsAuthCode;
import com.oplus.onet.device.ONetPeerAccessory;
import com.oplus.onet.link.ONetConnectOption;
import com.oplus.onet.wrapper.ONetAdvertiseSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

/** L2: each parcelable written and read back keeps its fields. */
@RunWith(RobolectricTestRunner.class)
public class ParcelableTest {
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // After writing, the position sits at the end of the data; without rewinding, the reader
        // would start past everything written.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        // Catches a reader that reads fewer fields than the writer wrote, because that leaves
        // dataPosition short of dataSize.
        assertEquals("the whole parcel is read", parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return copy;
    }

    /**
     * Has no consumed-all check, because the bytes here are hand-written input rather than the
     * class's own writeToParcel output.
     */
    private static <T> T read(Parcelable.Creator<T> creator, Consumer<Parcel> writer) {
        Parcel parcel = Parcel.obtain();
        writer.accept(parcel);
        parcel.setDataPosition(0);
        T value = creator.createFromParcel(parcel);
        parcel.recycle();
        return value;
    }

    @Test
    public void parcelablesRoundTrip() {
        ONetConnectOption option = new ONetConnectOption();
        option.mConnectionType = 3;
        option.mChannelType = 1;
        option.mP2pGoPriority = 7;
        option.mSkipDirectPair = true;
        option.mExtras = new Bundle();
        option.mExtras.putString("k", "v");
        ONetConnectOption optionCopy = roundTrip(option, ONetConnectOption.CREATOR);
        // toString covers the scalar fields; the Bundle is checked separately through its "k"
        // entry.
        assertEquals(option.toString(), optionCopy.toString());
        assertEquals("v", optionCopy.mExtras.getString("k"));

        ONetAdvertiseSetting setting = read(ONetAdvertiseSetting.CREATOR, p -> {
            // The numbers are all distinct, so a field read from the wrong slot shows up as a
            // wrong value; the third array is null, which checks that a null array survives the
            // round trip.
            p.writeInt(1); p.writeInt(2); p.writeInt(3); p.writeLong(4L); p.writeInt(5);
            p.writeByteArray(new byte[] {6}); p.writeByteArray(new byte[] {7}); p.writeByteArray(null);
            p.writeByte((byte) 8); p.writeInt(9); p.writeInt(10); p.writeInt(11); p.writeBundle(new Bundle());
        });
        ONetAdvertiseSetting settingCopy = roundTrip(setting, ONetAdvertiseSetting.CREATOR);
        assertEquals(setting.toString(), settingCopy.toString());
        // advertiseMode comes from the last int before the bundle (11), and nickName from the
        // second byte array ({7}).
        assertEquals(11, settingCopy.advertiseMode);
        assertArrayEquals(new byte[] {7}, settingCopy.nickName);

        AbilityQuerySetting query = read(AbilityQuerySetting.CREATOR, p -> {
            p.writeInt(1); p.writeInt(2); p.writeString("com.a"); p.writeInt(3); p.writeInt(4);
        });
        // The expected text also fixes the read order: 1 goes to mAuthType, 2 to mQueryType,
        // "com.a" to mPackageName, 3 to mAbility and 4 to mDurationMillsecs.
        assertEquals("AbilityQuerySetting{mAuthType=1, mQueryType=2, mPackageName='com.a', mAbility=3, mDurationMillsecs=4}",
                roundTrip(query, AbilityQuerySetting.CREATOR).toString());

        DdsAuthCode code = read(DdsAuthCode.CREATOR, p -> {
            // A null accessToken is expected to come back as null, which toString prints as
            // 'null'.
            p.writeString("client"); p.writeString(null);
        });
        assertEquals("DdsAuthCode{clientId='client', accessToken='null'}", roundTrip(code, DdsAuthCode.CREATOR).toString());

        ONetPeerAccessory accessory = new ONetPeerAccessory();
        accessory.peerAccessory = new PeerAccessory(new byte[] {1, 2});
        assertArrayEquals(new byte[] {1, 2}, roundTrip(accessory, ONetPeerAccessory.CREATOR).peerAccessory.getDeviceId());
        // An ONetPeerAccessory with no peerAccessory should read back with null, not with an
        // accessory that has an empty id.
        assertTrue(roundTrip(new ONetPeerAccessory(), ONetPeerAccessory.CREATOR).peerAccessory == null);
    }
}
