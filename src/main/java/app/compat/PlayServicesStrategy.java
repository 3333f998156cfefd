package app.compat;

import android.app.Activity;
import android.content.IntentSender;
import android.os.Bundle;

import app.timer.PresentationSettings;
import app.timer.Settings;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.valnelix.timerprototype.WearCommand;

public class PlayServicesStrategy extends DisplayStrategy {
    @Override
    public void sendMessage(int msgCode, PresentationSettings settings) {
        // The payload is encoded on the caller's thread before the worker starts, so the worker
        // only reads the finished bytes.
        final byte[] bytes = new WearCommand().encode(settings, msgCode);
        // Each message gets its own thread. Nothing orders the threads of successive messages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Logger.logInfo(TAG, "Runnable for message sending begins");
                final NodeApi.GetConnectedNodesResult nodes =
                        Wearable.NodeApi.getConnectedNodes(client).await();
                Logger.logInfo(TAG, "Got the nodes --> going on");
                Logger.logInfo(TAG, nodes.toString());
                // Every node receives the same bytes on path "/presentation_timer/mobile".
                for(Node node : nodes.getNodes()) {
                    MessageApi.SendMessageResult result = Wearable.MessageApi.sendMessage(
                            client, node.getId(), "/presentation_timer/mobile", bytes).await();
                    Logger.logInfo(TAG, "One node handled=" + result.toString());
                    Logger.logInfo(TAG, "One node handled=" + result.getRequestId());
                    Logger.logInfo(TAG, "One node handled=-1");
                    Logger.logInfo(TAG, "One node handled=" + node.getId());
                }
                Logger.logInfo(TAG, "Sent message command=" + msgCode);
                Logger.logInfo(TAG, "Message sent - all done");
            }
        }).start();
    }

    @Override
    public void initialize() {
        // The strategy stays disconnected until connectionCallbacks.onConnected runs.
        setConnected(false);
        Logger.logInfo(TAG, "Building the API builder");
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(activity);
        // The listener fields are initialised at construction, so they already exist when the
        // builder gets them here.
        builder.addConnectionCallbacks(connectionCallbacks).addOnConnectionFailedListener(connectionFailedListener).addApi(Wearable.API);
        client = builder.build();
        Logger.logInfo(TAG, "Builder was built and used to build the client");
    }

    @Override
    public void start() {
        // Both flags are reset before connecting, so a previous session's connected state is not
        // reported.
        setConnected(false);
        updateState(false);
        client.connect();
    }

    @Override
    public void stop() {
        client.disconnect();
    }

    @Override
    public void reconnect() {
        // Reconnecting repeats start, including the flag reset.
        start();
    }

    public PlayServicesStrategy(Activity activity) {
        super(activity);
    }

    /**
     * This callback is important for handling errors that may occur while attempting to connect with
     * Google.
     * <p>
     * It attempts to resolve errors that can be resolved through a resolution intent.
     * Otherwise, displays an error and turns the wearable synchronization off.
     */
    GoogleApiClient.OnConnectionFailedListener connectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {

        @Override
        public void onConnectionFailed(ConnectionResult result) {
            Logger.logInfo(TAG, "GoogleApi Wearable OnConnectionFailed");

            if (isSuspended()) {

                /*
                 * A failure is already being handled
                 */
                return;
            } else {

                // Blocks re-entry into this listener until resume().
                // DisplayStrategy.onActivityResult resumes for request code 42.
                release();

                // API_UNAVAILABLE marks the strategy disconnected before any resolution is
                // attempted.
                if (result.getErrorCode() == ConnectionResult.API_UNAVAILABLE) {
                    setConnected(false);
                }

                //  See whether error can be resolved with user permission
                if (result.hasResolution()) {
                    try {
                        // 42 is the code DisplayStrategy.onActivityResult checks for.
                        result.startResolutionForResult(activity, 42 /* REQUEST_RESOLVE_ERROR */);
                    } catch (IntentSender.SendIntentException ex) {

                        /*
                         * The resolution intent could not be sent
                         */
                        client.disconnect();
                    }
                }

                //  Otherwise, notify the user that the service is unavailable.
                else {
                    GoogleApiAvailability.getInstance().getErrorDialog(activity, result.getErrorCode(), 0).show();

                    //  Disable the timer-phone synchronization here
                    Settings st = Settings.getInstance();
                    // Turns wearable sync off in Settings and saves it through the activity.
                    st.setWearPhoneSync(0);
                    st.saveWearPhoneSync(activity);
                }
            }
        }
    };

    GoogleApiClient.ConnectionCallbacks connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {

        @Override
        public void onConnected(Bundle bundle) {
            Logger.logInfo(TAG, "GoogleApi Wearable Connected");
            // Either order of these two calls leaves connected, initialized and useFallback all
            // true.
            updateState(true);
            setConnected(true);
        }

        @Override
        public void onConnectionSuspended(int cause) {
            // Suspension is only logged; the connected flag keeps its last value.
            Logger.logInfo(TAG, "GoogleApi Wearable OnConnectionSuspended");
        }
    };

    /**
     * Hides DisplayStrategy.TAG, so log lines from this class, its listeners and its send thread
     * use this value.
     */
    static final String TAG = "PlayServicesStrategy";
}
