/*
 * Checks that the wearable result and event parcels read back through their CREATORs intact. The
 * helpers write a value, rewind, read it back, require the reader to consume exactly the written
 * bytes, and compare either fields or the re-marshalled bytes. Further cases cover
 * descriptor-carrying parcels, CapabilityInfo equality and a parcel with missing fields.
 */
package wearable.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wearable.internal.zzfw;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultParcelsTest {

    /**
     * Marshals a value into raw bytes so two instances can be compared byte for byte.
     */
    private static byte[] bytes(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] result = parcel.marshall();
        parcel.recycle();
        return result;
    }

    /** Reads the value back and checks that it writes the same bytes again. */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        // Verifies only that the CREATOR stops exactly at the end of what was written; the byte
        // comparison lives in sameBytes.
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so without this rewind the read would start past
        // the data.
        parcel.setDataPosition(0);
        T back = creator.createFromParcel(parcel);
        // Fails if the CREATOR skipped or overran any written field.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return back;
    }

    /**
     * Builds a node whose only varying part is its id, so node("n") read back must equal a fresh
     * node("n").
     */
    private static zzfw node(String id) {
        return new zzfw(id, "name", 0, false);
    }

    /**
     * Re-marshals both original and copy, so a field dropped or written differently on the way
     * back changes the bytes.
     */
    private static <T extends Parcelable> T sameBytes(T value, Parcelable.Creator<T> creator) {
        T back = roundTrip(value, creator);
        assertArrayEquals(bytes(value), bytes(back));
        return back;
    }

    @Test
    public void resultParcelsSurviveARoundTrip() {
        CapabilityInfo info = new CapabilityInfo("timer", Arrays.asList(node("a"), node("b")));
        CapabilityInfo infoBack = roundTrip(info, CapabilityInfo.CREATOR);
        assertEquals(info, infoBack);
        assertEquals(info.hashCode(), infoBack.hashCode());

        // Only the wrapped info is compared here, so this result uses roundTrip rather than
        // sameBytes.
        assertEquals(info, roundTrip(new CapabilityInfoResult(4, info),
                CapabilityInfoResult.CREATOR).info);
        assertEquals(Collections.singletonList(info), sameBytes(new CapabilityListResult(2,
                Collections.singletonList(info)), CapabilityListResult.CREATOR).capabilities);
        assertEquals(6, sameBytes(new IntResult(6), IntResult.CREATOR).statusCode);
        IntPairResult pair = sameBytes(new IntPairResult(1, 2), IntPairResult.CREATOR);
        assertEquals(1, pair.first);
        assertEquals(2, pair.second);
        assertEquals(8, sameBytes(new IntEvent(8), IntEvent.CREATOR).value);
        EventData event = sameBytes(new EventData(9, node("n")), EventData.CREATOR);
        assertEquals(9, event.value);
        assertEquals(node("n"), event.node);
        // The large timestamp exercises a long field; only the bytes are compared, no field is
        // read.
        sameBytes(new TimestampedList(3, 1234567890123L, Arrays.asList(node("x"))),
                TimestampedList.CREATOR);
    }

    @Test
    public void channelFileParcelsCarryTheirDescriptor() throws Exception {
        // ParcelFileDescriptor.open needs a real file, so a temporary one is created and removed
        // when the JVM exits.
        File file = File.createTempFile("channel", ".bin");
        file.deleteOnExit();
        ParcelFileDescriptor fd =
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);

        // Descriptor parcels only go through roundTrip, and the descriptor is only checked for
        // presence.
        ChannelFileResult result =
                roundTrip(new ChannelFileResult(5, fd), ChannelFileResult.CREATOR);
        assertEquals(5, result.statusCode);
        assertNotNull(result.descriptor);
        ChannelFileEvent event = roundTrip(new ChannelFileEvent(7, fd), ChannelFileEvent.CREATOR);
        assertEquals(7, event.statusCode);
        assertNotNull(event.descriptor);
        // A null descriptor must come back as null rather than fail.
        assertNull(roundTrip(new ChannelFileEvent(7, null), ChannelFileEvent.CREATOR).descriptor);
    }

    @Test
    public void capabilityInfoComparesNameAndListAndRefusesMissingFields() {
        CapabilityInfo info = new CapabilityInfo("timer", Arrays.asList(node("a")));
        // Differing names or differing node lists must make two CapabilityInfo values unequal.
        assertNotEquals(info, new CapabilityInfo("other", Arrays.asList(node("a"))));
        assertNotEquals(info, new CapabilityInfo("timer", Arrays.asList(node("b"))));

        // Hand-builds an object holding only a string at field id 2 and an int at field id 9; the
        // CREATOR must throw NullPointerException for this incomplete object.
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, "timer", false);
        SafeParcelWriter.writeInt(parcel, 9, 1);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        assertThrows(NullPointerException.class,
                () -> CapabilityInfo.CREATOR.createFromParcel(parcel));
    }
}
