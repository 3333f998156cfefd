/*
 * Carries an int status code and a ParcelFileDescriptor, written as fields 2 and 3 of a
 * safe-parcelable object, the same layout ChannelFileResult uses.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ChannelFileEvent extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ChannelFileEvent> CREATOR = new ChannelFileEventCreator();

    public final int statusCode;
    public final ParcelFileDescriptor descriptor;

    public ChannelFileEvent(int statusCode, ParcelFileDescriptor fd) {
        this.statusCode = statusCode;
        this.descriptor = fd;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, statusCode);
        // Flags are passed through because ParcelFileDescriptor closes its own descriptor after
        // writing when they include PARCELABLE_WRITE_RETURN_VALUE.
        SafeParcelWriter.writeParcelable(dest, 3, descriptor, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
