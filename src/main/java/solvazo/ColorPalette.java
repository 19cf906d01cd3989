/*
 * Holds the program's fixed colours as shared constants and provides colorAt, which cycles
 * parameter groups through a fixed sequence of twelve. Several constants share the same RGB values
 * but are separate objects, so changing one leaves the others as they are.
 */
package solvazo;

import java.awt.Color;

/** The program's fixed colours: curves and markers of the preview, table text, status hints and parameter groups. */
public class ColorPalette {

    // preview curves and markers
    public static final Color startCurveColor = new Color(255, 204, 0);
    /**
     * The start and end curves differ in hue, yellow against blue, so the two ends of a sequence
     * can be told apart.
     */
    public static final Color endCurveColor = new Color(0, 153, 255);
    public static final Color primaryCurveColor = new Color(204, 255, 102);
    public static final Color referenceCurveColor = new Color(150, 150, 150);
    public static final Color seriesAColor = new Color(255, 153, 153);
    public static final Color seriesBColor = new Color(102, 204, 255);
    public static final Color seriesCColor = new Color(204, 153, 255);
    /**
     * Skipped frames get a dark grey that sits close to the dark backgrounds of the painters.
     */
    public static final Color skippedColor = new Color(90, 90, 90);
    /**
     * Has the same RGB value as startCurveColor, colorBelow and KEY.
     */
    public static final Color loadingColor = new Color(255, 204, 0);

    // labels
    public static final Color labelColor = new Color(180, 180, 180);
    public static final Color textColor = new Color(220, 220, 220);
    /**
     * Has the same RGB value as RED.
     */
    public static final Color colorAbove = new Color(255, 102, 102);
    public static final Color colorBelow = new Color(255, 204, 0);
    public static final Color colorEqual = new Color(153, 204, 102);

    // parameter groups
    public static final Color BASE = new Color(200, 200, 200);
    public static final Color SHADOW = new Color(120, 120, 120);
    public static final Color HIGHLIGHT = new Color(240, 240, 240);
    public static final Color MIDTONE = new Color(170, 170, 170);
    public static final Color NEUTRAL = new Color(150, 150, 130);
    /**
     * Has the same RGB value as primaryCurveColor.
     */
    public static final Color PRIMARY = new Color(204, 255, 102);
    public static final Color KEY = new Color(255, 204, 0);
    public static final Color RED = new Color(255, 102, 102);
    public static final Color GREEN = new Color(102, 204, 102);
    public static final Color BLUE = new Color(102, 153, 255);
    public static final Color CYAN = new Color(102, 204, 204);

    /**
     * Twelve entries: eleven of the named constants in a fixed order, then one lilac that no
     * constant names. The order decides which group gets which colour.
     */
    private static final Color[] SEQUENCE = { BASE, RED, GREEN, BLUE, CYAN, KEY, PRIMARY, NEUTRAL, SHADOW, HIGHLIGHT,
            MIDTONE, new Color(204, 153, 255) };

    /** The colour of the i-th parameter group; the sequence repeats. */
    public static Color colorAt(int i) {
        // floorMod keeps the index in range for any int: colorAt(12) gives BASE again, and
        // colorAt(-1) gives the last entry, the lilac, where a plain % would give -1 and fail.
        return SEQUENCE[Math.floorMod(i, SEQUENCE.length)];
    }
}
