package app.compat;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

/**
 * A facade to handle differences between Android OS API versions in a systematic and abstracted
 * way, to make version differences easy to handle without cluttering the app source code.
 */
public abstract class ApiHandler {

    /**
     * Create an ApiHandler instance, specifying the handler for the next version.
     */
    ApiHandler(ApiHandler next) {
        // Versions outside this handler's range go to next. UnsupportedHandler passes null here
        // and overrides forVersion, so that null is never followed.
        this.next = next;
    }

    /**
     * Return true if the handled API version is supported; false by default.
     */
    public boolean isSupported() {
        return false;
    }

    /**
     * Return the tag identifying the handled API versions.
     */
    abstract public String getVersionTag();

    /**
     * Return the permission state in the supplied activity. This method is a no-op on any
     * version where permission doesn't need to be requested.
     * @param name permission name as specified in the Android manifest
     * @return PackageManager.PERMISSION_GRANTED if the permission has been granted or has no
     * effect, otherwise the denied state
     */
    public int checkPermission(final Activity activity, final String name) {
        // Base behaviour for versions without runtime permissions. It reports granted without
        // consulting the activity or the name.
        return PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Return the integer value specific to the handled version.
     * @param preLollipopValue the value for API levels before 21
     * @param lollipopValue the value for API 21 and later
     * @return either preLollipopValue or lollipopValue as a function of the supported OS version
     */
    public int selectValue(int preLollipopValue, int lollipopValue) {
        // Subclasses covering API 21 and later return the second argument instead.
        return preLollipopValue;
    }

    /**
     * Return an instance of ApiHandler suitable for handling the supplied version number.
     * This will cascade through next.forVersion(...) till it reaches one where min/max encloses,
     * and terminates with UnsupportedHandler.
     */
    public ApiHandler forVersion(int ver) {
        // Both bounds are inclusive: a handler with range 21..23 accepts 21, 22 and 23.
        if (getMinVersion() <= ver && getMaxVersion() >= ver) {
            return this;
        }
        // Handlers are tried in chain order, so where ranges overlap the earlier one wins. For
        // example, 36 falls in both 36.. and 35.. and goes to Api36Handler, which comes first.
        return next.forVersion(ver);
    }

    /**
     * Request the specified permissions for the sender. Must follow a permission check to ensure
     * that the permission isn't already granted first.
     * @param activity the activity speaking for the requesting task context
     * @param permissionName the names of the permissions
     * @param requestCode the request code for onRequestPermissionsResult(...) callback handling
     */
    public void requestPermissions(final Activity activity, final String[] permissionName,
            final int requestCode) {}

    /**
     * Let the activity window follow the system screen brightness again.
     * @param activity the activity speaking for the requesting task context
     */
    public void restoreBacklight(final Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // BRIGHTNESS_OVERRIDE_NONE hands brightness control back to the system.
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        // The params must be written back to the window. Changing the fetched copy alone has no
        // effect.
        activity.getWindow().setAttributes(params);
    }

    /**
     * Override the screen brightness for the activity window.
     * @param brightness the brightness level to set 0f - 1f from darkest to brightest
     */
    public void dimScreen(float brightness, final Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // The value is not clamped, so anything outside 0f - 1f is passed through as is.
        params.screenBrightness = brightness;
        activity.getWindow().setAttributes(params);
        Logger.logMessage("setScreenBrightness: new brightness = " + brightness);
    }

    /**
     * Create a channel for a single notification of the application where supported and return
     * the channel ID; without notification channels the channel name is returned.
     * @param notificationManager the notification manager
     * @param channelId the ID of the channel
     * @param channelName the name of the channel
     */
    public String createChannel(final NotificationManager notificationManager,
            final String channelId, final String channelName) {
        // Nothing is created here. Callers get the name back and use it in place of a channel ID.
        return channelName;
    }

    /**
     * Start a foreground service compatibly
     * @param service the service
     * @param id the notification ID passed to startForeground()
     * @param foregroundNotification notification displayed when the service is in the foreground
     * @param foregroundServiceType combination of one or more foreground service types
     */
    public void startForegroundCompat(final Service service, int id, Notification foregroundNotification, int foregroundServiceType) {
        // The base path ignores foregroundServiceType and uses the two-argument startForeground.
        service.startForeground(id, foregroundNotification);
    }

    /**
     * Return the display size compatibly with the present and future API versions.
     */
    public abstract Point getSize(Display d);
    protected abstract int getMinVersion();
    protected abstract int getMaxVersion();
    /**
     * Null only in UnsupportedHandler, whose forVersion never reads it.
     */
    private ApiHandler next;
}
