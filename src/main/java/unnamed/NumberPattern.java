package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * A number format, parsed part by part ({@link NumberPatternHandler}): the digit places and the decimal point,
 * exponent and fraction slash it holds, where they lie in the rewritten format, and the scale a percent sign sets.
 */
public class NumberPattern {

    private final List<CharRun> tokens = new ArrayList<CharRun>();
    private CharRun decimal;
    private CharRun exponent;
    private CharRun fraction;
    private CharRun denominator;
    private boolean fractionFlag;
    private double scale = 1;
    private final String pattern;

    public NumberPattern(String format) {
        pattern = PatternUtils.replaceAll(format, MatchGroup.PATTERN, new NumberPatternHandler(this, null)).toString();
    }

    public static List<CharRun> getTokens(NumberPattern p) {
        return p.tokens;
    }

    public static CharRun getDecimal(NumberPattern p) {
        return p.decimal;
    }

    public static CharRun createDecimal(NumberPattern p, CharRun run) {
        return p.decimal = run;
    }

    public static CharRun getExponent(NumberPattern p) {
        return p.exponent;
    }

    public static CharRun createExponent(NumberPattern p, CharRun run) {
        return p.exponent = run;
    }

    public static CharRun getFraction(NumberPattern p) {
        return p.fraction;
    }

    public static CharRun createSlash(NumberPattern p, CharRun run) {
        return p.fraction = run;
    }

    /** The numerator of a fraction: the first digit place of the run of digit places just before the slash. */
    public static CharRun getDenominator(NumberPattern p) {
        return p.denominator;
    }

    public static CharRun setDenominator(NumberPattern p, CharRun run) {
        return p.denominator = run;
    }

    public static boolean setFractionFlag(NumberPattern p, boolean value) {
        return p.fractionFlag = value;
    }

    public static double applyPercent(NumberPattern p, double factor) {
        return p.scale *= factor;
    }

    /** The first digit place of the last run of adjacent digit places. */
    public static CharRun createFractionToken(NumberPattern p) {
        ListIterator<CharRun> it = p.tokens.listIterator(p.tokens.size());
        while (it.hasPrevious()) {
            CharRun s = it.previous();
            if (isDigit(s)) {
                CharRun start = s;
                CharRun last = s;
                while (it.hasPrevious()) {
                    s = it.previous();
                    if (last.pos - s.pos > 1 || !isDigit(s)) {
                        break;
                    }
                    start = s;
                    last = s;
                }
                return start;
            }
        }
        return null;
    }

    /** The first digit place of the format. */
    public static CharRun denominatorOf(List<CharRun> tokens) {
        for (CharRun s : tokens) {
            if (isDigit(s)) {
                return s;
            }
        }
        return null;
    }

    private static boolean isDigit(CharRun s) {
        return s.ch == '0' || s.ch == '?' || s.ch == '#';
    }
}
