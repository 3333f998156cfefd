/*
 * Carries one progress snapshot (remaining seconds, elapsed seconds and progress) in a Parcelable
 * form, so it can travel as an intent extra.
 */
package app.timer;

import android.os.Parcel;
import android.os.Parcelable;

public class TimerProgress implements Parcelable {
    /**
     * CountdownTask fills this with a per-mille value, from 0 to 1000.
     */
    protected int progress;
    protected int remaining;
    protected int elapsed;

    public static final Parcelable.Creator<TimerProgress> CREATOR = new Parcelable.Creator<TimerProgress>() {
        @Override
        public TimerProgress createFromParcel(Parcel in) {
            return new TimerProgress(in);
        }
        @Override
        public TimerProgress[] newArray(int size) {
            return new TimerProgress[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Written as remaining, progress, elapsed; the Parcel constructor must read them back in the
     * same order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getRemaining());
        dest.writeInt(getProgress());
        dest.writeInt(getElapsed());
    }

    public int getProgress() {
        return progress;
    }

    public int getRemaining() {
        return remaining;
    }

    public int getElapsed() {
        return elapsed;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }

    public void setElapsed(int elapsed) {
        this.elapsed = elapsed;
    }

    /**
     * The arguments come in remaining, elapsed, progress order, which differs from the order of
     * the fields.
     */
    public TimerProgress(int remaining, int elapsed,  int progress) {
        setProgress(progress);
        setElapsed(elapsed);
        setRemaining(remaining);
    }

    /**
     * Reads the values back in the order writeToParcel wrote them.
     */
    private TimerProgress(Parcel in) {
        setRemaining(in.readInt());
        setProgress(in.readInt());
        setElapsed(in.readInt());
    }
}
