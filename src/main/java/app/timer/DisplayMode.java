package app.timer;

/**
 * The constructor stores any value unchecked. Only switchMode restricts the mode.
 */
public class DisplayMode {
    private int mode;

    public DisplayMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void switchMode(int mode) {
        // only the modes 0 to 3 are accepted
        if (mode != 0
                && mode != 1
                && mode != 2
                && mode != 3) return;
        this.mode = mode;
    }
}
