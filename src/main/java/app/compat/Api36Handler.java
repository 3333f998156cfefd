package app.compat;

/**
 * Covers API 36 upward with the behaviour of Api35Handler. It is first in the chain, so
 * Api35Handler serves API 35.
 */
public class Api36Handler extends Api35Handler {

    public Api36Handler(ApiHandler next) {
        super(next);
    }

    @Override
    protected int getMinVersion() {
        return 36;
    }
}
