package app.compat;

import android.Manifest;
import android.app.Activity;
import android.graphics.Point;
import android.view.Display;

/**
 * Covers only API 23. In the chain that HandlerFactory builds, Api21Handler is reached first for
 * that version.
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
        return activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS);
    }

    @Override
    public int selectValue(int lollipopValue, int marshmallowValue) {
        return marshmallowValue;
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
