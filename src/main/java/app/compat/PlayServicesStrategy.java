package app.compat;

import android.app.Activity;
import android.content.IntentSender;
import android.os.Bundle;

import app.timer.PresentationSettings;
import app.timer.Settings;
import common.k_2;
import com.valnelix.timerprototype.WearCommand;

public class PlayServicesStrategy extends DisplayStrategy {
    @Override
    public void sendMessage(int msgCode, PresentationSettings s) {

        final int msg = msgCode;
        // The payload is encoded on the caller's thread before the worker starts, so the worker
        // only reads the finished bytes.
        final byte[] bytes = new WearCommand().encode(s, msgCode);
        // Each message gets its own thread. Nothing orders the threads of successive messages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Logger.logInfo(TAG, "Runnable for message sending begins");
                final a1.n_2.a_2 nodes =
                        a1.o_2.d.a(client).c();
                Logger.logInfo(TAG, "Got the nodes --> going on");
                Logger.logInfo(TAG, nodes.toString());
                // Every node receives the same bytes on path "/presentation_timer/mobile".
                for(a1.m_2 node : nodes.f()) {
                    a1.k_2.a_2 result = a1.o_2.c.a(
                            client, node.getId(), "/presentation_timer/mobile", bytes).c();
                    Logger.logInfo(TAG, "One node handled=" + result.toString());
                    Logger.logInfo(TAG, "One node handled=" + result.d());
                    Logger.logInfo(TAG, "One node handled=-1");
                    Logger.logInfo(TAG, "One node handled=" + node.getId());
                }
                Logger.logInfo(TAG, "Sent message command=" + msg);
                Logger.logInfo(TAG, "Message sent - all done");
            }
        }).start();
    }

    @Override
    public void buildClient() {
        // The strategy stays disconnected until connectionCallbacks.e runs.
        setConnected(false);
        Logger.logInfo(TAG, "Building the API builder");
        l0.f_2.a_2 builder = new l0.f_2.a_2(activity);
        // The listener fields are initialised at construction, so they already exist when the
        // builder gets them here.
        builder.b(connectionCallbacks).c(connectionFailedListener).a(a1.o_2.m);
        client = builder.d();
        Logger.logInfo(TAG, "Builder was built and used to build the client");
    }

    @Override
    public void start2() {
        // Both flags are reset before connecting, so a previous session's connected state is not
        // reported.
        setConnected(false);
        updateState(false);
        client.f();
    }

    @Override
    public void disconnect() {
        client.d();
    }

    @Override
    public void reconnect() {
        // Reconnecting repeats start2, including the flag reset.
        start2();
    }

    public PlayServicesStrategy(Activity m) {
        super(m);
    }

    /**
     * This callback is important for handling errors that may occur while attempting to connect with
     * Google.
     * <p>
     * It attempts to resolve errors that can be resolved through a resolution intent.
     * Otherwise, displays an error and turns the wearable synchronization off.
     */
    l0.f_2.c_2 connectionFailedListener = new l0.f_2.c_2() {

        @Override
        public void a(k0.a_2 result) {
            Logger.logInfo(TAG, "GoogleApi Wearable OnConnectionFailed");

            if (isSuspended()) {

                /*
                 * A failure is already being handled
                 */
                return;
            } else {

                // Blocks re-entry into this listener until resume().
                // DisplayStrategy.onActivityResult resumes for request code 42.
                pause();

                // Error code 16 marks the strategy disconnected before any resolution is
                // attempted.
                if (result.g() == 16) {
                    setConnected(false);
                }

                //  See whether error can be resolved with user permission
                if (result.j()) {
                    try {
                        // 42 is the code DisplayStrategy.onActivityResult checks for.
                        result.l(activity, 42 /* REQUEST_RESOLVE_ERROR */);
                    } catch (IntentSender.SendIntentException ex) {

                        /*
                         * The resolution intent could not be sent
                         */
                        client.d();
                    }
                }

                //  Otherwise, notify the user that the service is unavailable.
                else {
                    k_2.p().m(activity, result.g(), 0).show();

                    //  Disable the timer-phone synchronization here
                    Settings st = Settings.getInstance();
                    // Turns wearable sync off in Settings and saves it through the activity.
                    st.setWearPhoneSync(0);
                    st.saveWearPhoneSync(activity);
                }
            }
        }
    };

    l0.f_2.b_2 connectionCallbacks = new l0.f_2.b_2() {

        @Override
        public void e(Bundle bundle) {
            Logger.logInfo(TAG, "GoogleApi Wearable Connected");
            // Either order of these two calls leaves connected, initialized and useFallback all
            // true.
            updateState(true);
            setConnected(true);
        }

        @Override
        public void b(int cause) {
            // Suspension is only logged; the connected flag keeps its last value.
            Logger.logInfo(TAG, "GoogleApi Wearable OnConnectionSuspended");
        }
    };

    /**
     * Hides DisplayStrategy.TAG, so log lines from this class, its listeners and its send thread
     * use this value.
     */
    static final String TAG = "f0";
}
