/*
 * Consumes second digits without storing them. Spaces or a meridiem letter end the time the same
 * way as after minutes.
 */
package timeparser;

public class SecondState extends TimeState {

	@Override
	public void process(TimeParser aContext, char c) {
		if (Character.isWhitespace(c)) {
			aContext.setState(new StartState());
		}
		else if (c == 'p') {
			aContext.setAmPm(43200);
			aContext.setState(new MeridiemEndState());
		}
		else if (c == 'a') {
			aContext.setAmPm(0);
			aContext.setState(new MeridiemEndState());
		}
		else if (Character.isDigit(c)) {
			aContext.setState(new SecondState());
		}
		else {
			aContext.setState(new HourStartState());
		}
	}
}
