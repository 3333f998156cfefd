package app.compat;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.view.Display;

/**
 * Covers only API 23, the first version that requests permissions at runtime.
 */
public class Api23Handler extends ApiHandler {

    public Api23Handler(ApiHandler next) {
        super(next);
    }

    public boolean isSupported() {
        return true;
    }

    @Override
    public void requestPermissions(final Activity activity, final String[] permissionName,
            final int requestCode) {
        // Starts the runtime permission request. The result arrives in the activity's
        // onRequestPermissionsResult with this requestCode.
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
    public int selectValue(int preLollipopValue, int lollipopValue) {
        return lollipopValue;
    }

    @Override
    public String getVersionTag() {
        return "M";
    }

    @Override
    public Point getSize(Display d) {
        Point s = new Point();
        d.getSize(s);
        return s;
    }

    @Override
    protected int getMaxVersion() {
        return 23;
    }

    @Override
    protected int getMinVersion() {
        return 23;
    }
}
