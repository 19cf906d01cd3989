/*
 * Fixed set of five shared ColorMode constants, built once in the static block, plus a lookup that
 * maps a name to one of them. forName tests the name against each constant's label in a fixed
 * order through the inherited matches check and returns the first hit. An unmatched name gets a
 * fresh instance rather than null, so identity comparison only works for the five shared
 * constants.
 */
package unnamed;

import com.twelvemonkeys.util.NullMap;

public class ColorMode extends BaseType {
    public static final ColorMode NONE;
    public static final ColorMode COOL;
    public static final ColorMode LIGHT;
    public static final ColorMode WARM;
    public static final ColorMode DARK;

    public static ColorMode forName(String name) {
        if (matches(name, NullMap.l(""))) {
            return ColorMode.NONE;
        }
        if (matches(name, TypeLabels.decode(""))) {
            return ColorMode.COOL;
        }
        if (matches(name, NullMap.l(""))) {
            return ColorMode.LIGHT;
        }
        if (matches(name, TypeLabels.decode(""))) {
            return ColorMode.WARM;
        }
        if (matches(name, NullMap.l(""))) {
            return ColorMode.DARK;
        }
        // No match: a new, unshared instance wraps the given name, so two calls with the same
        // unknown name return distinct objects.
        return new ColorMode(name, TypeLabels.decode(""));
    }

    private ColorMode(String[] s, String t) {
        super(s, t);
    }

    private ColorMode(String s, String t) {
        super(s, t);
    }

    static {
        NONE = new ColorMode(NullMap.l(""), TypeLabels.decode(""));
        COOL = new ColorMode(NullMap.l(""), TypeLabels.decode(""));
        LIGHT = new ColorMode(NullMap.l(""), TypeLabels.decode(""));
        WARM = new ColorMode(NullMap.l(""), TypeLabels.decode(""));
        DARK = new ColorMode(NullMap.l(""), TypeLabels.decode(""));
    }
}
