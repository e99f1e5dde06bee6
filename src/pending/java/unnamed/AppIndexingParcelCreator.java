/*
 * Rebuilds an object from a Parcel in the SafeParcel format. It reads the object header to find
 * where the payload ends, then reads tagged fields up to that point, keeping one boolean, one int,
 * one string and two bundles by field id. These values are passed to the zzj constructor.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.appindexing.internal.zzj;

public final class AppIndexingParcelCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        boolean m = false;
        // The returned end position bounds the loop below, so fields belonging to a later object
        // are never read.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        Bundle bundle2 = null;
        int j = 0;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Fields may arrive in any order. Ids 1 to 5 fill the locals and any other id is
            // skipped, so a field that is absent keeps its default of false, 0 or null.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    m = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    j = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 5:
                    bundle2 = SafeParcelReader.createBundle(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the declared end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzj(m, j, str, bundle, bundle2);
    }

    public final Object[] newArray(int i) {
        // Allocates a typed array of the requested length, with every slot null.
        return new zzj[i];
    }
}
