/*
 * Follows a finished time and spaces. A digit commits that time and starts a new hour, while an a
 * or p attaches to the pending time, as in 9:30 pm.
 */
package timeparser;

public class StartState extends TimeState {

	@Override
	public void process(TimeParser aContext, char c) {
		if (Character.isWhitespace(c)) {
			aContext.setState(new StartState());
		}
		else if (Character.isDigit(c)) {
			aContext.updateMaxSeconds();
			aContext.reset();
			aContext.hours = Character.getNumericValue(c);
			aContext.setState(new HourState());
		}
		else if (c == 'p') {
			aContext.setAmPm(43200);
			aContext.setState(new MeridiemEndState());
		}
		else if (c == 'a') {
			aContext.setAmPm(0);
			aContext.setState(new MeridiemEndState());
		}
		else {
			aContext.setState(new HourStartState());
		}
	}

}
