/*
 * Follows an hour and one or more spaces, so an am or pm can still attach, as in 9 pm.
 */
package timeparser;

public class LeadingSpaceState extends TimeState {

	@Override
	public void process(TimeParser aContext, char c) {
		if (c == 'p') {
			aContext.setAmPm(43200);
			aContext.setState(new MeridiemEndState());
		}
		else if (c == 'a') {
			aContext.setAmPm(0);
			aContext.setState(new MeridiemEndState());
		}
		else if (Character.isWhitespace(c)) {
			aContext.setState(new LeadingSpaceState());
		}
		else if (Character.isDigit(c)) {
			// A new digit here drops the bare hour before it without passing it to
			// updateMaxSeconds.
			aContext.reset();
			aContext.hours = Character.getNumericValue(c);
			aContext.setState(new HourState());
		}
		else if (c == ':') {
			aContext.setState(new MinuteStartState());
		}
		else {
			aContext.setState(new IdleState());
		}
	}

}
