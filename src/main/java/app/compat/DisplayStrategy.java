/*
 * Base for sending presentation timer messages to connected wearable nodes; create chooses
 * PlayServicesStrategy or the do-nothing DisplayStrategyStub. Subclasses drive the connected,
 * suspended and initialized flags through setConnected, updateState, release and resume. The
 * static useFallback flag is shared by every instance. MessageExecutor lets callers either drop a
 * message or forward it to sendMessage.
 */
package app.compat;

import android.app.Activity;
import android.content.Intent;

import app.timer.PresentationSettings;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;

public abstract class DisplayStrategy {

    private boolean connected;

    //  Strategy for the forwarding of broadcast messages to the Messages API.
    public interface MessageExecutor {
        void execute(int msgCode, PresentationSettings settings, DisplayStrategy strategy);
    }

    protected GoogleApiClient client;
    static final String TAG = "DisplayStrategy";

    public static DisplayStrategy create(boolean useGoogleServices, Activity activity) {
        // The stub is used instead when the status is non-zero and api.isUserResolvableError accepts
        // it. In that case the dialog from api.getErrorDialog is shown with request code 0.
        if (useGoogleServices) {
            GoogleApiAvailability api = GoogleApiAvailability.getInstance();
            int status = api.isGooglePlayServicesAvailable(activity);
            // A failure that isUserResolvableError rejects leaves the flag true, so
            // PlayServicesStrategy is still returned.
            if (status != ConnectionResult.SUCCESS && api.isUserResolvableError(status)) {
                useGoogleServices = false;
                api.getErrorDialog(activity, status, 0 /* requestCode */).show();
            }
        }

        return useGoogleServices
                ? new PlayServicesStrategy(activity) : new DisplayStrategyStub(activity);
    }

    public DisplayStrategy(Activity activity) {
        this.activity = activity;
        initialized = false;
    }

    /**
     * While suspended, PlayServicesStrategy ignores further connection failures; onActivityResult
     * calls resume when the resolution result for request code 42 comes back.
     */
    public void release() {
        suspended = true;
    }

    public void resume() {
        suspended = false;
    }

    public abstract void sendMessage(int msgCode, PresentationSettings settings);

    public static class EmptyExecutor implements MessageExecutor {
        @Override
        public void execute(int msgCode, PresentationSettings settings, DisplayStrategy strategy) {
            Logger.logInfo(TAG, "EmptyMessageExecutor - message trashed");
        }
    }

    public static class ForwardingExecutor implements MessageExecutor {
        @Override
        public void execute(int command, PresentationSettings settings, DisplayStrategy strategy) {
            Logger.logInfo(TAG, "WorkingMessageExecutor - message forwarded");
            // Forwarding goes through the strategy passed in, not one stored in the executor.
            strategy.sendMessage(command, settings);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public abstract void initialize();

    public abstract void start();

    public abstract void stop();

    public abstract void reconnect();

    public void onActivityResult(int requestCode, int responseCode, final Intent received) {
        if (requestCode == 42 /* REQUEST_RESOLVE_ERROR */) {

            resume();
            if (responseCode == Activity.RESULT_OK) {

                // client must already have been built by initialize. A client that is neither
                // connecting nor connected is disconnected here.
                if (!client.isConnecting() && !client.isConnected()) {
                    client.disconnect();
                }
            }
        }
    }

    /* check if Play services is available */
    public static boolean isPlayServicesAvailable(Activity activity) {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        return api.isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS;
    }

    protected void setConnected(boolean connected) {
        // Connecting or disconnecting also resets the shared useFallback to the same value, before
        // updateState may change it.
        this.connected = connected;
        useFallback = connected;
    }

    //  The shared flag follows the supplied state only while connected.
    protected void updateState(boolean intermediateSuccess) {
        // For example, connected with updateState(false) gives useFallback false, and disconnected
        // always gives false. initialized always takes the argument.
        if (isConnected()) {
            useFallback = intermediateSuccess;
        } else {
            useFallback = false;
        }
        initialized = intermediateSuccess;
    }

    protected Activity activity;
    /**
     * Static, so one strategy's setConnected or updateState changes the value seen through every
     * other instance.
     */
    protected static boolean useFallback;
    private boolean suspended;
    private boolean initialized;
}
