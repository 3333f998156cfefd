/*
 * Time and display helpers. They split a seconds count into hours and minutes, run truncated,
 * lower-cased text through TimeParser to get its largest seconds value, and read the display size
 * through an ApiHandler.
 */
package app.compat;

import android.app.Activity;
import android.graphics.Point;

import java.util.Locale;

import timeparser.TimeParser;

public abstract class DisplayUtils {

    public static int toMinutes(int timeSeconds) {
        // Minutes left after whole hours: 3725 gives 1 hour with 125 seconds left, so the result
        // is 2.
        return (timeSeconds - toHours(timeSeconds) * 3600) / 60;
    }

    public static int toHours(int timeSeconds) {
        return timeSeconds / 3600;
    }

    public static int parseLatestTime(String s) {
        TimeParser parser = new TimeParser();
        String lowerText = Truncator.truncate(s).toLowerCase(Locale.getDefault());
        for (int i = 0; i < lowerText.length(); i++) {
            parser.process(parser, lowerText.charAt(i));
        }
        parser.process(parser, 'X');
        parser.process(parser, 'X');
        return parser.maxSeconds;
    }

    /**
     * Handles obtaining screen dimensions in an agnostic way
     */
    public static Point getDisplaySize(final Activity activity, final ApiHandler apiHandler) {
        return apiHandler.getSize(activity.getWindowManager().getDefaultDisplay());
    }
}
