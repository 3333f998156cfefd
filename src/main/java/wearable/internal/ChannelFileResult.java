package wearable.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Carries an int status code and a ParcelFileDescriptor as fields 2 and 3, the layout
 * ChannelFileResultCreator reads back into a new ChannelFileResult.
 */
public final class ChannelFileResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ChannelFileResult> CREATOR = new ChannelFileResultCreator();

    public final int statusCode;
    public final ParcelFileDescriptor descriptor;

    public ChannelFileResult(int statusCode, ParcelFileDescriptor fd) {
        this.statusCode = statusCode;
        this.descriptor = fd;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, statusCode);
        // A null descriptor writes no field 3, so the reader returns the status code with a null
        // descriptor.
        SafeParcelWriter.writeParcelable(dest, 3, descriptor, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
