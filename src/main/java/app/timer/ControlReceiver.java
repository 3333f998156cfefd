/*
 * Turns broadcast intents into calls on one ControlListener, chosen by the integer "event" extra.
 */
package app.timer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Maps the "event" extra to commands: 1 stop the timer, 2 pause, 3 stop, 4 resume, 5 configuration
 * request, 6 set time.
 */
public class ControlReceiver extends BroadcastReceiver {

        /**
         * Set once in the constructor; every matching broadcast is delivered to it on the
         * receiver's thread.
         */
        ControlListener listener;

        public ControlReceiver(ControlListener listener) {
            super();
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0, and 0 or any code outside 1 to 6 matches no case, so the
            // intent is ignored.
            int intExtra = intent.getIntExtra("event", 0);
            switch (intExtra) {
                case 1:
                   listener.onStopTimer();
                   break;
                case 2:
                    listener.onPause();
                    break;
                case 3:
                    listener.onStop();
                    break;
                case 4:
                    listener.onResume();
                    break;
                case 5:
                    listener.onConfigurationRequested();
                    break;
                case 6:
                    // When the "reset" extra is absent the listener gets -1; resumeAt in
                    // CountdownTask treats -1 as keep the current value.
                    int resetTime = intent.getIntExtra("reset", -1);
                    listener.onSetTime(resetTime);
                    break;
            }

        }
    }
