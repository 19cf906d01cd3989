/*
 * Formats a number of days through a java.util.Formatter pattern built from a pattern of duration
 * fields. The constructor rewrites the pattern with PatternUtils and fills the unit list, which
 * grows only through addUnit. It then rewrites each unit's span into a format spec. formatValue
 * passes one Long per unit, from UnitScale.scale, to the Formatter.
 */
package unnamed;

import com.twelvemonkeys.io.CompoundReader;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Pattern;

/**
 * Formats a duration given in days, using a pattern of hour, minute, second
 * and fractional-second fields.
 */
public class DurationFormat extends PatternFormat {

	private static final Pattern EMPTY_PATTERN = Pattern.compile("");
	/**
	 * Sizes of a second, a minute and an hour expressed in days; e.g. SECOND_IN_DAYS is 1/86400.
	 */
	private static final double SECOND_IN_DAYS = 1d/(24*3600), MINUTE_IN_DAYS = 1d/(24*60),
			HOUR_IN_DAYS = 1d/(24);
	/**
	 * Holds the rewritten Formatter pattern, not the constructor argument.
	 */
	private final String pattern;
	private final List<UnitScale> units = new ArrayList<UnitScale>();
	/**
	 * Set through setCurrentUnit; the constructor compares each unit's mode with it, so it must be
	 * set whenever units exist.
	 */
	private UnitScale currentUnit;

	public DurationFormat(String pattern) {
		super(pattern);
		final StringBuffer stb = PatternUtils.replaceAll(pattern, MatchGroup.PATTERN, new TokenReplacer(this, null));
		// Units are walked from last to first so each replace leaves the start offsets of earlier
		// units, held in width, unchanged.
		for (final ListIterator<UnitScale> it=units.listIterator(units.size());
				it.hasPrevious();) {
			final UnitScale scale = it.previous();
			stb.replace(scale.width, scale.width + scale.precision, FormatText.decode("") +
					scale.precision + CompoundReader.l(""));
			// Only units whose mode differs from the current unit's get a modulus from getFactor.
			if (scale.roundingMode != currentUnit.roundingMode) {
				scale.modulus = getFactor(scale.roundingMode, scale.precision);
			}
		}
		this.pattern = stb.toString();
	}

	public static UnitScale addUnit(DurationFormat quantizer,
			char roundingMode, int width, int precision) {
		return quantizer.createUnit(roundingMode, width, precision);
	}

	private UnitScale createUnit(char roundingMode, int width, int precision) {
		UnitScale scale = new UnitScale(roundingMode, width, precision,
				getUnitDays(roundingMode, precision));
		units.add(scale);
		return scale;
	}

	private static double getUnitDays(char roundingMode, int unitPrecision) {
		switch (roundingMode) {
			case 's' : return SECOND_IN_DAYS;
			case 'm' : return MINUTE_IN_DAYS;
			case 'h' : return HOUR_IN_DAYS;
			// '0' marks a fraction of a second; precision 3 gives 1/86400/1000 days, one
			// millisecond.
			case '0': return SECOND_IN_DAYS / Math.pow(10, unitPrecision);
			default:
				throw new IllegalArgumentException(FormatText.decode("") +
						roundingMode);
		}
	}

	public static UnitScale setCurrentUnit(DurationFormat quantizer,
			UnitScale newVal) {
		quantizer.currentUnit = newVal;
		return newVal;
	}

	public static UnitScale getCurrentUnit(DurationFormat quantizer) {
		return quantizer.currentUnit;
	}

	public static Pattern getEmptyPattern() {
		return EMPTY_PATTERN;
	}

	@Override
	public void formatObject(StringBuffer dest, Object obj) {
		formatValue(dest, obj);
	}

	@Override
	public void formatValue(StringBuffer dest, Object obj) {
		double days = ((Number) obj).doubleValue();
		// A negative duration is written with a leading '-' and its absolute value is formatted.
		if (days < 0) {
			dest.append('-');
			days = -days;
		}
		// One argument per unit, in the order the units were added.
		final Object args[] = new Long[units.size()];
		for (int i = 0; i < units.size(); i++) {
			args[i] = units.get(i).scale(days);
		}
		final Formatter formatter = new Formatter(dest);
		formatter.format(pattern, args);
	}

	/**
	 * How many of this unit make up the next larger one: 60 seconds, 60 minutes, 24 hours, or
	 * 10^precision fractions, e.g. 1000 for precision 3.
	 */
	private static double getFactor(char roundingMode, int unitPrecision) {
		switch (roundingMode) {
			case 's' : return 60;
			case 'm' : return 60;
			case 'h' : return 24;
			case '0': return Math.pow(10, unitPrecision);
			default:
				throw new IllegalArgumentException(CompoundReader.l("") +
						roundingMode);
		}
	}
}
