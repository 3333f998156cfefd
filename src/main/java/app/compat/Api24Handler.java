/*
 * Version-chain link for API levels 24 and 25. It forwards permission requests and checks to the
 * activity's runtime permission calls and answers selectValue with the second argument.
 * Notification channels and foreground start keep the base behaviour.
 */
package app.compat;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.view.Display;

public class Api24Handler extends ApiHandler {

    public Api24Handler(ApiHandler next) {
        super(next);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void requestPermissions(final Activity activity, final String[] permissionName,
            final int requestCode) {
        // The outcome arrives later in the activity's onRequestPermissionsResult with this
        // requestCode.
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
        // For example, selectValue(1, 2) returns 2.
        return lollipopValue;
    }

    @Override
    public String getVersionTag() {
        return "N";
    }

    @Override
    protected int getMaxVersion() {
        // Level 26 falls outside this range and is matched by Api26Handler, the next link.
        return 25;
    }

    @Override
    protected int getMinVersion() {
        return 24;
    }
}
