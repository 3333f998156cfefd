/*
 * Shows the timer's preference screen and keeps it consistent: each time a shared preference
 * changes while the activity is resumed, updateSummaries rewrites the summaries and enabled states
 * from the current widget values. onCreate finds the preferences by their key strings. It attaches
 * change listeners that enforce rules before values are stored, such as a minimum presentation
 * length and an orange warning time above the red one. It also checks the notification permission
 * and wear support. Enabling notifications may start a runtime permission request, and
 * onRequestPermissionsResult unchecks the box when that permission is refused. onResume registers
 * the change listener and onPause removes it.
 */
package com.valnelix.timerprototype;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.Menu;
import android.widget.Toast;

import com.stastnj1.discreettimer.R;

import app.compat.DisplayStrategy;
import app.timer.Settings;

public class Options extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    private TimePreference presentationLength;
    private TimePreference redTime;
    private TimePreference orangeTime;
    private CheckBoxPreference redTimeEnabled;
    private CheckBoxPreference orangeTimeEnabled;
    private CheckBoxPreference keepRunning;
    private ListPreference vibrationLength;
    private ListPreference endOfPresentation;
    /**
     * Display names for the end-of-presentation choices, filled in onCreate; updateSummaries only
     * ever reads index 0 or 1.
     */
    private String[] endOfPresentationNames;
    private CheckBoxPreference wearSync;
    private CheckBoxPreference notifications;
    /**
     * This activity itself, used as the Context for the Toasts shown from the anonymous listeners.
     */
    private Options context;
    private Settings settings = Settings.getInstance();

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Runs for every key, so any stored change refreshes all summaries at once.
        updateSummaries();
    }

    /**
     * Rebuilds every summary from the values currently held by the preference objects, so it must
     * run after onCreate has found them, or the fields are still null.
     */
    public void updateSummaries() {
        String summary;
        // Each time format string receives hours, then minutes, taken from the TimePreference
        // fields.
        summary = String.format(
                getString(R.string.o_textRedTimeInfo), redTime.getHours(), redTime.getMinutes());
        redTime.setSummary(summary);

        summary = String.format(
                getString(R.string.o_textOrangeTimeInfo), orangeTime.getHours(), orangeTime.getMinutes());
        orangeTime.setSummary(summary);

        summary = String.format(getString(R.string.o_textVibrationLengthInfo), vibrationLength.getValue());
        vibrationLength.setSummary(summary);

        // The list value is stored as a string; a value that is not an integer makes parseInt
        // throw NumberFormatException.
        int endOfPresentationInt = Integer.parseInt(endOfPresentation.getValue());
        switch (endOfPresentationInt) {
            // Value 0 labels the time as a length and lets the keep-running option be used.
            case 0:
                endOfPresentation.setSummary(endOfPresentationNames[0]);
                summary = String.format(
                        getString(R.string.o_textPresentationLengthInfo),
                        presentationLength.getHours(), presentationLength.getMinutes());
                presentationLength.setSummary(summary);
                presentationLength.setTitle(R.string.o_textPresentationLength);
                keepRunning.setEnabled(true);
                break;
            // Value 1 labels the time as an end time, and keep-running is disabled and forced off,
            // which also writes false to the stored preference.
            case 1:
                endOfPresentation.setSummary(endOfPresentationNames[1]);
                summary = String.format(
                        getString(R.string.o_textPresentationEndsAtInfo),
                        presentationLength.getHours(), presentationLength.getMinutes());
                presentationLength.setSummary(summary);
                presentationLength.setTitle(R.string.o_textPresentationEndsAt);
                keepRunning.setEnabled(false);
                keepRunning.setChecked(false);
                break;
            // Any other value falls back to the length labels but leaves the keep-running option
            // as it is.
            default:
                endOfPresentation.setSummary(endOfPresentationNames[0]);
                summary = String.format(
                        getString(R.string.o_textPresentationLengthInfo),
                        presentationLength.getHours(), presentationLength.getMinutes());
                presentationLength.setSummary(summary);
                presentationLength.setTitle(R.string.o_textPresentationLength);
                break;
        }

        // Each time picker is usable only while its enabling checkbox is on, the same rule the
        // checkbox listeners apply right away.
        orangeTime.setEnabled(orangeTimeEnabled.isChecked());
        redTime.setEnabled(redTimeEnabled.isChecked());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findPreference calls, which return null for keys that are not in
        // the inflated XML.
        addPreferencesFromResource(R.xml.options);
        context = this;
        // Each lookup uses a key string resource, so each cast relies on the XML declaring that
        // key with the matching preference type.
        presentationLength = (TimePreference) findPreference(getString(R.string.prefPresentationLength));
        redTime = (TimePreference) findPreference(getString(R.string.prefRedTime));
        orangeTime = (TimePreference) findPreference(getString(R.string.prefOrangeTime));
        redTimeEnabled = (CheckBoxPreference) findPreference(getString(R.string.prefRedTimeEnabled));
        orangeTimeEnabled = (CheckBoxPreference) findPreference(getString(R.string.prefOrangeTimeEnabled));
        keepRunning = (CheckBoxPreference) findPreference(getString(R.string.prefKeepRunning));
        vibrationLength = (ListPreference) findPreference(getString(R.string.prefVibrationLength));
        endOfPresentation = (ListPreference) findPreference(getString(R.string.prefEndOfPresentation));
        wearSync = (CheckBoxPreference) findPreference(getString(R.string.prefWearPhoneSync));
        notifications = (CheckBoxPreference) findPreference(getString(R.string.prefEnableNotifications));
        endOfPresentationNames = getResources().getStringArray(R.array.o_endOfPresentation);
        // The new checkbox value arrives as a Boolean and enables or disables the time picker at
        // once, without waiting for updateSummaries.
        orangeTimeEnabled.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {
                boolean input = (Boolean) o;

                orangeTime.setEnabled(input);
                return true;
            }
        });
        redTimeEnabled.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {
                boolean input = (Boolean) o;
                redTime.setEnabled(input);
                return true;  // true if you want the change aplied
            }
        });

        // Accepts every value; the summary is then refreshed through onSharedPreferenceChanged
        // once the value is stored.
        vibrationLength.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {

                return true;  // true if you want the change aplied
            }
        });
        endOfPresentation.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {

                return true;
            }
        });
        // Rejects lengths under 60 seconds. Returning false stops TimePreference.onDialogClosed
        // from persisting, so the stored length stays as before, while setTotalSeconds(60) has
        // already reset the in-memory hours and minutes. Example: picking 0:00 gives input 0,
        // which is refused with a toast.
        presentationLength.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {
                int input = (Integer) o;
                TimePreference timePreference = (TimePreference) preference;

                if (input < 60) {
                    timePreference.setTotalSeconds(60);
                    Toast.makeText(
                            context, getString(R.string.o_textLengthZero), Toast.LENGTH_LONG)
                            .show();
                    return false;
                } else {
                    return true;
                }
            }
        });
        // Keeps the orange time above the red time while red is enabled. A picked value that is
        // not larger is rewritten to red plus 60 seconds, and true is still returned. Because
        // onDialogClosed recomputes the persisted value from hours and minutes after this call,
        // the corrected value is what gets stored. Example: red 600 and input 300 give 660.
        orangeTime.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {
                int input = (Integer) o;
                TimePreference timePreference = (TimePreference) preference;

                if (redTime.getTotalSeconds() >= input && redTimeEnabled.isChecked()) {
                    timePreference.setTotalSeconds(redTime.getTotalSeconds() + 60);

                    Toast.makeText(
                            context, getString(R.string.o_textOrangeLessRed), Toast.LENGTH_LONG)
                            .show();
                }
                return true;
            }
        });
        // Mirror rule for red: while orange is enabled, a red time not below orange is replaced by
        // orange minus 60 seconds, clamped at zero. Example: orange 300 and input 300 store 240;
        // orange 30 stores 0.
        redTime.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {
                int input = (Integer) o;
                TimePreference timePreference = (TimePreference) preference;

                if (input >= orangeTime.getTotalSeconds() && orangeTimeEnabled.isChecked()) {
                    int secs = orangeTime.getTotalSeconds() - 60;
                    timePreference.setTotalSeconds(secs < 0 ? 0 : secs);

                    Toast.makeText(
                            context, getString(R.string.o_textRedBigOrange), Toast.LENGTH_LONG)
                            .show();
                }
                return true;
            }
        });
        // Turning notifications off is always accepted. Turning them on is also accepted, but if
        // the permission is denied a request is started with code 42, and the answer in
        // onRequestPermissionsResult may uncheck the box again.
        notifications.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {

                boolean enabled = (boolean) newValue;
                if (!enabled) {
                    return true;
                }
                if (settings.apiHandler.checkPermission(Options.this,
                        Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                    settings.apiHandler.requestPermissions(
                            Options.this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 42);
                }
                return true;
            }
        });

        // Wear sync needs both API support and Play services. Otherwise it is disabled and
        // its summary says why.
        boolean wearActive = settings.apiHandler.isSupported() &&
                DisplayStrategy.isPlayServicesAvailable(this);

        wearSync.setEnabled(wearActive);
        if (!wearActive) {
            wearSync.setSummary(R.string.o_textWearNotSupported);
        }

        // Opens with the box unchecked while the permission is denied, so the stored setting
        // matches what the system allows. The change listener is not registered yet at this point;
        // that happens in onResume.
        if (settings.apiHandler.checkPermission(Options.this,
                Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
            notifications.setChecked(false);
        }
    }

    /**
     * Acts only on the request made with code 42 by the notifications listener; every call,
     * whatever its code, still reaches the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // the arrays are empty when the request was cancelled
        if (requestCode == 42 && permissions.length > 0 && grantResults.length > 0) {
            // Only the first entry is checked, since the request asks for a single permission.
            if (permissions[0].equalsIgnoreCase(Manifest.permission.POST_NOTIFICATIONS)) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // Unchecking also persists false, so the setting stays off until the user
                    // enables it again and grants the permission.
                    notifications.setChecked(false);
                    Toast.makeText(
                            this, getString(R.string.prefNotificationsNotGranted),
                            Toast.LENGTH_LONG).show();
                }
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected boolean isValidFragment(String fragmentName) {
        return super.isValidFragment(fragmentName);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the options menu resource; returning true makes the menu shown.
        getMenuInflater().inflate(R.menu.options, menu);
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        SharedPreferences preferences = getPreferenceScreen().getSharedPreferences();
        // Stops summary refreshes while paused; onResume registers again, so registrations stay
        // paired.
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes first, since values may have changed while the listener was unregistered.
        updateSummaries();

        SharedPreferences preferences = getPreferenceScreen().getSharedPreferences();
        preferences.registerOnSharedPreferenceChangeListener(this);
    }
}
