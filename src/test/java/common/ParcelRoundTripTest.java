/*
 * Writes Parcelables into a Parcel, rewinds it and reads them back through their creators,
 * checking that Feature and ConnectionResult come back unchanged. It also pins down Feature
 * equality: the names must match, a null name included, and the effective versions must match. A
 * version of -1 falls back to the legacy int.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {

    private static Parcel written(android.os.Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Without rewinding, the creator would start reading at the end of the written data.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void featureSurvivesARoundTripAndComparesByNameAndVersion() {
        Feature feature = new Feature("wearable", 3, 5L);
        // Equality, hash code and toString must all agree between the original and the copy read
        // back through the static CREATOR.
        Feature back = Feature.CREATOR.createFromParcel(written(feature));

        assertEquals(feature, back);
        assertEquals(feature.hashCode(), back.hashCode());
        assertEquals("wearable", back.getName());
        assertEquals(5L, back.getVersion());
        assertEquals(feature.toString(), back.toString());
    }

    @Test
    public void featureVersionFallsBackToItsLegacyValue() {
        // A version of -1 makes getVersion report the legacy 7, so this feature equals one built
        // with 0 and 7L.
        Feature legacy = new Feature("wearable", 7, -1L);
        assertEquals(7L, legacy.getVersion());
        assertEquals(new Feature("wearable", 0, 7L), legacy);
        assertEquals(legacy, Feature.CREATOR.createFromParcel(written(legacy)));

        // Once a version is set the legacy int is ignored, so 1 and 9 differ yet the features are
        // equal; a null name still does not match "wearable".
        assertEquals(new Feature(null, 1, 2L), new Feature(null, 9, 2L));
        assertNotEquals(new Feature(null, 1, 2L), new Feature("wearable", 1, 2L));
        assertNotEquals(new Feature("wearable", 1, 2L), new Feature("wearable", 1, 3L));
    }

    @Test
    public void connectionResultSurvivesARoundTripThroughItsCreator() {
        PendingIntent resolution = PendingIntent.getActivity(RuntimeEnvironment.getApplication(),
                0, new Intent("update"), PendingIntent.FLAG_IMMUTABLE);
        ConnectionResult result = new ConnectionResult(2, resolution, "outdated");

        // ConnectionResult writes itself, but this package's ConnectionResultCreator reads it
        // back, so the two must agree on field order.
        ConnectionResult back = new ConnectionResultCreator().createFromParcel(written(result));

        assertEquals(result, back);
        assertEquals(result.hashCode(), back.hashCode());
        assertEquals(2, back.getErrorCode());
        assertEquals("outdated", back.getErrorMessage());
        assertEquals(resolution, back.getResolution());
    }
}
