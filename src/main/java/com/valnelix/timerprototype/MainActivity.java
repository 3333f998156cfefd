/*
 * Shows a presentation timer's remaining and elapsed time, a tinted progress bar and an end-mode
 * icon, and turns button presses into actions on the current state object held in timerState. The
 * anonymous TimerStateMachine timerActions performs those actions: it sets which buttons are
 * enabled, starts SmartPresentationTimerService or sends it numbered GUI events, and runs a
 * one-shot display adapter. Service callbacks arrive as the TimerListener methods, which swap in a
 * new state and call its onEnter, or only change the text color. In onResume, an intent command is
 * parsed by handleIntent and run by processPendingCommand before the timer event receiver is
 * registered.
 */
package com.valnelix.timerprototype;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.stastnj1.discreettimer.R;

import app.timer.PresentationSettings;
import app.timer.Settings;
import app.timer.TimerListener;
import app.timer.TimerProgress;
import app.timer.TimerReceiver;
import app.timer.TimerStateMachine;

import app.compat.DisplayStrategy;
import app.compat.DisplayUtils;
import app.compat.Logger;
import app.compat.TextFitter;

/**
 * Main Activity of the application, shows the time and provides Timer Controlling operations.
 * <p>
 *     The activity talks to the running {@link SmartPresentationTimerService} through local
 *     broadcasts: timer events arrive via {@link TimerReceiver}, GUI events are sent by
 *     {@link #sendGuiEvent(int)} and {@link #sendResetEvent(int)}.
 * </p>
 * <p>
 *     Commands can also arrive with the launching intent ({@link #launchWithCommand}) or as
 *     shared plain text holding the presentation length.
 * </p>
 */
public class MainActivity extends Activity implements app.timer.TimerListener {
    final static String logTag = "MainActivity";

    private ImageButton startButton;
    private ImageButton stopButton;
    private ImageButton settingsButton;

    private TextView timeView;
    private TextView timePassedView;

    private ProgressBar progressBar;
    private ImageView eopIndicatorView;
    /**
     * Drawable id chosen by updateTheme and applied to eopIndicatorView only on the next
     * onProgress call.
     */
    private int iconResId;

    private LinearLayout contentLayout;
    private TextView versionView;
    private Vibrator vibrator;

    /**
     * Set by updateTheme and the band callbacks, and forced to violet by onProgress in overtime;
     * it only reaches the views, and the progress bar tint, when onProgress runs.
     */
    private int textColor;
    /**
     * Sync flag in effect when timerController was last built; onResume compares it with the
     * reloaded settings to decide whether to rebuild the controller.
     */
    private boolean lastWearPhoneSync;
    /**
     * Built by DisplayStrategy.create from the sync flag, passed to every adapter execution, and
     * given every activity result whose request code is not 1.
     */
    private DisplayStrategy timerController;



    /**
     * Null until onCreate installs InitialState; every later state is built around timerActions
     * and calls back into it.
     */
    ServiceState timerState;

