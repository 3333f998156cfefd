/*
 * Checks ApiAvailability's status lookup and the error-resolution intents it builds under
 * Robolectric, where the status reported is 9. Codes 1 and 2 lead to a view intent whose id
 * parameter names the Play services package. Code 3 leads to that package's app details settings
 * screen. The other codes tried yield neither an intent nor a pending intent. The pcampaignid
 * parameter joins the client version, the string given as the third argument, the calling package
 * and its version code, with dashes between them.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiAvailabilityTest {
    /**
     * Robolectric's application context, whose package name and version code appear in the
     * campaign key checked below.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final ApiAvailability availability = new ApiAvailability();

    @Test
    public void statusOnThisMachineIsServiceInvalidWithItsString() {
        int status = availability.getPlayServicesStatus(context);

        // 9 is what the status check gives in this environment; getErrorString must map it to its
        // constant name.
        assertEquals(9, status);
        assertEquals("SERVICE_INVALID", availability.getErrorString(status));
    }

    @Test
    public void resolutionIntentsExistForCodesOneToThreeOnly() {
        // Codes 1 and 2 share the same store view intent, and each also yields a pending intent.
        for (int code = 1; code <= 2; code++) {
            Intent store = availability.createErrorIntent(context, code, "x");
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("com.google.android.gms", store.getData().getQueryParameter("id"));
            assertNotNull(availability.getErrorPendingIntent(context, code, 0));
        }
        // Code 3 is checked on its own because it opens the package's details screen instead of
        // the store, here with a null third argument.
        Intent settings = availability.createErrorIntent(context, 3, null);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.google.android.gms", settings.getDataString());
        assertNotNull(availability.getErrorPendingIntent(context, 3, 0));

        // 0 and codes above 3 have nothing to resolve, so the resolution intent and the pending
        // intent are both null.
        for (int code : new int[] {0, 4, 9, 18}) {
            assertNull(availability.getErrorResolutionIntent(code));
            assertNull(availability.getErrorPendingIntent(context, code, 0));
        }
    }

    @Test
    public void errorKeyNamesVersionOriginalPackageAndVersionCode() {
        // With the app context and "dialog" the key reads
        // gcore_<clientVersion>-dialog-com.stastnj1.discreettimer-1, the last part being the
        // version code.
        Intent intent = availability.createErrorIntent(context, 1, "dialog");
        assertEquals("gcore_" + ApiAvailability.clientVersion
                        + "-dialog-com.stastnj1.discreettimer-1",
                intent.getData().getQueryParameter("pcampaignid"));

        // Without a context or an original the sections stay empty but keep their dashes.
        assertEquals("gcore_" + ApiAvailability.clientVersion + "---",
                availability.getErrorResolutionIntent(2).getData().getQueryParameter("pcampaignid"));
    }
}
