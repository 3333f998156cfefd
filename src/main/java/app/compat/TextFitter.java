package app.compat;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

/**
 * A class that scales the text font size to fit a width and height constraint
 */
public abstract class TextFitter {
    private String tag; // Tag of container + this class
    private int iterations; // iterations taken searching for the font size
    private int width, height; // desired bounding box
    private float fontSize; // the font size that was computed
    private int lastTextLength; // length of the text used for computation of size
    // earlier
    private boolean fontSizeSet; // Was a font size computed earlier ?
    private boolean ready; // Set by resetSize, fitText refuses to run before

    public TextFitter(String subtag) {
        resetSize(0, 0);
        // resetSize above sets ready; clearing it again makes fitText throw until the caller
        // passes a real box.
        ready = false;
        tag = subtag + "." + TextFitter.class.getSimpleName();
    }

    /**
     * Invalidates the cached font size.
     */
    public void resetCache() {
        fontSizeSet = false;
        lastTextLength = 0;
        Logger.logInfo(tag, " doResizing called");
    }

    // A call back that gets called while finding the size.
    protected void measureText(String text, float fontSize, Paint textPaint,
                               Rect rect) {
        // The code must not instantiate a new rect here as it is
        // expensive !!
        textPaint.setTextSize(fontSize);
        // Width is the advance, and height is taken as the font size itself, so height grows
        // linearly with size.
        float xAdvance = textPaint.measureText(text); // x-advance
        rect.left = 0;
        rect.right = (int) (xAdvance);
        rect.top = 0;
        rect.bottom = (int) fontSize;
    }

    protected void setupPaint(Paint textPaint) {
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(getTypeface());
    }

    public void resetSize(int width, int height) {
        fontSizeSet = false;
        lastTextLength = 0;
        iterations = 0;
        this.width = width;
        this.height = height;
        ready = true;
        Logger.logInfo(tag, " Resetting, width = " + width + " height = "
                + height);
    }

    //
    // This method sets the size of the font, the algorithm tries to maximize
    // the fontsize
    // that fits within "target height" and "target rect" constraints.
    //
    public void fitText(String text) {
        float startSize;
        float newTextSize;
        float minTargetWidth;
        float minTargetHeight;

        Logger.logInfo(tag, "setFontSize begins, mFontSizeSet = " + fontSizeSet
                + " mLastLength = " + lastTextLength + " text = " + text);
        if (!ready) {
            throw new IllegalStateException("Fontsizer not reset, yet");
        }

        // Invalidate the cached size when the text changed length
        if (lastTextLength != text.length()) {
            fontSizeSet = false;
        }

        //
        // Linear search across font sizes: grow while the text is clearly
        // too small, shrink while it does not fit.
        //
        iterations = 0;
        Rect rect = new Rect();
        Paint textPaint = new Paint();
        // On the first call fontSize is 0; the clamp in the loop turns it into 1.
        startSize = fontSize;
        setupPaint(textPaint);
        float targetWidth = width * 0.95f;
        minTargetWidth = width * 0.9f;
        // Keep the accepted band at least 10 units wide: width 100 gives target 95 and min 90,
        // widened to 85.
        if (targetWidth - minTargetWidth < 10) {
            minTargetWidth = targetWidth - 10;
        }
        float targetBoxHeight = height * 0.95f;
        minTargetHeight = height * 0.9f;
        if (targetBoxHeight - minTargetHeight < 10) {
            minTargetHeight = targetBoxHeight - 10;
        }

        // Text size starts from the previous size. The search terminates
        // after at most 100 iterations.
        newTextSize = startSize;
        int state = 0;
        // With width or height 0 every measurement is at or over target, so the size shrinks to
        // the clamp of 1 and the loop stops at 100 iterations.
        while (state == 0 && iterations < 100) {
            if (newTextSize < 1) {
                newTextSize = 1;
            }
            int textHeight = 0;
            measureText(text, newTextSize, textPaint, rect);
            if (Logger.isEnabled()) {
                Logger.logMessage("ITER" + iterations + ">" + rect + " SW="
                        + this.width + " SH = " + this.height + " TextSize="
                        + newTextSize);
            }
            int curWidth = (rect.right - rect.left);
            textHeight = (rect.bottom - rect.top);

            // Grow only when both dimensions are short; one dimension inside its band is enough to
            // stop.
            if (curWidth >= targetWidth || textHeight >= targetBoxHeight) {
                // if out of rect range on any part then shrink by 3.6
                newTextSize -= 3.6;
            } else if (curWidth < minTargetWidth && textHeight < minTargetHeight) {
                // if short by more than 10 percent on both sides, grow linearly
                newTextSize += 20;
            } else {
                state = 1;
            }
            iterations++;
        }

        // While the cached length still matches, the result may only shrink: a previous 40 and a
        // search result of 55 give 40.
        if (fontSizeSet) {
            newTextSize = newTextSize < startSize ? newTextSize : startSize;
        }
        // The length is recorded only on a fresh search, and later calls compare against it.
        if (!fontSizeSet) {
            lastTextLength = text.length();
            fontSizeSet = true;
        }
        fontSize = newTextSize;
        applyTextSize(fontSize);

        // The size is applied anyway; dropping the cache stops the next call from capping at it.
        if (iterations == 100) {
            // Bump into no solution case, invalidate what is cached.
            fontSizeSet = false;
        }
        Logger.logInfo(tag, "setFontSize finished, mFontSizeSet = "
                + fontSizeSet + " mLastLength = " + lastTextLength
                + " Final font size = " + fontSize);
    }

    protected abstract Typeface getTypeface();

    protected abstract void applyTextSize(float size);
}
