/*
 * Shows the end and warning notifications with coloured bitmaps. The bitmaps are decoded once in
 * the constructor and passed to NotificationHelper.showNotification. Warning titles format the
 * textTimeToGo string with the remaining time in whole minutes.
 */
package app.timer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.stastnj1.discreettimer.R;

import app.compat.ApiHandler;

public class ImageNotificationHelper extends NotificationHelper {

    /**
     * The three bitmaps are decoded per instance and reused for every notification of that colour.
     */
    protected Bitmap orangeIcon;
    protected Bitmap redIcon;
    protected Bitmap greenIcon;
    protected ImageNotificationHelper(Context context, ApiHandler apiHandler){
        super(context, apiHandler);
        orangeIcon =  BitmapFactory.decodeResource(context.getResources(), R.drawable.orange);
        redIcon =  BitmapFactory.decodeResource(context.getResources(), R.drawable.red);
        greenIcon =  BitmapFactory.decodeResource(context.getResources(), R.drawable.green);
    }

    /**
     * The remaining time is not used, so every end shows the same text and green icon.
     */
    public void showEnd(int remaining) {
        showNotification(context.getResources().getString(R.string.textEnd), greenIcon);
    }

    /**
     * Integer division drops the seconds, so 150 s remaining shows as 2 minutes and 59 s shows as
     * 0.
     */
    public void showRedWarning(int time) {
        showNotification(String.format(context.getResources()
          .getString(R.string.textTimeToGo), time / 60), redIcon);
    }

    /**
     * Same text as the red warning; only the picture differs.
     */
    public void showOrangeWarning(int time) {
        showNotification(String.format(context.getResources()
          .getString(R.string.textTimeToGo), time / 60), orangeIcon);
    }

}
