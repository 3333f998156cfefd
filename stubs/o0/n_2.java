package o0;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

/*
 * Stand-in for the Play services helper that builds the intents a user follows to repair Play
 * services (no public class of the served libraries builds them): the Play Store page of a
 * package, the settings page of a package, and the settings of a wearable without Play Store.
 */
public final class n_2 {

    private n_2() {
    }

    /** A wearable without Play Store updates Play services from its own settings. */
    public static Intent a() {
        return new Intent(Settings.ACTION_SETTINGS);
    }

    /** The package's Play Store page; the error key goes along as the referrer. */
    public static Intent b(String packageName, String errorKey) {
        Uri uri = Uri.parse("market://details").buildUpon().appendQueryParameter("id", packageName)
                .appendQueryParameter("referrer", errorKey).build();
        return new Intent(Intent.ACTION_VIEW, uri)
                .setPackage(GooglePlayServicesUtilLight.GOOGLE_PLAY_STORE_PACKAGE);
    }

    /** The package's application details in the system settings, where it can be enabled. */
    public static Intent c(String packageName) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null));
    }
}
