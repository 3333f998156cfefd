/*
 * Turns broadcast intents into calls on one TimerListener, chosen by the integer "event" extra.
 * For progress events it unpacks a TimerProgress from the "progress" extra.
 */
package app.timer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Event codes: 1 finish, 2 start, 3 progress, 4 pause, 5 resume, 6 green, 7 orange, 8 red. These
 * codes differ from the ones ControlReceiver uses.
 */
public class TimerReceiver extends BroadcastReceiver {

    /**
     * Set once; each matching broadcast goes to this listener.
     */
    TimerListener listener;

    public TimerReceiver(TimerListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as 0, which matches no case, so the intent is ignored.
        int intExtra = intent.getIntExtra("event", 0);
        switch (intExtra) {
            case 1:
                listener.onFinish();
                break;
            case 2:
                listener.onTimerStarted();
                break;
            case 3:
                // When the intent has no "progress" extra, getParcelableExtra returns null and the
                // listener receives null.
                TimerProgress progress = intent.getParcelableExtra("progress");
                listener.onProgress(progress);
                break;
            case 4:
                listener.onTimerPaused();
                break;
            case 5:
                listener.onTimerResumed();
                break;
            case 6:
                listener.onGreenBand();
                break;
            case 7:
                listener.onOrangeBand();
                break;
            case 8:
                listener.onRedBand();
                break;
        }

    }
}
