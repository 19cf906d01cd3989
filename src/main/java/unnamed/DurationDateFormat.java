/*
 * Formats a Date with SimpleDateFormat, then rewrites placeholders in the result with a duration
 * stored in dayFraction. The constructors translate the pattern into private-use placeholder
 * characters before the superclass sees it. format lets super produce the text, then replaces each
 * hours, minutes or seconds placeholder with the whole duration in that unit. Each unit has a
 * primary and a secondary DecimalFormat variant. dayFraction starts at 0.0 and is read only at
 * format time, so setDayFraction must come before format.
 */
package unnamed;

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DurationDateFormat extends SimpleDateFormat {
	/**
	 * These values lie in the Unicode private-use range (57345 is U+E001); SimpleDateFormat treats
	 * only ASCII letters as pattern letters, so these characters pass through super.format
	 * unchanged.
	 */
	public static final char PLAIN_TEXT_TOKEN                 = 57345;
	public static final char ESCAPED_TEXT_TOKEN               = 57346;
	public static final char HOURS_PRIMARY_TOKEN              = 57360;
	public static final char HOURS_SECONDARY_TOKEN            = 57361;
	public static final char MINUTES_PRIMARY_TOKEN            = 57362;
	public static final char MINUTES_SECONDARY_TOKEN          = 57363;
	public static final char SECONDS_PRIMARY_TOKEN = 57364;
	public static final char SECONDS_SECONDARY_TOKEN= 57365;

	private DecimalFormat primaryFormat = new DecimalFormat("");
	private DecimalFormat secondaryFormat;
	private double dayFraction;

	/**
	 * Each replaceAll runs on the previous result, so the order of rewrites decides the outcome
	 * when one pattern's match overlaps another's; patterns are regular expressions.
	 */
	private static String translateTokens(String original) {
		String returnVal = original;

		returnVal = returnVal.replaceAll(TokenStrings.decode(""),
				TextLabels.unscramble(""));


		returnVal = returnVal.replaceAll(TokenStrings.decode(""),
				String.valueOf(HOURS_PRIMARY_TOKEN));
		returnVal = returnVal.replaceAll(TextLabels.unscramble(""),
				String.valueOf(HOURS_SECONDARY_TOKEN));

		returnVal = returnVal.replaceAll(TokenStrings.decode(""),
				String.valueOf(MINUTES_PRIMARY_TOKEN));
		returnVal = returnVal.replaceAll(TextLabels.unscramble(""),
				String.valueOf(MINUTES_SECONDARY_TOKEN));

		returnVal = returnVal.replaceAll(TokenStrings.decode(""),
				String.valueOf(SECONDS_PRIMARY_TOKEN));
		returnVal = returnVal.replaceAll(TextLabels.unscramble(""),
				String.valueOf(SECONDS_SECONDARY_TOKEN));





		return returnVal;
	}







	public DurationDateFormat(String pattern) {
		// translateTokens is static so it can run inside the super call; the superclass only ever
		// holds the translated pattern.
		super(translateTokens(pattern));
		this.secondaryFormat = new DecimalFormat(TextLabels.unscramble(""));
		DecimalFormats.configure(this.primaryFormat);
		DecimalFormats.configure(this.secondaryFormat);
		this.dayFraction = 0.0;
	}



	/**
	 * Sets the fraction of a day from which the hour, minute and second tokens are formatted.
	 *
	 * @param dayFraction the fraction of a day, e.g. 0.5 for twelve hours.
	 */
	public void setDayFraction(double dayFraction) {
		// The value is not range-checked; format multiplies whatever is stored here.
		this.dayFraction = dayFraction;
	}



	public DurationDateFormat(String pattern, Locale locale) {
		super(translateTokens(pattern), locale);
		this.secondaryFormat = new DecimalFormat(TextLabels.unscramble(""));
		DecimalFormats.configure(this.primaryFormat);
		DecimalFormats.configure(this.secondaryFormat);
		this.dayFraction = 0.0;
	}



	public DurationDateFormat(String pattern, DateFormatSymbols formatData) {
		super(translateTokens(pattern),formatData);
		this.secondaryFormat = new DecimalFormat(TokenStrings.decode(""));
		DecimalFormats.configure(this.primaryFormat);
		DecimalFormats.configure(this.secondaryFormat);
		this.dayFraction = 0.0;
	}



	/**
	 * The superclass default pattern is not passed through translateTokens.
	 */
	public DurationDateFormat() {
		this.secondaryFormat = new DecimalFormat(TokenStrings.decode(""));
		DecimalFormats.configure(this.primaryFormat);
		DecimalFormats.configure(this.secondaryFormat);
		this.dayFraction = 0.0;
	}



	@Override
	public StringBuffer format(Date date, StringBuffer buffer, FieldPosition pos) {
		// super.format appends to buffer, so returnString holds buffer's earlier contents plus the
		// new text, and placeholders in either part are replaced.
		String returnString = super.format(date, buffer,pos).toString();

		// Each block runs only when one of its placeholders occurs, so units absent from the
		// pattern are never computed.
		if (returnString.indexOf(PLAIN_TEXT_TOKEN) != -1) {
			returnString = returnString.replaceAll(TokenStrings.decode(""),	TextLabels.unscramble(""));
		}

		if ((returnString.indexOf(HOURS_PRIMARY_TOKEN)) != -1
				|| returnString.indexOf(HOURS_SECONDARY_TOKEN) != -1){
			// Each unit is the whole duration, not a remainder: dayFraction 0.5 gives 12 hours,
			// 720 minutes and 43200 seconds.
			double hours = (dayFraction * 24.0);
			returnString = returnString.replaceAll(
					String.valueOf(HOURS_PRIMARY_TOKEN),
					primaryFormat.format(hours));
			returnString = returnString.replaceAll(
					String.valueOf(HOURS_SECONDARY_TOKEN),
					secondaryFormat.format(hours));
		}
		if ((returnString.indexOf(MINUTES_PRIMARY_TOKEN)) != -1
				|| returnString.indexOf(MINUTES_SECONDARY_TOKEN) != -1){
			double minutes = (dayFraction * 24.0 * 60.0);
			returnString = returnString.replaceAll(
					String.valueOf(MINUTES_PRIMARY_TOKEN),
					primaryFormat.format(minutes));
			returnString = returnString.replaceAll(
					String.valueOf(MINUTES_SECONDARY_TOKEN),
					secondaryFormat.format(minutes));
		}

		if ((returnString.indexOf(SECONDS_PRIMARY_TOKEN)) != -1
				|| returnString.indexOf(SECONDS_SECONDARY_TOKEN) != -1){
			double seconds = (dayFraction * 24.0 * 60.0 * 60.0);
			returnString = returnString.replaceAll(
					String.valueOf(SECONDS_PRIMARY_TOKEN),
					primaryFormat.format(seconds));
			returnString = returnString.replaceAll(
					String.valueOf(SECONDS_SECONDARY_TOKEN),
					secondaryFormat.format(seconds));
		}



		
		// The buffer is overwritten rather than appended to, because returnString already contains
		// its previous contents.
		buffer.replace(0, buffer.length(), returnString);
		return buffer;
	}
}
