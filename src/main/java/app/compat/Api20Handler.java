/*
 * Version-chain link for API level 20 alone, since its minimum and maximum are both 20; it reports
 * itself supported, tags itself "4" and reads the display size into a new Point.
 */
package app.compat;

import android.graphics.Point;
import android.view.Display;

public class Api20Handler extends ApiHandler {

    public Api20Handler(ApiHandler next) {
        super(next);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public Point getSize(Display d) {
        Point s = new Point();
        d.getSize(s);
        return s;
    }

    @Override
    public String getVersionTag() {
        return "4";
    }

    @Override
    protected int getMaxVersion() {
        return 20;
    }

    @Override
    protected int getMinVersion() {
        return 20;
    }
}
