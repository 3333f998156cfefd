/*
 * Version-chain link for API levels 13 through 16: forVersion returns it there, getSize fills a
 * new Point from Display.getSize, and isSupported keeps the base false.
 */
package app.compat;

import android.graphics.Point;
import android.view.Display;

public class Api13Handler extends ApiHandler {

    public Api13Handler(ApiHandler next) {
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
        return "2";
    }

    @Override
    protected int getMaxVersion() {
        return 16;
    }

    @Override
    protected int getMinVersion() {
        return 13;
    }
}
