/*
 * Follows an a or p; anything but m clears the offset, and then HourStartState commits the time.
 */
package timeparser;

public class MeridiemEndState extends TimeState {

	@Override
	public void process(TimeParser aContext, char c) {
		if (c == 'm') {
			aContext.setState(new HourStartState());
		}
		else {
			aContext.clearAmPm();
			aContext.setState(new HourStartState());
		}
		
	}

}
