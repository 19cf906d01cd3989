/*
 * Formats numbers as dates by treating them as milliseconds after midnight on 1 January 1904, then
 * hands the Date to a SimpleDateFormat built from the given pattern after DateFormatReplacer has
 * rewritten it. formatValue walks the formatted characters with their field attributes, copying
 * most of them and replacing the millisecond and AM/PM fields using the pattern string and flags
 * held per instance, which the static accessors set and read. formatSimpleValue ignores this
 * instance and uses one shared instance with a fixed pattern.
 */
package unnamed;

import java.text.AttributedCharacterIterator;
import java.text.CharacterIterator;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;

/**
 * <p>Date format whose numeric values are taken as milliseconds after 1 January 1904.
 * </p>
 */
public class Date1904Format extends ValueFormat {

    private static final long epochMillis;
    private static final Date zeroDate;

    static {
        // The epoch is taken from the default calendar and time zone once at class load, so every
        // instance shares it.
        final Calendar calendar = Calendar.getInstance();
        calendar.set(1904, 0, 1, 0, 0, 0);
        zeroDate = calendar.getTime();
        epochMillis = calendar.getTimeInMillis();
    }

    private final DateFormat dateFormat;
    private static final ValueFormat helper = new Date1904Format(FormatCipher.decode(""));
    public Date1904Format(String javaDateFormat) {
        super(javaDateFormat);
        final DateFormatReplacer replacer = new DateFormatReplacer(this, null);
        final StringBuffer pattern = PatternUtils.replaceAll(javaDateFormat, MatchGroup.PATTERN, replacer);
        replacer.finish(pattern);
        dateFormat = new SimpleDateFormat(pattern.toString());
    }
    private boolean showAmPm;
    private boolean upperAmPm;
    private boolean appendMarker;
    private String pattern;

    public static boolean setShowAmPm(Date1904Format format, boolean value) {
        format.showAmPm = value;
        return value;
    }

    public static boolean setAppendMarker(Date1904Format format, boolean value) {
        format.appendMarker = value;
        return value;
    }

    public static boolean isAppendMarker(Date1904Format format) {
        return format.appendMarker;
    }

    public static String setPattern(Date1904Format format, String value) {
        format.pattern = value;
        return value;
    }

    public static boolean setUpperAmPm(Date1904Format format, boolean value) {
        format.upperAmPm = value;
        return value;
    }

    public static boolean isShowAmPm(Date1904Format format) {
        return format.showAmPm;
    }

    @Override
    public void formatValue(StringBuffer buffer, Object source) {
        // Null formats like zero; zero maps to the cached epoch Date, and any other number n maps
        // to the epoch plus n truncated to a long, so 1500.7 gives 1500 ms after the epoch.
        // Non-numbers pass through unchanged.
        if (source == null) source = 0.0d;
        if (source instanceof Number) {
            final double value = ((Number) source).doubleValue();
            if (value == 0.0d) {
                source = zeroDate;
            } else {
                source = new Date((long) (epochMillis + value));
            }
        }

        char c;
        boolean processedAM = false, processedMillis = false;
        final AttributedCharacterIterator iterator = dateFormat.formatToCharacterIterator(source);
        iterator.first();
        for (c = iterator.first(); c != CharacterIterator.DONE; c = iterator.next()) {
            if (iterator.getAttribute(DateFormat.Field.MILLISECOND) != null) {
                // A millisecond field spans several characters, so it is written once, on its
                // first character, as the fraction millis/1000 through pattern; dropping the first
                // two characters turns text like 0.25 into 25.
                if (!processedMillis) {
                    final Date d = (Date) source;
                    final int startIndex = buffer.length();
                    final Formatter f = new Formatter(buffer);
                    final long millis = d.getTime() % 1000;
                    f.format(locale, pattern, millis / 1000D);
                    buffer.delete(startIndex, startIndex + 2); // remove leading zero.
                    processedMillis = true;
                }
            } else if (iterator.getAttribute(DateFormat.Field.AM_PM) != null) {
                if (!processedAM) {
                    // Only the first character of the marker is kept, in the case upperAmPm picks,
                    // plus M or m when appendMarker is set: PM in lower case with the marker gives
                    // pm, without it p; with showAmPm off the field is left out.
                    if (showAmPm) {
                        if (upperAmPm) {
                            buffer.append(Character.toUpperCase(c));
                            if (appendMarker) buffer.append('M');

                        } else {
                            buffer.append(Character.toLowerCase(c));
                            if (appendMarker) buffer.append('m');
                        }
                    }
                    processedAM = true;
                }
            } else {
                buffer.append(c);
            }
        }
    }

    @Override
    public void formatSimpleValue(StringBuffer stringBuffer, Object source) {
        helper.formatValue(stringBuffer, source);
    }
}
