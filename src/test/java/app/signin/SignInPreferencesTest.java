/*
 * Checks how SignInPreferences finds the default account. The test expects null until both an id
 * under the default key and a JSON record under that id's key exist, then the email from a valid
 * record, and null again once the record is cut short.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInPreferencesTest {

    // One method: the instance is shared for the whole process.
    @Test
    public void defaultAccountIsReadFromTheIdStoredUnderTheDefaultKey() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
        SignInPreferences signIn = SignInPreferences.getInstance(context);

        assertNull(signIn.getDefaultAccount());

        prefs.edit().putString("defaultGoogleSignInAccount", "17").commit();
        // An id with no matching record still gives no account.
        assertNull(signIn.getDefaultAccount());

        prefs.edit().putString("googleSignInAccount:17", "{\"email\":\"ada@example.com\","
                + "\"expirationTime\":0,\"obfuscatedIdentifier\":\"17\",\"grantedScopes\":[]}")
                .commit();
        assertEquals("ada@example.com", signIn.getDefaultAccount().getEmail());

        // Malformed JSON yields null; no exception escapes getDefaultAccount.
        prefs.edit().putString("googleSignInAccount:17", "{\"email\":").commit();
        assertNull(signIn.getDefaultAccount());
    }
}
