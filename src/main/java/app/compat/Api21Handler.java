package app.compat;

import android.graphics.Point;
import android.view.Display;

/**
 * Covers API 21 and 22, which have no runtime permissions, so it keeps the base permission
 * methods. Api23Handler takes 23.
 */
public class Api21Handler extends ApiHandler {

    public Api21Handler(ApiHandler next) {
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
    public int selectValue(int preLollipopValue, int lollipopValue) {
        // Returns the second argument for every version this handler covers.
        return lollipopValue;
    }

    @Override
    public String getVersionTag() {
        return "5";
    }

    @Override
    protected int getMaxVersion() {
        return 22;
    }

    @Override
    protected int getMinVersion() {
        return 21;
    }
}
