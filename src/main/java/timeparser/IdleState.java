/*
 * Waits for a digit to start an hour, and discards any unfinished values on each character.
 */
package timeparser;

public class IdleState extends TimeState {

	@Override
	public void process(TimeParser aContext, char c) {
        aContext.reset();
		if (Character.isDigit(c)) {
			aContext.hours = Character.getNumericValue(c);
			aContext.setState(new HourState());
		}		
	}
}