    public TimerStateMachine timerActions = new TimerStateMachine() {

        // One-shot adapter: each branch that runs it replaces it with an EmptyExecutor right
        // after, so an adapter installed by setStateAdapter fires at most once; branches that skip
        // it, such as a failed start, leave it in place.
        DisplayStrategy.MessageExecutor stateAdapter = new DisplayStrategy.EmptyExecutor();

        @Override
        public void setState(ServiceState state) {
            // On the first call from onCreate there is no previous state, so the log shows "NULL".
            String previous = timerState != null ? timerState.toString() : "NULL";

            timerState = state;

            Logger.logInfo(logTag, "STATE_CHANGE: going from " + previous + " to " + timerState.toString());
        }

        // Start and stop are both disabled here; the shown callbacks onTimerStarted,
        // onTimerPaused, onTimerResumed and onFinish each enter a fresh state and call its onEnter
        // afterwards.
        public void setRunningButtons() {
            startButton.setEnabled(false);
            startButton.setImageResource(R.drawable.av_play);

            stopButton.setEnabled(false);
            stopButton.setImageResource(R.drawable.av_stop);

            settingsButton.setEnabled(true);
        }

        @Override
        public void setIdleButtons() {
            startButton.setEnabled(true);
            startButton.setImageResource(R.drawable.av_play_enabled);

            stopButton.setEnabled(true);
            stopButton.setImageResource(R.drawable.av_stop_enabled);

            settingsButton.setEnabled(true);
        }

        @Override
        public void setStoppedButtons() {
            startButton.setEnabled(true);
            startButton.setImageResource(R.drawable.av_play_enabled);

            stopButton.setEnabled(false);
            stopButton.setImageResource(R.drawable.av_stop);

            settingsButton.setEnabled(true);
        }

        @Override
        public void setPausedButtons() {
            startButton.setEnabled(true);
            startButton.setImageResource(R.drawable.av_pause);

            stopButton.setEnabled(true);
            stopButton.setImageResource(R.drawable.av_stop_enabled);

            settingsButton.setEnabled(true);
        }

        @Override
        public void executePauseTimer() {
            Logger.logInfo(logTag, "executePauseTimer");

            // Without a running service no broadcast can reach it, so onFinish moves straight to
            // StoppedState instead.
            if (SmartPresentationTimerService.isServiceRunning()) {
                // update internal state of the buttons
                setRunningButtons();

                // if we are using service then we also want to send event to service
                sendGuiEvent(2);

                stateAdapter.execute(4, MainActivity.this.appSettings.getPresentation(), timerController);
                resetAdapter();
            } else {
                Logger.logInfo(logTag, "!!Service unable to run, configure into stopped state");
                MainActivity.this.onFinish();
            }
        }

        @Override
        public void executeStopTimer() {
            Logger.logInfo(logTag, "executeStopTimer");

            // Same pattern as pause: button lock, GUI event 1, then the adapter, with onFinish as
            // the fallback when the service is down.
            if (SmartPresentationTimerService.isServiceRunning()) {
                // update internal state of the buttons
                setRunningButtons();
                sendGuiEvent(1);
                stateAdapter.execute(2, MainActivity.this.appSettings.getPresentation(), timerController);
                resetAdapter();
            } else {
                Logger.logInfo(logTag, "!!Service unable to run, configure into stopped state");
                MainActivity.this.onFinish();
            }
        }

        @Override
        public void executeStartTimer() {
            Logger.logInfo(logTag, "executeStartTimer");
            // The service receives the copied timerConfig, not the live settings; on a false
            // return only a toast is shown and the buttons and adapter are left unchanged.
            if (SmartPresentationTimerService.startService(MainActivity.this,
                    MainActivity.this.timerConfig,
                    MainActivity.this.appSettings.vibrationLength,
                    MainActivity.this.appSettings.enableNotifications)) {
                setRunningButtons();

                // The bar always runs on a 0..1000 scale, reset to empty before the first progress
                // update of a new run.
                progressBar.setMax(1000);
                progressBar.setProgress(0);

                // updateTheme reads timerConfig, so the icon reflects the configuration that was
                // just handed to the service.
                updateTheme();
                stateAdapter.execute(1, MainActivity.this.appSettings.getPresentation(), timerController);
                resetAdapter();
            } else {
                showUnableToStartToast();
            }
        }

        @Override
        public void executeResume() {
            Logger.logInfo(logTag, "executeResume");
            // Unlike the other actions this neither checks the service nor sends a broadcast; it
            // only runs the adapter.
            stateAdapter.execute(7, MainActivity.this.appSettings.getPresentation(), timerController);
            resetAdapter();
        }

        @Override
        public void executeReRunTimer() {
            Logger.logInfo(logTag, "executeReRunTimer");

            if (SmartPresentationTimerService.isServiceRunning()) {

                setRunningButtons();
                // Rerun sends GUI event 4 and keeps the current length; executeReRunResetTimer
                // below sends event 6 with a new length instead.
                MainActivity.this.sendGuiEvent(4);

                stateAdapter.execute(3, MainActivity.this.appSettings.getPresentation(), timerController);
                resetAdapter();

            } else {
                Logger.logInfo(logTag, "!!Service unable to run, configure into stopped state");
                MainActivity.this.onFinish();
            }
        }

        @Override
        public void executeReRunResetTimer() {
            Logger.logInfo(logTag, "executeReRunResetTimer");

            if (SmartPresentationTimerService.isServiceRunning()) {

                setRunningButtons();
                // The length comes from the live appSettings presentation, not from timerConfig,
                // so changes made in Options since the last copy are sent.
                sendResetEvent(appSettings.getPresentation().getPresentationLength());

                stateAdapter.execute(3, MainActivity.this.appSettings.getPresentation(), timerController);

                resetAdapter();
            } else {
                Logger.logInfo(logTag, "!!Service unable to run, configure into stopped state");
                MainActivity.this.onFinish();
            }
        }

        @Override
        public void copyConfiguration()
        {
            // timerConfig is refreshed only here, which the shown code calls from onFinish and
            // from onResume while timerConfig is still null; a run therefore keeps the
            // configuration it started with.
            timerConfig = new app.timer.PresentationSettings(MainActivity.this.appSettings.getPresentation());
            Logger.logInfo(logTag, "copyConfiguration - new config:");
            Logger.logInfo(logTag, timerConfig.toString());
        }

        @Override
        public void setStateAdapter(DisplayStrategy.MessageExecutor adapter)
        {
            stateAdapter = adapter;
        }

        // Not part of the interface; the execute methods call it after running the adapter.
        public void resetAdapter() {
            stateAdapter = new DisplayStrategy.EmptyExecutor();
        }
    };


