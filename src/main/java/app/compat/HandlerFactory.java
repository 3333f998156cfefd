package app.compat;

import android.os.Build;

/**
 * Build the chain of version handlers and return the one covering the running system's API
 * level. Unsupported versions make the chain throw InvalidParameterException.
 */
public abstract class HandlerFactory {

    public static ApiHandler create() {
        // Api36Handler is asked first and each handler passes the request down the chain. A
        // version no handler encloses reaches UnsupportedHandler, which throws.
        return new Api36Handler(
               new Api13Handler(
               new Api17Handler(
               new Api20Handler(
               new Api21Handler(
               new Api23Handler(
               new Api24Handler(
               new Api26Handler(
               new Api33Handler(
               new Api35Handler(
               new UnsupportedHandler())))))))))).forVersion(Build.VERSION.SDK_INT);
    }
}
