/*
 * Commits the time parsed so far to maxSeconds and clears it, then begins a new hour on a digit or
 * goes idle.
 */
package timeparser;

public class HourStartState extends TimeState {

	@Override
	public void process(TimeParser aContext, char c) {
        aContext.updateMaxSeconds();
        aContext.reset();
		if (Character.isDigit(c)) {
			aContext.hours = Character.getNumericValue(c);
			aContext.setState(new HourState());
		}
		else {
			aContext.setState(new IdleState());
		}
	}

}