    /** Called on create and restart; currently nothing needs to be reset. */
    private void resetState() {
    }

    private void showUnableToStartToast()
    {
        Toast.makeText(
                MainActivity.this, getString(
                        R.string.textUnableToStartService), Toast.LENGTH_LONG)
                .show();
    }
    /**
     * Builds an explicit intent for this activity carrying the command and its settings; newTask
     * is needed when the caller is not an Activity context, because Android refuses to start an
     * activity from such a context without FLAG_ACTIVITY_NEW_TASK.
     */
    public static void launchWithCommand(Context context, boolean newTask, WearCommand command)
    {
        Intent intent = new Intent(context, MainActivity.class);
        // handleIntent reads this back. For commands 1 to 4 and 7 it also loads the presentation
        // settings that command.settings writes into the intent.
        intent.putExtra("C_COMMAND", command.command);

        command.settings.saveToIntent(intent);

        if (newTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    public void onTimerStarted() {
        Logger.logInfo(logTag, "onStartOfTimer");

        Logger.logInfo(logTag, "TimerState = " + timerState);
        // The state is replaced before onEnter, which acts on whatever timerState holds at that
        // moment.
        timerActions.setState(new PauseState(timerActions));

        Logger.logInfo(logTag, "TimerState = " + timerState);

        // Both window effects depend on settings: the keep-on flag is cleared again in onFinish
        // and in onPause, and the dimming to 0.1 is undone by restoreBacklight.
        if (appSettings.keepDeviceOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (appSettings.dimScreen) {
            Settings.apiHandler.dimScreen(0.1f, this);
        }

        // Called after the window changes, so the new PauseState runs onEnter with the screen
        // already configured.
        timerState.onEnter();
    }

    @Override
    public void onTimerPaused() {
        // onTimerPaused enters RerunState and restores the backlight. onTimerResumed returns to
        // PauseState and dims the screen again if dimScreen is set.
        timerActions.setState(new RerunState(timerActions));

        // The backlight is restored while paused.
        Settings.apiHandler.restoreBacklight(this);
        timerState.onEnter();
    }

    @Override
    public void onRedBand() {
        // The band callbacks only pick a color; nothing is repainted until the next onProgress.
        textColor = getResources().getColor(R.color.colorRed);
    }

    @Override
    public void onGreenBand() {
        textColor = getResources().getColor(R.color.colorGreen);
    }

    @Override
    public void onFinish() {
        // onEnter runs first, then the keep-on flag is cleared regardless of the keepDeviceOn
        // setting.
        timerActions.setState(new StoppedState(timerActions));

        timerState.onEnter();

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Settings.apiHandler.restoreBacklight(this);
        // The copy happens before updateTheme so the icon follows the latest saved presentation
        // settings.
        timerActions.copyConfiguration();

        updateTheme();

        // Redraws the views from a TimerProgress built from the configured length with both other
        // values zero, so the idle display matches the next run.
        onProgress(new TimerProgress(appSettings.getPresentation().getPresentationLength(), 0, 0));
    }

    @Override
    public void onTimerResumed() {
        timerActions.setState(new PauseState(timerActions));

        if (appSettings.dimScreen) {
            Settings.apiHandler.dimScreen(0.1f, this);
        }
        timerState.onEnter();
    }

    @Override
    public void onOrangeBand() {
        textColor = getResources().getColor(R.color.colorOrange);
    }

    /*
     * Shows the remaining and the elapsed time and paints the progress bar
     * (its range is 0..1000) in the current text color.
     */
    @Override
    public void onProgress(TimerProgress progress) {

        // Java integer division truncates toward zero, so a negative remainder yields a zero or
        // negative hours value and falls into the overtime branch. Example: 3725 gives 1 h, 125 s
        // left, 2 min, 5 s, shown as "1:02:05"; -75 gives 0 h, -1 min, -15 s, shown as "01:15".
        int seconds = progress.getRemaining();
        progressBar.setProgress(progress.getProgress());

        int hours = seconds / 3600;
        seconds %= 3600;
        int minutes = seconds / 60;
        seconds %= 60;

        String timeToDisplay;

        // Only a positive hour count takes this branch; a negative one, such as -1 for -3725 s, is
        // handled below with Math.abs and shown as "1:02:05".
        if (hours > 0) {
            timeToDisplay = String.format("%01d:%02d:%02d", hours, minutes, seconds);
        } else {
            if (progress.getRemaining() >= 0) {
                timeToDisplay = String.format("%02d:%02d", minutes, seconds);
            } else {
                // overtime is shown without a sign, in violet
                if (hours == 0) {
                    timeToDisplay = String.format("%02d:%02d", Math.abs(minutes), Math.abs(seconds));
                } else {
                    timeToDisplay = String.format("%01d:%02d:%02d", Math.abs(hours), Math.abs(minutes), Math.abs(seconds));
                }

                // The overtime color overrides any band color and stays until updateTheme or a
                // band callback sets a new one.
                textColor = getResources().getColor(R.color.colorViolet);
            }
        }

        if (!appSettings.showSeconds) {
            // The last two characters, the seconds, are replaced by two dots: "12:34" becomes
            // "12:..", and "1:02:05" becomes "1:02:..".
            timeToDisplay = timeToDisplay.substring(0, timeToDisplay.length() - 2).concat("..");
        }

        timeView.setText(timeToDisplay);

        // The text is refitted after each change because its length varies, for example from
        // "59:59" to "1:00:00".
        textSizer.fitText(timeToDisplay);

        // elapsed time
        seconds = progress.getElapsed();
        hours = seconds / 3600;
        seconds %= 3600;
        minutes = seconds / 60;
        seconds %= 60;

        if (hours > 0)
            timeToDisplay = String.format("%01d:%02d:%02d", hours, minutes, seconds);
        else
            timeToDisplay = String.format("%02d:%02d", minutes, seconds);

        if (!appSettings.showSeconds) {
            timeToDisplay = timeToDisplay.substring(0, timeToDisplay.length() - 2).concat("..");
        }

        timePassedView.setText(timeToDisplay);

        // Both labels share the color picked above, including violet when this update was in
        // overtime.
        timeView.setTextColor(textColor);
        timePassedView.setTextColor(textColor);

        eopIndicatorView.setImageResource(iconResId);

        // mutate gives this bar its own drawable state, so the color filter does not tint other
        // views that share the same drawable resource.
        Drawable draw = progressBar.getProgressDrawable().mutate();
        draw.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
        progressBar.setProgressDrawable(draw);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData)
    {
        Logger.logInfo(logTag, "onActivityResult");
        // Request code 1 is the Options screen started from onClick; its result is not read, and
        // the state is only reset to a forwarding executor.
        if (requestCode == 1) {
            timerState.forward(new DisplayStrategy.ForwardingExecutor());
        } else {
            timerController.onActivityResult(requestCode, resultCode, resultData);
        }
    }

    /**
     * Every press vibrates and gives the current state a fresh ForwardingExecutor before it is
     * dispatched, even a press on the settings button.
     */
    public void onClick(View view) {

        int id = view.getId();

        // add vibration from the view
        appSettings.vibrationPattern.vibrate();

        timerState.forward(new DisplayStrategy.ForwardingExecutor());

        switch (id) {
        case R.id.ma_imageButtonStart:
            // The size cache is cleared before a start, since the next time string may have a
            // different number of characters.
            textSizer.resetCache();
            timerState.onPrimaryAction();

            break;

        case R.id.ma_imageButtonSettings:
            Intent intent = new Intent(this, Options.class);

            startActivityForResult(intent, 1);
            break;

        case R.id.ma_imageButtonStop:

            timerState.onSecondaryAction();
            break;
        }
    }

    /**
     * The fitter measures text with timeView's typeface and applies sizes in pixels; it is created
     * with the activity but calls back into timeView, which is only assigned in onCreate.
     */
    TextFitter textSizer = new app.compat.TextFitter("Phone") {
        @Override
        protected Typeface getTypeface() {
            return timeView.getTypeface();
        }
        @Override
        protected void applyTextSize(float res) {
                timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, res);
            }
        };


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        resetState();

        setContentView(R.layout.activity_main);

        timeView = findViewById(R.id.ma_textTime);
        timePassedView = findViewById(R.id.ma_textTimePassed);
        versionView = findViewById(R.id.ma_textVersion);
        startButton = findViewById(R.id.ma_imageButtonStart);
        stopButton = findViewById(R.id.ma_imageButtonStop);
        settingsButton = findViewById(R.id.ma_imageButtonSettings);
        progressBar = findViewById(R.id.ma_progressPresentation);
        eopIndicatorView = findViewById(R.id.imageActiveEOPIndication);


        // The state must exist before onResume and onClick, which call it without a null check.
        timerActions.setState(new InitialState(timerActions));

        PreferenceManager.setDefaultValues(this, R.xml.options, false);

        // Calculate textview size
        Point res = DisplayUtils.getDisplaySize(this, Settings.apiHandler);

        // First guess before layout: full display width and a fifth of its height, for example
        // 1080 x 1920 giving 1080 x 384; the layout listener below replaces it with the real view
        // size.
        this.textSizer.resetSize(res.x, (int) (0.2d * res.y));

        contentLayout = findViewById(R.id.ma_linearLayout);
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // remove the listener immediately so we don't get called again
                contentLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                textSizer.resetSize(timeView.getWidth(), timeView.getHeight());
                textSizer.fitText(timeView.getText().toString());
            }
        });

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Settings are loaded before the sync flag is read, because that flag picks the display
        // strategy.
        appSettings.load(vibrator, this);

        lastWearPhoneSync = appSettings.isWearPhoneSync();
        timerController = DisplayStrategy.create(appSettings.isWearPhoneSync(), this);
        // The controller is initialized and started here and stopped and released in onDestroy, or
        // in onResume when the sync flag changes.
        timerController.initialize();
        timerController.start();

        // a recreated activity does not replay its launching intent
        if (savedInstanceState != null) {
            setIntent(null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        Logger.logInfo(logTag, "onDestroy.");
        // Stopped before released, mirroring the start order in onCreate.
        timerController.stop();

        timerController.release();

        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Logger.logInfo(logTag, "onNewIntent");

        // onResume runs after onNewIntent and reads getIntent(), so storing the new intent is what
        // makes its command run.
        setIntent(intent);
        super.onNewIntent(intent);
    }
    /**
     * Commands queued by handleIntent; each is passed to the current state by
     * processPendingCommand and then cleared.
     */
    protected enum PendingCommand { EXECUTE_START, EXECUTE_STOP, EXECUTE_RERUN, EXECUTE_PAUSE, DO_SETUP, DO_NOTHING}
    protected PendingCommand pendingCommand = PendingCommand.DO_NOTHING;

    /**
     * Registered in onResume for "onTimerEvent" broadcasts and unregistered in onPause, so timer
     * events only reach this activity while it is in the foreground.
     */
    TimerReceiver timerEventReceiver = new TimerReceiver(this);

    /**
     * The settings object is a shared singleton: values saved here are the ones Options and later
     * loads see.
     */
    private app.timer.Settings appSettings = app.timer.Settings.getInstance();
    /**
     * Snapshot handed to the service on start and read by updateTheme; it is null until the first
     * copyConfiguration.
     */
    protected app.timer.PresentationSettings timerConfig;

    protected void handleIntent(Intent intent) {
        Logger.logInfo(logTag, "Received intent:");

        String action = intent.getAction();
        String type = intent.getType();

        // Shared plain text is treated as a start request: its parsed length and end mode 1
        // overwrite the saved presentation, and any C_COMMAND extra is ignored.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);

                pendingCommand = PendingCommand.EXECUTE_START;
                int length = DisplayUtils.parseLatestTime(sharedText);

                appSettings.getPresentation().setPresentationLength(length);
                // End mode 1 is the value updateTheme checks to choose the clock icon.
                appSettings.getPresentation().setPresentationEnds(1);

                Logger.logInfo(logTag, "Sharing: Loading length from the intent:");
                Logger.logInfo(logTag, appSettings.getPresentation().toString());
                appSettings.save(this, true);

                // The state gets a forwarding executor, as on a button press, before
                // processPendingCommand runs the start.
                timerState.forward(new DisplayStrategy.ForwardingExecutor());

                return;
            }
        }

        // A missing extra yields 8, which falls into the default branch and queues nothing.
        int command = intent.getIntExtra("C_COMMAND", 8);

        Logger.logInfo(logTag, "         Command             =" + command);
        switch (command) {
        case 1:
            pendingCommand = PendingCommand.EXECUTE_START;
            break;
        case 3:
            pendingCommand = PendingCommand.EXECUTE_RERUN;
            break;
        case 2:
            pendingCommand = PendingCommand.EXECUTE_STOP;
            break;
        case 4:
            pendingCommand = PendingCommand.EXECUTE_PAUSE;
            break;
        case 7:
            pendingCommand = PendingCommand.DO_SETUP;
            break;

        case 6:
            // Codes 6 and 5 only switch the sync flag to 0 or 1 and save it; onResume later
            // compares it with lastWearPhoneSync and rebuilds the controller.
            appSettings.setWearPhoneSync(0);
            appSettings.saveWearPhoneSync(this);
            pendingCommand = PendingCommand.DO_NOTHING;
            break;
        case 5:
            appSettings.setWearPhoneSync(1);
            appSettings.saveWearPhoneSync(this);
            pendingCommand = PendingCommand.DO_NOTHING;
            break;
        default:
            pendingCommand = PendingCommand.DO_NOTHING;
            break;
        }

        // Only codes 1, 2, 3, 4 and 7 carry presentation settings, which are loaded from the
        // intent and saved before the command runs.
        if (pendingCommand != PendingCommand.DO_NOTHING) {
            appSettings.getPresentation().loadFromIntent(intent);
            Logger.logInfo(logTag, "Loading configuration from the intent:");
            Logger.logInfo(logTag, appSettings.getPresentation().toString());
            appSettings.save(this, true);
        }
    }

    /**
     * The state decides what the command means; resetting to DO_NOTHING keeps a command from
     * running twice.
     */
    protected void processPendingCommand() {
        Logger.logInfo(logTag, "Command to be executed = " + pendingCommand);
        Logger.logInfo(logTag, "TimerState = " + timerState);
        timerState.execute(pendingCommand);
        pendingCommand = PendingCommand.DO_NOTHING;
    }

    @Override
    protected void onPause() {
        // Unregistering here pairs with the registration in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(timerEventReceiver);

        // The keep-on flag is cleared only when it could have been set, but the backlight is
        // always restored.
        if (appSettings.keepDeviceOn) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        Settings.apiHandler.restoreBacklight(this);

        Logger.logLine("onPause MainActivity.");
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        resetState();
    }


    @Override
    protected void onResume() {

        Logger.logInfo(logTag, "onResume of the Main Activity.");

        super.onResume();

        // Settings are reloaded on every resume because the Options screen may have saved changes.
        appSettings.load(vibrator, this);

        if (this.timerConfig == null) {
            Logger.logInfo(logTag, "onResume:copyConfiguration done");
            timerActions.copyConfiguration();
        }


        Logger.logInfo(logTag, "onResume:mTimerState.isRunning() = " + timerState.isPausable());
        // correct the UI state when the service stopped meanwhile
        if (timerState.isPausable()) {
            Logger.logInfo(logTag, "onResume:isServiceRunning() = " + SmartPresentationTimerService.isServiceRunning());
            if (! SmartPresentationTimerService.isServiceRunning()) {
                Logger.logInfo(logTag, "Correcting state, service is stopped, going to Stopped");

                timerActions.setState(new StoppedState(timerActions));
                timerState.onEnter();
            }
        }



        Intent intent = getIntent();
        if (intent != null) {
            // if we have any command, then it would be '!= 0'
            int command = intent.getIntExtra("C_COMMAND", 0);
            String action = intent.getAction();
            String type = intent.getType();
            if ((Intent.ACTION_SEND.equals(action) && type != null && "text/plain".equals(type)) || command != 0) {
                appSettings.vibrationPattern.vibrate();

                handleIntent(intent);
                processPendingCommand();
                // Clearing the intent keeps the same command from running again on the next
                // resume.
                setIntent(null);
            }
        }

        // The controller is rebuilt only when the flag differs from the one it was built with,
        // using the same stop, release, create, initialize and start order as onDestroy and
        // onCreate.
        if (appSettings.isWearPhoneSync() != lastWearPhoneSync) {
            timerController.stop();
            timerController.release();

            timerController = DisplayStrategy.create(appSettings.isWearPhoneSync(), this);
            timerController.initialize();
            timerController.start();
            lastWearPhoneSync = appSettings.isWearPhoneSync();
        }

        // The receiver is registered only after the intent command has run.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                timerEventReceiver,
                new IntentFilter("onTimerEvent"));

        // onRestart runs before onEnter, and the display is then redrawn with the configured
        // length.
        timerState.onRestart();

        timerState.onEnter();

        updateTheme();


        onProgress(new TimerProgress(appSettings.getPresentation().getPresentationLength(), 0, 0));

        progressBar.setMax(1000);

        // GUI event 5 is broadcast on each resume, after the receiver is registered.
        sendGuiEvent(5);
        Logger.logLine("Asked for configuration");
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putInt("THE_UNIVERSE", 42);

        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onStart() {

        super.onStart();
        Logger.logInfo(logTag, "onStart of the Main Activity.");

        // On the first start the view is not laid out yet, so these sizes are zero; the global
        // layout listener from onCreate later applies the real ones.
        this.textSizer.resetSize(timeView.getWidth(), timeView.getHeight());

        // Until the license is accepted the dialog appears on every start; accepting clears
        // firstStart, saves it, and may chain into the news dialog, while declining finishes the
        // activity.
        if (appSettings.firstStart) {

            AlertDialog.Builder alertBox = new AlertDialog.Builder(this);

            alertBox.setTitle(getString(R.string.textLicense));
            alertBox.setMessage(getString(R.string.textLicenseAgreement));
            alertBox.setCancelable(false);

            alertBox.setPositiveButton(getString(R.string.textOK), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                    dialog.dismiss();
                    Toast.makeText(getApplicationContext(), getString(R.string.textEnjoy), Toast.LENGTH_SHORT).show();

                    appSettings.firstStart = false;
                    appSettings.save(MainActivity.this, false);

                    if (appSettings.isVersionChanged()) {
                        AlertDialog.Builder alertBox = new AlertDialog.Builder(MainActivity.this);

                        alertBox.setTitle(getString(R.string.textNewsInTheApplication));
                        alertBox.setMessage(getString(R.string.textNews));
                        alertBox.setCancelable(false);

                        alertBox.setPositiveButton(getString(R.string.textRead), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                dialog.dismiss();
                                appSettings.updateSavedVersion();
                                appSettings.save(MainActivity.this, false);
                            }
                        });
                        alertBox.create().show();
                    }
                }
            });

            alertBox.setNegativeButton(getString(R.string.textGoAway), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    finish();
                    dialog.dismiss();
                }
            });

            // the license dialog cannot be dismissed by keys
            alertBox.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return true;
                }
            });

            alertBox.create().show();
        } else if (appSettings.isVersionChanged()) {
            AlertDialog.Builder alertBox = new AlertDialog.Builder(this);

            alertBox.setTitle(getString(R.string.textNewsInTheApplication));
            alertBox.setMessage(getString(R.string.textNews));
            alertBox.setCancelable(false);

            alertBox.setPositiveButton(getString(R.string.textRead), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                    dialog.dismiss();
                    appSettings.updateSavedVersion();
                    appSettings.save(MainActivity.this, false);
                }
            });
            alertBox.create().show();
        }

        versionView.setText("v" + appSettings.versionName);
        Logger.logInfo(logTag, "VERSION " + appSettings.versionName);
    }

    /**
     * The service side receives these as "onGuiEvent" broadcasts with the code in the "event"
     * extra.
     */
    public void sendGuiEvent(int event) {
        Intent myIntent = new Intent("onGuiEvent");
        myIntent.putExtra("event", event);
        LocalBroadcastManager.getInstance(this).sendBroadcast(myIntent);
    }

    /**
     * Event 6 is the only one that carries a second extra, the new length under "reset".
     */
    public  void sendResetEvent(int length) {
        Intent myIntent = new Intent("onGuiEvent");
        myIntent.putExtra("event", 6);
        myIntent.putExtra("reset", length);
        LocalBroadcastManager.getInstance(this).sendBroadcast(myIntent);
    }



    /**
     * Resets the color to blue and picks the icon from timerConfig, so it needs copyConfiguration
     * to have run first; a null timerConfig would throw here.
     */
    public void updateTheme() {
        textColor = getResources().getColor(R.color.colorBlue);

        if (timerConfig.getPresentationEnds() == 1) {
            iconResId = R.drawable.clock_white;
        } else {
            iconResId = R.drawable.stopwatch_white;
        }
    }

    @Override
    protected void onStop() {
        // The log sink is reset before super.onStop, and the line logged afterwards goes to
        // whatever sink is in place after the reset.
        Logger.resetSink();
        super.onStop();

        Logger.logLine("onStop MainActivity.");
    }


}
