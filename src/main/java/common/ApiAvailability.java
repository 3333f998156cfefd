/*
 * Wraps the light Play services utility calls to check whether Google Play services is usable and
 * to build intents that let a user resolve a failure. Status checks go through resolveErrorCode,
 * which turns a possible in-progress update into SERVICE_UPDATING. Error handling runs from
 * getErrorPendingIntent or getErrorResolutionIntent into createErrorIntent. createErrorIntent
 * picks an intent by error code and, for install or update cases, tags it with a key from
 * buildErrorKey. The instance methods call into each other and the utility class but read no
 * instance fields.
 */
package common;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.internal.zzt;
import com.google.android.gms.common.util.DeviceProperties;
import com.google.android.gms.common.wrappers.Wrappers;

public class ApiAvailability {

    /**
     * Version used when checking availability and building error keys.
     */
    public static final int clientVersion = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    private static final ApiAvailability instance = new ApiAvailability();

    ApiAvailability() {
    }

    /**
     * Joins four parts with dashes: the gcore_ prefix plus clientVersion, the caller's tag, the
     * app package name, and the app version code. An empty tag, a null context or a package the
     * package manager cannot find leaves its part empty. So with a null context and a null tag the
     * key is gcore_, then clientVersion, then three dashes.
     */
    private static String buildErrorKey(Context context, String original) {
        PackageInfo packageInfo;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("gcore_");
        stringBuilder.append(clientVersion);
        stringBuilder.append("-");
        if (!TextUtils.isEmpty(original))
            stringBuilder.append(original);
        stringBuilder.append("-");
        if (context != null)
            stringBuilder.append(context.getPackageName());
        stringBuilder.append("-");
        if (context != null) {
            try {
                packageInfo = Wrappers.packageManager(context).getPackageInfo(context.getPackageName(), 0);
                stringBuilder.append(packageInfo.versionCode);
            } catch (PackageManager.NameNotFoundException ignored) {

            }
        }
        return stringBuilder.toString();
    }


    public void initialize(Context context) {
        GooglePlayServicesUtilLight.cancelAvailabilityErrorNotifications(context);
    }

    /**
     * Passes a null context, so buildErrorKey leaves out the package name and version code, and
     * the wearable check is skipped.
     */
    public Intent getErrorResolutionIntent(int errorCode) {
        return this.createErrorIntent(null, errorCode, null);
    }

    /**
     * Returns null for any code other than the three handled, so callers must check the result.
     */
    public Intent createErrorIntent(Context context, int errorCode, String original) {
        switch (errorCode) {
            case ConnectionResult.SERVICE_DISABLED:
                return zzt.zzc(GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_PACKAGE);
            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED: {
                // Only a non-null context can reach the wearable branch; with a null context the
                // zzt.zzb intent is always built for these two codes.
                if (context != null && DeviceProperties.isWearableWithoutPlayStore(context)) {
                    return zzt.zza();
                }
                return zzt.zzb(GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_PACKAGE,
                        buildErrorKey(context, original));
            }
            default:
                return null;
        }

    }

    public PendingIntent getErrorPendingIntent(Context context, int errorCode, int requestCode) {
        return this.createErrorPendingIntent(context, errorCode, requestCode, null);
    }

    public PendingIntent createErrorPendingIntent(Context context, int errorCode, int requestCode,
            String original) {
        Intent intent = this.createErrorIntent(context, errorCode, original);
        // No intent means the code has no resolution, and that null is passed on to the caller.
        if (intent == null) {
            return null;
        }
        // FLAG_UPDATE_CURRENT lets extras replace those of a matching pending intent.
        return PendingIntent.getActivity(
                context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public String getErrorString(int errorCode) {
        return GooglePlayServicesUtilLight.getErrorString(errorCode);
    }

    public int getPlayServicesStatus(Context context) {
        return this.resolveErrorCode(context, clientVersion);
    }

    /**
     * minApkVersion is the lowest Play services version accepted; getPlayServicesStatus passes
     * clientVersion here.
     */
    public int resolveErrorCode(Context context, int minApkVersion) {
        int code =
                GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(context, minApkVersion);
        // When Play services may be updating for the code, SERVICE_UPDATING is returned in place of
        // the code.
        if (GooglePlayServicesUtilLight.isPlayServicesPossiblyUpdating(context, code)) {
            return ConnectionResult.SERVICE_UPDATING;
        }
        return code;
    }

    public boolean isPlayServicesPossiblyUpdating(Context context, int errorCode) {
        return GooglePlayServicesUtilLight.isPlayServicesPossiblyUpdating(context, errorCode);
    }

    public boolean isPackageInstalled(Context context, String packageName) {
        // No public Play services call answers this, so the package manager is asked directly.
        try {
            return Wrappers.packageManager(context).getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isUserRecoverableError(int errorCode) {
        return GooglePlayServicesUtilLight.isUserRecoverableError(errorCode);
    }
}
