/*
 * Reads more hour digits and decides what follows the hour: a colon, spaces, an am or pm letter,
 * or anything else.
 */
package timeparser;

public class HourState extends TimeState {

	@Override
	public void process(TimeParser aContext, char c) {
		if (c == 'p') {
			// 43200 is twelve hours in seconds, added for pm, while a gives an offset of 0.
			aContext.setAmPm(43200);
			aContext.setState(new MeridiemEndState());
		}
		else if (c == 'a') {
			aContext.setAmPm(0);
			aContext.setState(new MeridiemEndState());
		}
		else if (Character.isDigit(c)) {
			// Digits accumulate, so 1 then 0 gives hours 10.
			aContext.hours = (aContext.hours * 10) + Character.getNumericValue(c);
			aContext.setState(new HourState());
		}
		else if (Character.isWhitespace(c)) {
			aContext.setState(new LeadingSpaceState());
		}
		else if (c == ':') {
			aContext.setState(new MinuteStartState());
		}
		else {
			aContext.setState(new IdleState());
		}
	}

}
