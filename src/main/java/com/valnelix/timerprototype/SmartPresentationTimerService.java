/*
 * Runs the presentation countdown as a foreground service and turns its progress into local
 * broadcasts. startService packs the settings into an intent, and onCreate counts the instance.
 * onStartCommand reads the settings back, shows the ongoing notification, starts the countdown
 * task, registers for "onGuiEvent" control broadcasts and holds a partial wake lock. Each
 * onProgress call picks a color band from the remaining seconds and broadcasts it with the
 * progress; on a band change it may also vibrate and show a warning notification. onFinish undoes
 * the registration, the counter and the wake lock, and stops the service.
 */
package com.valnelix.timerprototype;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.stastnj1.discreettimer.R;

import app.compat.ApiHandler;
import app.compat.Logger;
import app.compat.PatternRunner;
import app.timer.ControlListener;
import app.timer.ControlReceiver;
import app.timer.CountdownTask;
import app.timer.DisplayMode;
import app.timer.NotificationHelper;
import app.timer.PresentationSettings;
import app.timer.Settings;
import app.timer.TimerListener;
import app.timer.TimerProgress;

public class SmartPresentationTimerService extends Service implements TimerListener, ControlListener {
    static final String TAG = SmartPresentationTimerService.class.getSimpleName();
    static final Boolean FALSE = false;
    static final Boolean TRUE = true;
    /**
     * Shared by all instances; it is incremented in onCreate and decremented in onFinish, and
     * startService refuses to start while it is above zero.
     */
    private static int runningInstances = 0;
    /**
     * Time unit passed to every PatternRunner, read from the start intent with a default of 100.
     */
    private int unit;
    private boolean startedPaused;
    private PresentationSettings config;
    private CountdownTask timerTask;
    private Vibrator vibrator;
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    private NotificationHelper notifier;
    /**
     * Band of the last progress update, compared on each update so that vibration and warnings
     * fire only when the band changes.
     */
    private ColorState colorState;
    private boolean notificationsEnabled;
    private ControlReceiver eventReceiver = new ControlReceiver(this);

    /**
     * Reads the static counter, so it is true from onCreate until onFinish.
     */
    public static boolean isServiceRunning() {
        Logger.logInfo(TAG, "isServiceRunning, running instances = " + runningInstances);
        return runningInstances > 0;
    }

    /**
     * Returns false without starting anything while an instance is counted as running. The extra
     * names must match those read in onStartCommand.
     */
    public static boolean startService(
            Activity context, PresentationSettings config, int unit, boolean notifications) {
        if (runningInstances > 0) {
            Logger.logInfo(TAG, "startService refused, already running instances = " + runningInstances);
            return false;
        }

        Intent startIntent = new Intent(context, SmartPresentationTimerService.class);
        config.saveToIntent(startIntent);
        startIntent.putExtra("unit", unit);
        startIntent.putExtra("startedPaused", FALSE);
        startIntent.putExtra("notifications", notifications);

        ComponentName name = context.startService(startIntent);
        Logger.logInfo(TAG, "startService component name = " + name.flattenToString());

        return true;
    }

