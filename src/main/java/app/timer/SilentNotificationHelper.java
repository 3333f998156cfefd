/*
 * Used when notifications are disabled: all three show methods do nothing, although the
 * constructor still creates the notification channel through NotificationHelper.
 */
package app.timer;

import android.content.Context;

import app.compat.ApiHandler;

public class SilentNotificationHelper extends NotificationHelper {
    protected SilentNotificationHelper(Context context, ApiHandler apiHandler){
        super(context, apiHandler);
    }

    public void showEnd(int remaining) {}

    public void showRedWarning(int time) {}

    public void showOrangeWarning(int time) {}


}
