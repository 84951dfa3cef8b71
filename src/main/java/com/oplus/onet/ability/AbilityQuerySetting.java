/*
 * Carries an ability query across a Binder call as five immutable fields: an auth type, a query
 * type, a package name, an ability code and a duration in milliseconds. The Parcel constructor and
 * writeToParcel must use the same field order: int, int, String, int, int. CREATOR rebuilds
 * instances through that constructor, and toString prints every field for logging.
 */
package com.oplus.onet.ability;

import android.os.Parcel;
import android.os.Parcelable;

public class AbilityQuerySetting implements Parcelable {
    public final int authType;
    public final int queryType;
    public final String packageName;
    public final int ability;
    public final int durationMillsecs;

    /**
     * The only constructor, so every instance comes from a Parcel. Fields are read in exactly the
     * order writeToParcel writes them, and reordering either side shifts every later value.
     */
    public AbilityQuerySetting(Parcel parcel) {
        authType = parcel.readInt();
        queryType = parcel.readInt();
        packageName = parcel.readString();
        ability = parcel.readInt();
        durationMillsecs = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(authType);
        parcel.writeInt(queryType);
        parcel.writeString(packageName);
        parcel.writeInt(ability);
        parcel.writeInt(durationMillsecs);
    }

    @Override
    public final int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<AbilityQuerySetting> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new AbilityQuerySetting(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new AbilityQuerySetting[i];
        }
    };

    @Override // java.lang.Object
    public final String toString() {
        return "AbilityQuerySetting{mAuthType=" + this.authType + ", mQueryType=" + this.queryType + ", mPackageName='" + this.packageName + "', mAbility=" + this.ability + ", mDurationMillsecs=" + this.durationMillsecs + '}';
    }
}
