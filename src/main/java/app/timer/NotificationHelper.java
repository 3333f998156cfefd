/*
 * Builds and posts the timer's notifications. The constructor gets the system NotificationManager
 * and a channel id from ApiHandler, and showNotification uses both to post a big-picture
 * notification that opens MainActivity. create picks a subclass that either draws images or shows
 * nothing, and that subclass decides which notification calls post anything.
 */
package app.timer;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import com.valnelix.timerprototype.MainActivity;
import com.stastnj1.discreettimer.R;

import app.compat.ApiHandler;

public abstract class NotificationHelper {
    /**
     * Replaced in the constructor by whatever ApiHandler.createChannel returns.
     */
    protected String channelId = "NO_CHANNEL";

    NotificationManager notificationManager;

    Context context;

    protected NotificationHelper(Context context, ApiHandler apiHandler){
        this.context = context;
        notificationManager = (NotificationManager) context
          .getSystemService(Context.NOTIFICATION_SERVICE);
        channelId = apiHandler.createChannel(notificationManager,
          this.context.getString(R.string.textChannelID),
          this.context.getString(R.string.textChannelName));

    }

    /**
     * Both helpers run the same constructor, so the channel is created whether or not
     * notifications are enabled.
     */
    public static NotificationHelper create(boolean notificationsEnabled, Context context, ApiHandler apiHandler) {
        if(notificationsEnabled) {
            return new ImageNotificationHelper(context, apiHandler);
        } else {
            return new SilentNotificationHelper(context, apiHandler);
        }
    }

    public abstract void showEnd(int remaining);

    public abstract void showOrangeWarning(int timeRemaining);

    public abstract void showRedWarning(int timeRemaining);

    /**
     * The title is the text and the bitmap the expanded picture; DEFAULT_ALL uses the platform's
     * default sound, vibration and lights.
     */
    public void showNotification (String title, Bitmap bitmap) {
        NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle()
          .bigPicture(bitmap);

        NotificationCompat.Builder builder =
          new NotificationCompat.Builder(
            context,getChannelId()
           );

        builder.setSmallIcon(R.mipmap.ic_launcher)
          .setContentTitle(title)
          .setDefaults(NotificationCompat.DEFAULT_ALL)
          .setContentIntent(getContentIntent())
          .setStyle(pictureStyle);

        // A fixed id means each new notification replaces the one shown before instead of
        // stacking.
        notificationManager.notify(42, builder.build());
    }

    public PendingIntent getContentIntent() {
        Intent intent = new Intent(context, MainActivity.class);
        // Request code 0 with no extras, so every call describes the same immutable intent to open
        // MainActivity.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    public String getChannelId() {
        return channelId;
    }
}
