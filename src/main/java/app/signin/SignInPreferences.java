/*
 * Process-wide singleton over a private SharedPreferences file, created lazily under a static lock
 * from the application context. getDefaultAccount reads a stored account ID and builds the key
 * "googleSignInAccount:<id>" from it. It then parses the JSON stored under that key with
 * GoogleSignInAccount.zab. Each preference read holds the instance lock.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import com.google.android.gms.common.internal.Preconditions;

import org.json.JSONException;

/* Reads the Google sign-in account stored in the "com.google.android.gms.signin" preferences.
 */
public class SignInPreferences {

    private static final Lock instanceLock = new ReentrantLock();
    private static SignInPreferences instance;

    private final SharedPreferences prefs;
    private final Lock lock = new ReentrantLock();

    public static SignInPreferences getInstance(Context context) {
        Preconditions.checkNotNull(context);
        instanceLock.lock();

        SignInPreferences result;
        try {
            if(instance == null) {
                // The first caller's context decides the instance; later contexts are ignored.
                instance = new SignInPreferences(context.getApplicationContext());
            }

            result = instance;
        } finally {
            instanceLock.unlock();
        }

        return result;
    }

    private SignInPreferences(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin",
                Context.MODE_PRIVATE);
    }

    private static String buildKey(String prefix, String suffix) {
        // Example: prefix "googleSignInAccount" and suffix "abc" give "googleSignInAccount:abc".
        // The builder capacity is both lengths plus one for the colon.
        return (new StringBuilder(1 + String.valueOf(prefix).length() + String.valueOf(suffix).length())).append(prefix).append(":").append(suffix).toString();
    }

    private final GoogleSignInAccount readAccount(String accountId) {
        // A null or empty ID yields null without any preferences read.
        if(TextUtils.isEmpty(accountId)) {
            return null;
        } else {
            String json = this.getString(buildKey("googleSignInAccount", accountId));
            if(json != null) {
                try {
                    return GoogleSignInAccount.zab(json);
                } catch (JSONException e) {
                    // Malformed JSON gives null instead of propagating the exception.
                    return null;
                }
            }

            return null;
        }
    }

    protected String getString(String key) {
        this.lock.lock();

        String value;
        try {
            value = this.prefs.getString(key, null);
        } finally {
            this.lock.unlock();
        }

        return value;
    }

    public GoogleSignInAccount getDefaultAccount() {
        // Two reads: first the default account ID, then the JSON under the key built from it.
        return this.readAccount(getString("defaultGoogleSignInAccount"));
    }
}
