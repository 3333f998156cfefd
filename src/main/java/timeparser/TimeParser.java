package timeparser;

import app.compat.Logger;

/**
 * Scans text one character at a time and keeps in maxSeconds the largest time of day seen, counted
 * in seconds since midnight.
 */
public class TimeParser {
	
	public static final String TAG = "TimeParser";
    
    public int hours = 0;
    public int minutes = 0;
    /**
     * 43200 (twelve hours in seconds) after a 'p', otherwise 0.
     */
    public int amPmOffset = 0;
    public int maxSeconds = 0;
    public boolean amPmSet = false;      
    /**
     * Starts idle, so the first digit begins an hour.
     */
    TimeState state = new IdleState();
    
	 /**
     * Passes one character to the current state, which may
     * move the parser to another state. The given context is
     * not used; the state always works on this parser.
     */
	public void process(TimeParser aContext, char c) {
		Logger.logInfo(TAG, "next="+c+" current state="+state.getClass().getSimpleName());
		state.process(this, c);
	}
    
    /**
     * This resets the fields if they hold an invalid time and then
     * updates, if necessary, the variable that stores the largest
     * number of seconds seen so far.
     */
    public void updateMaxSeconds() {
        boolean badCombo = false;
		if ((hours > 12) || (hours < 0)) { // hours past 12 can't go with am/pm
			if (amPmSet) {
				badCombo = true;
			}
		}
        if ((hours > 23) || (hours < 0)) {
            badCombo = true;
        }
        if ((minutes > 59) || (minutes < 0)) {
            badCombo = true;
        }

        // An invalid time becomes 00:00, which scores zero and so never raises maxSeconds, because
        // maxSeconds starts at 0 and only grows.
        if (badCombo) {
            reset();
        }

        // With am/pm, twelve o'clock starts the half day: 12 am is midnight and 12 pm is noon.
        if (amPmSet && hours == 12) {
            hours = 0;
        }

        // Now set the max seconds if we at this time are bigger.
		if ((hours * 3600) + 
		   (minutes * 60) +
		   amPmOffset > maxSeconds) {
			maxSeconds =
				(hours * 3600) +
				(minutes * 60) +
				amPmOffset;
		}        
    }
    
    /**
     * This method resets am pm flags.
     */
    public void clearAmPm() {
        amPmOffset = 0;
        amPmSet = false;
    }

    /**
     * This method resets all the variables we track
     * as we're parsing the string to their defaults.
     */
    public void reset() {
        hours = 0;
        minutes = 0;
        amPmOffset = 0;
        amPmSet = false;
    }
    
    /**
     * This method sets the indicated AM or PM flag.
     * @param offsetSeconds offset in seconds added to the time
     */
    public void setAmPm(int offsetSeconds) {
        amPmSet = true;
        amPmOffset = offsetSeconds;
    }

	/**
	 * Moves to the given state and logs the parsed values.
	 * @param aNewState
	 */
	public void setState(TimeState aNewState) {
		state = aNewState;
		Logger.logInfo(TAG, "mHrs="+hours+" mMins="+minutes+" mAMPM="+amPmOffset+" max so far="+maxSeconds);
	}
}
