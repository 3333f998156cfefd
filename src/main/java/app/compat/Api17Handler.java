/*
 * Version-chain link for API levels 17 through 19, tagged "3": getSize fills a new Point from
 * Display.getSize, and isSupported keeps the base false.
 */
package app.compat;

import android.graphics.Point;
import android.view.Display;

public class Api17Handler extends ApiHandler {


    public Api17Handler(ApiHandler next) {
        super(next);
    }


    @Override
    public Point getSize(Display d) {
        Point s = new Point();
        d.getSize(s);
        return s;
    }

    @Override
    public String getVersionTag() {
        return "3";
    }

    @Override
    protected int getMaxVersion() {
        return 19;
    }

    @Override
    protected int getMinVersion() {
        return 17;
    }
}
