/*
 * Terminal link of the version chain: forVersion throws InvalidParameterException for every level,
 * so a level no earlier handler claims ends here. Its null next is never followed, because
 * forVersion is overridden.
 */
package app.compat;

import android.graphics.Point;
import android.view.Display;

import java.security.InvalidParameterException;

public class UnsupportedHandler extends ApiHandler {

    public UnsupportedHandler() {
        super(null);
    }

    @Override
    public Point getSize(Display d) {
        return null;
    }

    @Override
    public String getVersionTag() {
        return "?";
    }

    @Override
    protected int getMaxVersion() {
        return 0;
    }

    @Override
    protected int getMinVersion() {
        return 0;
    }

    @Override
    public ApiHandler forVersion(int ver) {
        throw new InvalidParameterException("Unsupported system version");
    }
}
