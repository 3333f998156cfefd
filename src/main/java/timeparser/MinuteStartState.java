/*
 * Follows the colon after the hour. Spaces are allowed before the first minute digit, and anything
 * else abandons the time.
 */
package timeparser;

public class MinuteStartState extends TimeState {

	@Override
	public void process(TimeParser aContext, char c) {
		if (Character.isDigit(c)) {
			aContext.minutes = Character.getNumericValue(c);
			aContext.setState(new MinuteState());
		}
		else if (Character.isWhitespace(c)) {
			aContext.setState(new MinuteStartState());
		}
		else {
			aContext.setState(new IdleState());
		}
	}

}