    // mandatory for services
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind to this service.
        return null;
    }

    @Override
    public void onCreate() {
        Logger.logInfo(TAG, "onCreate begin");

        // Counted here rather than in onStartCommand, so repeated start commands to the same
        // instance are not counted twice.
        runningInstances++;
        Logger.logInfo(TAG, "running instances++ = " + runningInstances);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // The display mode starts at 2 and is switched by the timer callbacks;
        // onConfigurationRequested reads it.
        mode = new DisplayMode(2);

        super.onCreate();

        Logger.logInfo(TAG, "onCreate end");
    }

    @Override
    public void onDestroy() {
        Logger.logInfo(TAG, "onDestroy begin");
        // Removes the foreground notification together with the foreground status.
        stopForeground(true);
        super.onDestroy();
        Logger.logInfo(TAG, "onDestroy end");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.logInfo(TAG, "onStartCommand begin");
        // Settings are rebuilt from each start intent, so a repeated start replaces the running
        // configuration.
        config = new PresentationSettings();
        config.loadFromIntent(intent);
        unit = intent.getIntExtra("unit", 100);
        startedPaused = intent.getBooleanExtra("startedPaused", FALSE);
        notificationsEnabled = intent.getBooleanExtra("notifications", false);
        ApiHandler apiHandler = Settings.getInstance().apiHandler;
        notifier = NotificationHelper.create(
                notificationsEnabled, this, apiHandler);

        // On a repeated start command, the previous countdown is stopped before a new one is
        // created below.
        if (timerTask != null) {
            timerTask.stop();
        }

        // Picks one of two icons through the API handler; which one is used depends on
        // selectValue.
        int drawable = apiHandler.selectValue(
                R.drawable.ic_launcher, R.drawable.ic_timer_white_24dp);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                this, notifier.getChannelId());
        builder.setSmallIcon(drawable)
                .setContentTitle(getString(R.string.textServiceRunning))
                .setContentIntent(notifier.getContentIntent())
                .setDefaults(NotificationCompat.DEFAULT_ALL);

        // Promotes the service to the foreground with notification id 43 and the special-use type.
        apiHandler.startForegroundCompat(
                this, 43, builder.build(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);

        timerTask = CountdownTask.create(
                this, config.getPresentationEnds(), config.isKeepRunning());
        // Progress starts at the full length, so onConfigurationRequested can replay a value before
        // the first tick arrives.
        timerTask.execute(new Integer[]{config.getPresentationLength()});
        progress = new TimerProgress(config.getPresentationLength(), 0, 0);
        // NOTINIT differs from every band, so the first update always counts as a band change;
        // needsRefresh keeps that first change silent.
        colorState = ColorState.NOTINIT;
        needsRefresh = true;

        // Control broadcasts reach this service through eventReceiver, which was built with this
        // service as its listener.
        LocalBroadcastManager.getInstance(this).registerReceiver(eventReceiver, new IntentFilter("onGuiEvent"));

        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // A partial wake lock keeps the CPU running with the screen off so the countdown
        // continues. It is released in onFinish, or here when a repeated start command replaces it.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "PresentationTimerWakeLock");
        wakeLock.acquire();

        super.onStartCommand(intent, flags, startId);
        Logger.logInfo(TAG, "onStartCommand end");

        // Not sticky: a service killed by the system is not recreated, so onStartCommand never
        // gets a null restart intent.
        return START_NOT_STICKY;
    }

    /**
     * Broadcasts a bare event code on "onTimerEvent" within this app; receivers read it from the
     * "event" extra.
     */
    public void sendEvent(int event) {
        Intent intent = new Intent("onTimerEvent");
        intent.putExtra("event", event);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onStopTimer() {
        // Only stops the countdown task; the counter, the receiver and the wake lock are released
        // in onFinish.
        timerTask.stop();
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onTimerStarted() {
        // Each state callback broadcasts its event code and records the display mode that
        // onConfigurationRequested replays.
        sendEvent(2);
        mode.switchMode(2);
    }

    @Override
    public void onTimerPaused() {
        sendEvent(4);
        mode.switchMode(3);
    }

    @Override
    public void onGreenBand() {
    }

    @Override
    public void onRedBand() {
    }

    @Override
    public void onResume() {
        // onResume, onPause and onSetTime forward control requests to the countdown task.
        timerTask.resume();
    }

    @Override
    public void onTimerResumed() {
        sendEvent(5);
        mode.switchMode(2);
    }

    @Override
    public void onPause() {
        timerTask.pause();
    }

    @Override
    public void onOrangeBand() {
    }

    @Override
    public void onSetTime(int newTime) {
        timerTask.resumeAt(newTime);
    }

    @Override
    public void onConfigurationRequested() {
        // Lets a newly attached listener catch up: the last progress is replayed through
        // onProgress, then the event code for the current display mode is sent. The replay leaves
        // colorState unchanged, so it does not vibrate again. Modes 0 and 1 both send 1, and any
        // mode outside 0 to 3 sends no state event.
        onProgress(progress);

        switch (mode.getMode()) {
            case 0:
                sendEvent(1);
                break;
            case 1:
                sendEvent(1);
                break;
            case 2:
                sendEvent(2);
                break;
            case 3:
                sendEvent(4);
                break;
        }
    }

    @Override
    public void onFinish() {
        // Broadcasts the final event before unregistering, then undoes what onCreate and
        // onStartCommand set up: the receiver, the instance count and the wake lock.
        sendEvent(1);

        LocalBroadcastManager.getInstance(this).unregisterReceiver(eventReceiver);

        runningInstances--;
        Logger.logInfo(TAG, "running instances-- = " + runningInstances);
        wakeLock.release();
        stopSelf();
        mode.switchMode(0);
    }

    @Override
    public void onProgress(TimerProgress progress) {
        String vibrationPattern = "";
        Intent progressIntent = null;
        boolean vibrate = false;

        // The last seconds are checked first, then red, orange and green. Example with red 60 and
        // orange 120 enabled: 100 sends 7 and ORANGE, 60 sends 8 and RED, and 3 sends 8 but enters
        // LASTSECONDS.
        int seconds = progress.getRemaining();
        // Stored so that onConfigurationRequested can replay the latest value.
        this.progress = progress;

        if (seconds < 5) {
            // Under five seconds the color event still follows red, orange or green, but the band
            // is LASTSECONDS either way; here orange needs strictly fewer seconds than the orange
            // time.
            if (seconds <= config.getRedTime() & config.isRedTimeEnabled()) {
                sendEvent(8);
            } else if (seconds < config.getOrangeTime() & config.isOrangeTimeEnabled()) {
                sendEvent(7);
            } else {
                sendEvent(6);
            }

            if (colorState != ColorState.LASTSECONDS) {
                colorState = ColorState.LASTSECONDS;
                vibrate = true;
                // On the first update after a start, entering a band sets the state without
                // vibrating or notifying.
                if (needsRefresh) {
                    vibrate = false;
                } else {
                    vibrationPattern = "...";
                }
            }
        } else if (seconds <= config.getRedTime() & config.isRedTimeEnabled()) {
            sendEvent(8);

            if (colorState != ColorState.RED) {
                colorState = ColorState.RED;
                vibrate = true;
                if (needsRefresh) {
                    vibrate = false;
                } else {
                    vibrationPattern = "..";
                }
            }
        } else if (seconds <= config.getOrangeTime() & config.isOrangeTimeEnabled()) {
            sendEvent(7);

            if (colorState != ColorState.ORANGE) {
                colorState = ColorState.ORANGE;
                vibrate = true;
                if (needsRefresh) {
                    vibrate = false;
                } else {
                    vibrationPattern = ".";
                }
            }
        } else {
            sendEvent(6);

            if (colorState != ColorState.GREEN) {
                colorState = ColorState.GREEN;
            }
        }

        // Event 3 always carries the progress object, whatever band was chosen.
        progressIntent = new Intent("onTimerEvent");
        progressIntent.putExtra("event", 3);
        progressIntent.putExtra("progress", progress);
        LocalBroadcastManager.getInstance(this).sendBroadcast(progressIntent);

        // The vibrate flag also switches the notification, so warnings appear only on a band
        // change after the first update.
        colorState.apply(notifier, vibrate, seconds);

        if (vibrate) {
            // All three timing arguments use the same unit. The runner takes an extra hold on the
            // wake lock while it plays; wake locks are reference-counted by default, so its
            // release in onStop leaves the service's own hold in place.
            PatternRunner pattern = new PatternRunner(vibrationPattern, unit, unit, unit) {
                @Override
                public void onStart() {
                }

                @Override
                public void hardwareOn(long millis) {
                    vibrator.vibrate(millis);
                }

                @Override
                public void hardwareOff(long millis) {
                }

                @Override
                public void onStop() {
                    wakeLock.release();
                }

                @Override
                public void start() {
                    wakeLock.acquire();
                    super.start();
                }

                @Override
                public void onPatternProgress(int consumed, int total) {

                }
            };
            pattern.start();
        }
        // Cleared after the first update, so later band changes vibrate.
        needsRefresh = false;
    }

    /**
     * Last display mode set by the timer callbacks.
     */
    private DisplayMode mode;
    private TimerProgress progress;
    /**
     * True from onStartCommand until the first onProgress call finishes.
     */
    private boolean needsRefresh;

    /**
     * Color band of the countdown; each constant decides what entering it shows. RED, ORANGE and
     * LASTSECONDS show their warning only when asked, while NOTINIT and GREEN show nothing.
     */
    private enum ColorState {
        NOTINIT {
            public void apply(NotificationHelper notifier,
                              boolean showNotification,
                              int remaining) {

            }
        },

        GREEN {
            public void apply(NotificationHelper notifier,
                              boolean showNotification,
                              int remaining) {

            }
        },

        RED {
            public void apply(NotificationHelper notifier,
                              boolean showNotification,
                              int remaining) {
                if (showNotification) {
                    notifier.showRedWarning(remaining);
                }
            }
        },

        ORANGE {
            public void apply(NotificationHelper notifier,
                              boolean showNotification,
                              int remaining) {
                if (showNotification) {
                    notifier.showOrangeWarning(remaining);
                }
            }
        },

        LASTSECONDS {
            public void apply(NotificationHelper notifier,
                              boolean showNotification,
                              int remaining) {
                if (showNotification) {
                    notifier.showEnd(remaining);
                }
            }
        };

        abstract void apply(NotificationHelper notifier,
                            boolean showNotification,
                            int remaining);
    }
}
