/*
 * Version-chain link for API levels 26 through 32. It sends runtime permission requests and checks
 * through the activity. It also registers a real notification channel with default importance, so
 * createChannel returns the channel ID where the base returns the channel name. selectValue
 * answers with the second argument.
 */
package app.compat;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Display;

public class Api26Handler extends ApiHandler {

    public Api26Handler(ApiHandler next) {
        super(next);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void requestPermissions(final Activity activity, final String[] permissionName,
            final int requestCode) {
        activity.requestPermissions(permissionName, requestCode);
    }

    @Override
    public int checkPermission(final Activity activity, final String name) {
        // POST_NOTIFICATIONS came with API 33; before it notifications need no permission, so
        // it has no effect here and reports granted.
        if (Manifest.permission.POST_NOTIFICATIONS.equals(name)) {
            return PackageManager.PERMISSION_GRANTED;
        }
        return activity.checkSelfPermission(name);
    }

    @Override
    public Point getSize(Display d) {
        Point s = new Point();
        d.getSize(s);
        return s;
    }

    @Override
    public int selectValue(int preLollipopValue, int lollipopValue) {
        return lollipopValue;
    }

    @Override
    public String createChannel(NotificationManager notificationManager,
            final String CHANNEL_ID, final String CHANNEL_NAME) {

        // Create the notification channel
        final NotificationChannel notificationChannel =
                new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);

        // Lights and vibration have to be set before createNotificationChannel, the call that
        // registers the channel with the system.
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.enableVibration(true);

        notificationManager.createNotificationChannel(notificationChannel);
        // Callers get a usable channel string either way: here it is the ID just registered, and
        // below API 26 it is the name from the base method.
        return CHANNEL_ID;  //  The same channel ID
    }

    @Override
    public String getVersionTag() {
        return "O";
    }

    @Override
    protected int getMaxVersion() {
        // API 33 falls through to Api33Handler, which checks POST_NOTIFICATIONS for real.
        return 32;
    }

    @Override
    protected int getMinVersion() {
        return 26;
    }
}
