/*
 * Follows the second colon. It checks for a digit but stores no seconds, so seconds never count
 * toward maxSeconds.
 */
package timeparser;

public class SecondStartState extends TimeState {

	@Override
	public void process(TimeParser aContext, char c) {
		if (Character.isWhitespace(c)) {
			aContext.setState(new SecondStartState());
		}
		else if (Character.isDigit(c)) {
			aContext.setState(new SecondState());
		}
		else {
			aContext.setState(new HourStartState());
		}
	}

}
