/*
 * Version-chain link for API levels 33 and 34. It matches Api26Handler in permission requests,
 * channel creation and selectValue. It differs by checking POST_NOTIFICATIONS like any other
 * runtime permission and by starting foreground services with an explicit service type. It reports
 * the same tag "O" as Api26Handler.
 */
package app.compat;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Display;

public class Api33Handler extends ApiHandler {
    public Api33Handler(ApiHandler next) {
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
        // There is no POST_NOTIFICATIONS shortcut here: from API 33 the notification permission is
        // a runtime permission, so the activity answers for it.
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
        // Returns lollipopValue, the second argument.
        return lollipopValue;
    }

    @Override
    public String createChannel(NotificationManager notificationManager,
            final String CHANNEL_ID, final String CHANNEL_NAME) {

        // Create the notification channel
        final NotificationChannel notificationChannel =
                new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);

        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.enableVibration(true);

        notificationManager.createNotificationChannel(notificationChannel);
        return CHANNEL_ID;  //  The same channel ID
    }

    @Override
    public void startForegroundCompat(final Service service, int id, Notification foregroundNotification, int foregroundServiceType) {
        // The three-argument startForeground passes foregroundServiceType on, whereas the base
        // method drops it and uses the two-argument form.
        service.startForeground(id, foregroundNotification, foregroundServiceType);
    }

    @Override
    public String getVersionTag() {
        return "O";
    }

    @Override
    protected int getMaxVersion() {
        // API 35 and later fall past this handler to Api35Handler.
        return 34;
    }

    @Override
    protected int getMinVersion() {
        return 33;
    }
}
