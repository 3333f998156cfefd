/*
 * Keeps the app-wide preferences in one eagerly created instance, together with a shared
 * ApiHandler. load reads the package version and every setting from the default SharedPreferences
 * and builds the haptic pattern. save writes back only a subset, plus the presentation settings
 * when asked. The wear-phone sync flag is held as an int, stored as a boolean, and saved by its
 * own method.
 */
package app.timer;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import com.stastnj1.discreettimer.R;

import app.compat.ApiHandler;
import app.compat.HandlerFactory;
import app.compat.Haptic;

public class Settings {
    /**
     * Built when the class loads; every caller of getInstance shares this object and the
     * PresentationSettings inside it.
     */
    private static final Settings instance = new Settings();
    public static final ApiHandler apiHandler;

    static {
        // Created once in the static initializer, before any instance method can use it.
        apiHandler = HandlerFactory.create();
    }

    private boolean vibratingButtons;
    public boolean firstStart = false;
    public boolean keepDeviceOn;
    public boolean dimScreen;
    public boolean showSeconds;
    public boolean enableNotifications;
    public boolean dontShowRate;
    public int savedVersion;
    public int vibrationLength;
    public int versionCode;
    public String versionName;
    public Haptic vibrationPattern;
    public int appStarts;
    public long dateLastRate;
    public long dateLastInfo;
    /**
     * Holds 1 for on and 0 for off; only the value 1 counts as on when read or saved.
     */
    private int wearPhoneSync;

    PresentationSettings presentation;

    private Settings() {
        presentation = new PresentationSettings();
    }

    public static Settings getInstance() {
        return instance;
    }

    public void load(Vibrator v, Activity activity) {
        try {
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            versionCode = pInfo.versionCode;
            // The tag from ApiHandler and a trailing "P" are appended to the package's version
            // name.
            versionName = pInfo.versionName + "." + apiHandler.getVersionTag();
            versionName += "P";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());

        // Presentation options come from the same preferences but use their own keys and defaults.
        presentation.loadFromPreferences(prefs);

        wearPhoneSync = prefs.getBoolean(activity.getString(R.string.prefWearPhoneSync), false) ? 1 : 0;
        dimScreen = prefs.getBoolean(activity.getString(R.string.prefDimScreen), false);
        keepDeviceOn = prefs.getBoolean(activity.getString(R.string.prefKeepDeviceOn), false);
        vibratingButtons = prefs.getBoolean(activity.getString(R.string.prefVibratingButtons), true);
        firstStart = prefs.getBoolean(activity.getString(R.string.prefFirstStart), true);
        showSeconds = prefs.getBoolean(activity.getString(R.string.prefShowSeconds), true);
        savedVersion = prefs.getInt(activity.getString(R.string.prefVersion), 0);
        appStarts = prefs.getInt(activity.getString(R.string.prefAppStarts), 0);
        dateLastRate = prefs.getLong(activity.getString(R.string.prefDateLastRate), 0);
        dateLastInfo = prefs.getLong(activity.getString(R.string.prefDateLastInfo), 0);
        enableNotifications = prefs.getBoolean(activity.getString(R.string.prefEnableNotifications), false);
        // The length is stored as a string; the default comes from a string resource, and a
        // non-numeric value makes parseInt throw.
        vibrationLength = Integer.parseInt(prefs.getString(activity.getString(R.string.prefVibrationLength), activity.getString(R.string.o_vibrationLengthDefault)));
        dontShowRate = prefs.getBoolean(activity.getString(R.string.prefDontShowRate), false);


        // Built after vibratingButtons is read, because the haptic pattern depends on that flag.
        vibrationPattern = Haptic.create(vibratingButtons, v, 40);
    }

    public void save(Activity activity, boolean savePresentationSettings) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();

        // Presentation settings are written only on request, so callers can save the app state
        // without them.
        if (savePresentationSettings) {
            getPresentation().saveToEditor(editor);
        }

        // Only these fields are written here; dimScreen, keepDeviceOn, showSeconds and the other
        // settings that load reads are not.
        editor.putBoolean(activity.getString(R.string.prefVibratingButtons), vibratingButtons);
        editor.putBoolean(activity.getString(R.string.prefFirstStart), firstStart);
        editor.putInt(activity.getString(R.string.prefVersion), savedVersion);

        editor.putInt(activity.getString(R.string.prefAppStarts), appStarts);
        editor.putLong(activity.getString(R.string.prefDateLastRate), dateLastRate);
        editor.putLong(activity.getString(R.string.prefDateLastInfo), dateLastInfo);


        // commit writes synchronously before returning.
        editor.commit();
    }

    /**
     * Saves only the sync flag, separately from save.
     */
    public void saveWearPhoneSync(Activity activity) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean(activity.getString(R.string.prefWearPhoneSync), wearPhoneSync == 1);

        editor.commit();
    }

    public PresentationSettings getPresentation() {
        return presentation;
    }

    /**
     * Returns TRUE until updateSavedVersion sets savedVersion to versionCode; that new value
     * persists on the next save.
     */
    public Boolean isVersionChanged() {
        return savedVersion != versionCode ? Boolean.TRUE : Boolean.FALSE;
    }

    public boolean isWearPhoneSync() {
        return wearPhoneSync == 1;
    }

    public void updateSavedVersion() {
        savedVersion = versionCode;
    }

    /**
     * Only 1 turns sync on; any other value reads as off.
     */
    public void setWearPhoneSync(int wearPhoneSync) {
        this.wearPhoneSync = wearPhoneSync;
    }

}
