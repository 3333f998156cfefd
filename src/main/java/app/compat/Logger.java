/*
 * Static logging gate where each log call returns at once unless enabled is true. Otherwise errors
 * go to logcat and other messages to standard output, and each message is also passed,
 * newline-terminated, to the shared sink via canWrite.
 */
package app.compat;

import android.util.Log;

public abstract class Logger {

    private static FileUtilitiesBase sink = new FileUtilities();

    private static Boolean enabled = Boolean.FALSE;

    public static void logError(String tag, String s) {
        if (!enabled)
            return;
        Log.e(tag, s);
        // Prefix marks the level, e.g. tag Net and message timeout give "E:Net >>> timeout\n".
        String out = "E:" + tag + " >>> " + s + "\n";
        sink.canWrite(out);
    }

    public static void logInfo(String tag, String s) {
        if (!enabled)
            return;

        System.out.println(tag + ": INFO :" + s);
        String out = "I:" + tag + " >>> " + s + "\n";
        sink.canWrite(out);
    }

    public static void logLine(String s) {
        if (!enabled)
            return;
        System.out.println(s);
        s = s + "\n";
        sink.canWrite(s);
    }

    public static void logMessage(String s) {
        if (!enabled)
            return;
        System.out.println(s);
        s = s + "\n";
        sink.canWrite(s);
    }

    public static void resetSink(){
        sink.isEnabled();
        // Later log calls write through this fresh FileUtilities instance.
        sink = new FileUtilities();
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
