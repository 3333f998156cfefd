/*
 * Base for each scanner state: process handles one character and picks the next state.
 */
package timeparser;

public abstract class TimeState {

    public abstract void process(TimeParser aContext, char c);
}
