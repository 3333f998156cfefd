package common;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import common.s_2;

public class ApiAvailability {

    /**
     * Version used when checking availability and building error keys.
     */
    public static final int clientVersion = s_2.a;

    private static final ApiAvailability instance = new ApiAvailability();

    ApiAvailability() {
    }

    /**
     * The key has the form "gcore_<clientVersion>-<original>-<package name>-<versionCode>". An
     * empty original, a null context or an unknown package leaves that section empty but keeps the
     * dashes.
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
                // If the package is not found, the exception is ignored and the version section
                // stays empty.
                packageInfo = t0.b_2.b(context).c(context.getPackageName(), 0);
                stringBuilder.append(packageInfo.versionCode);
            } catch (PackageManager.NameNotFoundException ignored) {

            }
        }
        return stringBuilder.toString();
    }


    public void initialize(Context context) {
        s_2.a(context);
    }

    public Intent getErrorResolutionIntent(int i) {
        // The context is null here, so codes 1 and 2 always get the intent that carries the error
        // key.
        return this.createErrorIntent(null, i, null);
    }

    public Intent createErrorIntent(Context context, int i, String string) {
        // Codes 1 and 2 share one intent and code 3 has its own. Every other code yields null.
        switch (i) {
            case 3:
                return o0.n_2.c("com.google.android.gms");
            case 1:
            case 2: {
                if (context != null && r0.d_2.e(context)) {
                    return o0.n_2.a();
                }
                return o0.n_2.b("com.google.android.gms", buildErrorKey(context, string));
            }
            default:
                return null;
        }

    }

    public PendingIntent getErrorPendingIntent(Context context, int i, int i2) {
        return this.createErrorPendingIntent(context, i, i2, null);
    }

    public PendingIntent createErrorPendingIntent(Context context, int i, int i2, String string) {
        Intent intent = this.createErrorIntent(context, i, string);
        if (intent == null) {
            return null;
        }
        // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT, so extras replace those of a matching
        // pending intent. i2 is the request code.
        return PendingIntent.getActivity(context, i2, intent, 134217728);
    }

    public String getErrorString(int i) {
        return s_2.b(i);
    }

    public int getPlayServicesStatus(Context context) {
        // The check runs against this client's own clientVersion.
        return this.resolveErrorCode(context, clientVersion);
    }

    public int resolveErrorCode(Context context, int i) {
        int code = s_2.e(context, i);
        // When s_2.f holds for the code, 18 is returned in place of the code.
        if (s_2.f(context, code)) {
            return 18;
        }
        return code;
    }

    public boolean isUserRecoverableError(Context context, int i) {
        return s_2.f(context, i);
    }

    public boolean isPackageInstalled(Context context, String str) {
        return s_2.i(context, str);
    }

    public boolean isKnownErrorCode(int n) {
        return s_2.k(n);
    }
}
