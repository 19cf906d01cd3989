/*
 * Rewrites date pattern tokens one at a time into a shared buffer and records display settings on
 * the Date1904Format it wraps. A month/minute run is first written as upper-case M and its buffer
 * position is kept. A later seconds token turns that run back into lower-case minutes. Hour tokens
 * are written lower-case, and finish must run after the last token: it turns them to H when no
 * AM/PM marker was recorded.
 */
package unnamed;

import java.util.regex.Matcher;

public class DateFormatReplacer implements MatchAppender {

	public final Date1904Format state;

	/**
	 * Buffer index of the last M/m run that a seconds token may still convert to minutes; -1 when
	 * none is pending. Other tokens clear it.
	 */
	private int		pendingIndex;
	private int		hourIndex;
	private int		minuteWidth;
	private int		hourWidth;

	private DateFormatReplacer(Date1904Format state) {
		this.state = state;
		
		pendingIndex = -1;
		hourIndex = -1;
	}

	// The second argument only selects this constructor for callers outside the class.
	public DateFormatReplacer(Date1904Format state, AccessTag tag) {
		this(state);
	}

	/**
	 * Rewrites one matched date pattern token and remembers where minute and
	 * hour tokens were written so they can be corrected later.
	 */
	public String append(Matcher matcher, String pattern, MatchGroup matchGroup, StringBuffer buf) {

		final int idx = buf.length();
		final char token = pattern.charAt(0);

		switch (token) {
			case 'H':
			case 'h':
				pendingIndex = -1;
				hourIndex = idx;
				hourWidth = pattern.length();
				return pattern.toLowerCase();

			case 'a':
			case 'p':
			case 'A':
			case 'P':
				if (pattern.length() > 1) {
					pendingIndex = -1;
					Date1904Format.setShowAmPm(state, true);
					// The append flag is set when the second letter is m. Setting it also forces
					// upper case on the next line.
					Date1904Format.setAppendMarker(state, Character.toLowerCase(pattern.charAt(1)) == 'm');
					Date1904Format.setUpperAmPm(state, Date1904Format.isAppendMarker(state) || Character.isUpperCase(pattern.charAt(0)));
					return Labels3.label("");
				}
				break;

			case 'D':
			case 'd':

				pendingIndex = -1;

				if (pattern.length() <= 2) {
					return pattern.toLowerCase();
				} else {
					return pattern.toLowerCase().replace('d', 'E');
				}

			case 'M':
			case 'm':
				pendingIndex = idx;
				minuteWidth = pattern.length();
				return pattern.toUpperCase();

			case 'Y':
			case 'y':
				pendingIndex = -1;
				if (pattern.length() == 3) {
					pattern = com.drew.lang.aUX.l("");
				}
				return pattern.toLowerCase();

			case 's':
			case 'S':

				// For h:mm:ss, the mm run written as MM at index 2 is rewritten here to mm,
				// covering minuteWidth characters.
				if (pendingIndex >= 0) {
					for (int i = 0; i < minuteWidth; i++) {
						buf.setCharAt(pendingIndex + i, 'm');
					}
					pendingIndex = -1;
				}
				return pattern.toLowerCase();

			case '0':

				pendingIndex = -1;
				final int len = pattern.length();
				// The pattern length sets the stored pattern, written with len + 2 followed by
				// len.
				Date1904Format.setPattern(state, Labels3.label("") + (len + 2) + "" + len + com.drew.lang.aUX.l("")); //$NON-NLS-1$
				return pattern.replace('0', 'S'); 

			default:
				break;
		}
		return null;
	}

	public void finish(StringBuffer buf) {
		// Only hour runs recorded by append are touched. They stay lower-case if any AM/PM marker
		// was seen.
		if (hourIndex >= 0) {
			if (!Date1904Format.isShowAmPm(state)) {
				for (int i = 0; i < hourWidth; i++) {
					buf.setCharAt(hourIndex + i, 'H');
				}
			}
		}

	}
}
