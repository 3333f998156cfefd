/*
 * Reads more minute digits, then lets the time end with spaces, go on into seconds, or take an am
 * or pm.
 */
package timeparser;

public class MinuteState extends TimeState {

	@Override
	public void process(TimeParser aContext, char c) {
		if (Character.isWhitespace(c)) {
			aContext.setState(new StartState());
		}
		else if (c == ':') {
			aContext.setState(new SecondStartState());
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
			// Minutes accumulate like hours, so 3 then 0 gives 30; values above 59 are reset later
			// in updateMaxSeconds.
			aContext.minutes = (aContext.minutes * 10) + Character.getNumericValue(c);
			aContext.setState(new MinuteState());
		}
		else {
			aContext.setState(new HourStartState());
		}
	}
}
