/*
 * Runs MainActivity under Robolectric and acts as the device around it, either as a JUnit test
 * driven by the steps property or as a helper other tests call. step performs one user or system
 * action. host then drains the main looper, builds the timer service once the app asks for it, and
 * destroys it after it stops itself. The controllers for the main screen, settings screen and
 * service live in fields shared across steps.
 */
package com.valnelix.timerprototype;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TimePicker;

import com.stastnj1.discreettimer.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts MainActivity under Robolectric, which stands in for the
 * phone, and plays the part of Android itself (it starts the services and activities the app
 * asks for). It prints what the screen shows at the start and after each step of -Dsteps,
 * separated by ';':
 * ok, goaway, read (the open dialog's button), start, stop, settings (the main screen's buttons),
 * wait:N (N seconds pass), share:TEXT (TEXT shared to the app), command:C[,Key=value...] (the app
 * launched with C_COMMAND C and those extras), time:KEY=H:MM and tap:KEY (in the settings screen),
 * back (closes the settings screen).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Runs this class's tests through JUnitCore and prints every failure's stack trace. The exit
     * status is 0 only when all tests passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * main holds the current main screen. options is set only while settings are open and is null
     * otherwise. service is set from when host builds it until host sees it stop itself.
     */
    ActivityController<MainActivity> main;
    ActivityController<Options> options;
    ServiceController<SmartPresentationTimerService> service;

    @Test
    public void run() throws Exception {
        launch();
        show("start");
        // An absent or empty property gives no steps. Blank pieces, such as after a trailing
        // semicolon, are skipped, and each step is trimmed.
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.isBlank()) {
                step(step.trim());
                show(step.trim());
            }
        }
    }

    /** The user starts the app from the launcher. Tests use this class the same way. */
    void launch() {
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
    }

    /** A first start passed as a user passes it: the licence accepted and the news read. */
    void launchAndAccept() throws Exception {
        launch();
        step("ok");
        step("read");
    }

    /** Stops a countdown a test left running: the service's count is static. */
    void stopCountdown() throws Exception {
        if (SmartPresentationTimerService.isServiceRunning()) {
            step("stop");
            step("wait:1");
        }
    }

    void step(String step) throws Exception {
        // name is the text before the first colon and arg is the rest without that colon, e.g.
        // "time:RedTime=0:03" gives time and RedTime=0:03. A step with no colon gets an empty arg.
        String name = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.substring(name.length()).replaceFirst("^:", "");
        MainActivity activity = main.get();
        Dialog open = ShadowDialog.getLatestDialog();
        // A showing dialog blocks only the three main-screen buttons. Dialog answers, waits,
        // shares and launch commands still run.
        if (open != null && open.isShowing() && List.of("start", "stop", "settings").contains(name)) {
            System.out.println("  the dialog covers the screen: answer it first");
            return;
        }
        switch (name) {
            case "ok", "read" -> dialogButton(DialogInterface.BUTTON_POSITIVE);
            case "goaway" -> dialogButton(DialogInterface.BUTTON_NEGATIVE);
            case "start" -> activity.findViewById(R.id.ma_imageButtonStart).performClick();
            case "stop" -> activity.findViewById(R.id.ma_imageButtonStop).performClick();
            case "settings" -> {
                activity.findViewById(R.id.ma_imageButtonSettings).performClick();
                // Settings are started for a result, so the intent is taken from the for-result
                // queue. MainActivity is paused and stopped before Options is set up with that
                // intent.
                Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
                main.pause().stop();
                options = Robolectric.buildActivity(Options.class, intent).setup();
            }
            case "back" -> {
                options.pause().stop().destroy();
                // Options is torn down first. MainActivity then receives a cancelled result and
                // goes through restart and resume, as on a return to it.
                shadowOf(activity).receiveResult(options.getIntent(), Activity.RESULT_CANCELED, null);
                options = null;
                main.restart().resume();
            }
            case "wait" -> {
                // Sleeps in 50 ms slices until the real deadline, e.g. wait:2.5 gives 2500 ms,
                // about 50 slices. host runs in every slice, so services started or stopped during
                // the wait are handled.
                long end = System.currentTimeMillis() + (long) (Double.parseDouble(arg) * 1000);
                while (System.currentTimeMillis() < end) {
                    Thread.sleep(50);
                    // the main thread's clock moves on with the real one
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    host();
                }
            }
            case "share" -> deliver(new Intent(Intent.ACTION_SEND)
                    .setType("text/plain").putExtra(Intent.EXTRA_TEXT, arg));
            case "command" -> {
                // C_COMMAND gets the number before the first comma. Each later Key=value becomes
                // an extra: boolean when the value is exactly true or false, int otherwise, so a
                // non-numeric value throws NumberFormatException.
                String[] parts = arg.split(",");
                Intent intent = new Intent(activity, MainActivity.class)
                        .putExtra("C_COMMAND", Integer.parseInt(parts[0]));
                for (int i = 1; i < parts.length; i++) {
                    String[] kv = parts[i].split("=");
                    if (kv[1].equals("true") || kv[1].equals("false")) {
                        intent.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
                    } else {
                        intent.putExtra(kv[0], Integer.parseInt(kv[1]));
                    }
                }
                deliver(intent);
            }
            case "time" -> {
                // Splitting on = and : gives key, hour and minute, e.g. "OrangeTime=0:00" gives
                // OrangeTime, 0 and 00. The entry's dialog picker is set and then confirmed with
                // the positive button.
                String[] kv = arg.split("[=:]");
                clickPreference(kv[0]);
                Dialog dialog = ((android.preference.DialogPreference) preference(kv[0])).getDialog();
                TimePicker picker = find(dialog.getWindow().getDecorView(), TimePicker.class);
                picker.setHour(Integer.parseInt(kv[1]));
                picker.setMinute(Integer.parseInt(kv[2]));
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            case "tap" -> {
                clickPreference(arg);
                // The queue was emptied before the click. An intent with no component is taken as
                // the permission request: the permissions are granted, and the result passes an
                // array of zeros, which is PERMISSION_GRANTED.
                Intent intent = shadowOf(options.get()).getNextStartedActivity();
                if (intent != null && intent.getComponent() == null) {
                    // Android's permission request: the user allows it
                    var request = shadowOf(options.get()).getLastRequestedPermission();
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                    options.get().onRequestPermissionsResult(request.requestCode,
                            request.requestedPermissions, new int[request.requestedPermissions.length]);
                    System.out.println("  allowed " + String.join(", ", request.requestedPermissions));
                } else if (intent != null) {
                    // Any other started activity is built from its intent, and the URL its
                    // terms-of-use web view last loaded is printed. This expects such a page to
                    // have that view.
                    Activity page = Robolectric.buildActivity(
                            Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                            intent).setup().get();
                    System.out.println("  opened " + page.getClass().getSimpleName() + ": "
                            + shadowOf((android.webkit.WebView) page.findViewById(R.id.webTermsOfUse))
                            .getLastLoadedUrl());
                }
            }
            default -> throw new IllegalArgumentException("unknown step " + step);
        }
        // Every step that is not blocked ends with host, so the looper and service are settled
        // before show prints.
        host();
    }

    /** Android's part: runs the main thread's messages and the service the app starts or stops. */
    void host() {
        // The looper runs both before and after the service handling. Intents posted by
        // main-thread work are seen, and work posted by the service's create and start also runs.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (started != null && started.getComponent().getClassName()
                .equals(SmartPresentationTimerService.class.getName())) {
            service = Robolectric.buildService(SmartPresentationTimerService.class, started)
                    .create().startCommand(0, 1);
        }
        // Once the service has called stopSelf, it is destroyed and forgotten, so the next start
        // builds a fresh one.
        if (service != null && shadowOf(service.get()).isStoppedBySelf()) {
            service.destroy();
            service = null;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A launch reaches the running activity (singleTop) through a pause and a resume. */
    void deliver(Intent intent) {
        main.pause().newIntent(intent).resume();
    }

    private void dialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
    }

    /** The settings entry with this key, or else with this title. */
    private Preference preference(String key) {
        // Walks the entries the root screen's adapter lists. The title is compared only for
        // entries without a key, and null is returned when nothing matches.
        ListAdapter adapter = options.get().getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Preference p = (Preference) adapter.getItem(i);
            if (key.equals(p.getKey()) || p.getKey() == null && key.contentEquals(p.getTitle())) {
                return p;
            }
        }
        return null;
    }

    private void clickPreference(String key) {
        while (shadowOf(options.get()).getNextStartedActivity() != null) {
            // only what this click starts is opened
        }
        ListAdapter adapter = options.get().getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Clicks through the screen's item handler with the adapter position, as a tap on the
            // row would. The looper then runs so any dialog or request appears.
            if (adapter.getItem(i) == preference(key)) {
                options.get().getPreferenceScreen().onItemClick(null, null, i, 0);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first view of the type, the root included; returns null if there
     * is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Prints the newest showing dialog's title and any toast, clearing toasts so each prints once.
     * It then prints the settings entries while settings are open, a notice if the app closed, or
     * else the main screen's values and buttons.
     */
    private void show(String step) {
        System.out.println("== after " + step);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog: " + shadowOf(dialog).getTitle());
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        if (options != null) {
            showPreferences(options.get().getPreferenceScreen(), "  ");
            return;
        }
        MainActivity activity = main.get();
        if (activity.isFinishing()) {
            System.out.println("  the app closed");
            return;
        }
        System.out.println("  time: " + text(activity, R.id.ma_textTime)
                + "   elapsed: " + text(activity, R.id.ma_textTimePassed)
                + "   progress: " + ((ProgressBar) activity.findViewById(R.id.ma_progressPresentation)).getProgress()
                + "/1000   " + text(activity, R.id.ma_textVersion)
                + "   colour: " + colour(activity)
                + (activity.getWindow().getAttributes().screenBrightness >= 0 ? "   (screen dimmed)" : ""));
        System.out.println("  buttons: start " + button(activity, R.id.ma_imageButtonStart)
                + ", stop " + button(activity, R.id.ma_imageButtonStop)
                + ", settings " + button(activity, R.id.ma_imageButtonSettings));
    }

    private static void showPreferences(PreferenceGroup group, String indent) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference p = group.getPreference(i);
            // Prints key, quoted title, summary when set, a box for two-state entries and a
            // disabled mark. Groups recurse with a deeper indent.
            System.out.println(indent + p.getKey() + " \"" + p.getTitle() + "\""
                    + (p.getSummary() != null ? ": " + p.getSummary() : "")
                    + (p instanceof android.preference.TwoStatePreference t ? (t.isChecked() ? " [x]" : " [ ]") : "")
                    + (p.isEnabled() ? "" : " (disabled)"));
            if (p instanceof PreferenceGroup g) {
                showPreferences(g, indent + "  ");
            }
        }
    }

    private static String colour(Activity activity) {
        int shown = ((TextView) activity.findViewById(R.id.ma_textTime)).getCurrentTextColor();
        for (int id : new int[]{R.color.colorBlue, R.color.colorGreen, R.color.colorOrange,
                R.color.colorRed, R.color.colorViolet}) {
            if (activity.getColor(id) == shown) {
                // A known colour is named by its resource entry without the first five characters,
                // e.g. colorOrange gives orange. Any other colour prints as eight hex digits,
                // alpha first.
                return activity.getResources().getResourceEntryName(id).substring(5).toLowerCase();
            }
        }
        return String.format("#%08x", shown);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text MainActivity's view with this id shows. */
    String text(int id) {
        return text(main.get(), id);
    }

    private static String button(Activity activity, int id) {
        ImageButton button = activity.findViewById(id);
        int image = shadowOf(button.getDrawable()).getCreatedFromResId();
        return (button.isEnabled() ? "on" : "off")
                + (image != 0 ? " (" + activity.getResources().getResourceEntryName(image) + ")" : "");
    }
}
