/*
 * Represents a color as hue in degrees, saturation and lightness in percent, and alpha from 0 to
 * 1, and converts it to and from java.awt.Color. hslToColor is the single path to a Color: every
 * constructor that takes components, and every derived-color method, ends in it. It rejects
 * saturation, lightness or alpha outside their ranges. rgbToHsl goes the other way for the Color
 * constructor. Derived colors are new Color objects, and no method here changes the components
 * after construction.
 */
package unnamed;

import java.awt.Color;

public class HslColor {
    private float alpha;
    /**
     * Built once by the constructors and returned by getColor. Because the array constructor keeps
     * the caller's array uncopied, later writes to that array or to getComponents change the
     * components but not this cached color.
     */
    private Color color;
    // Hue: [0, 360)
    // Saturation: [0, 100]
    // Lightness: [0, 100]
    private float[] components;

    public HslColor(float hue, float saturation, float lightness, float alpha) {
        components = new float[]{hue, saturation, lightness};
        this.alpha = alpha;
        color = fromComponentsWithAlpha(components, alpha);
    }

    public Color withLightness(float lightness) {
        return hslToColor(components[0], components[1], lightness, alpha);
    }

    public Color withHue(float hue) {
        return hslToColor(hue, components[1], components[2], alpha);
    }

    public float getSaturation() {
        return components[1];
    }

    public static Color fromComponentsWithAlpha(float[] components, float alpha) {
        return hslToColor(components[0], components[1], components[2], alpha);
    }

    public HslColor(float[] components, float alpha) {
        this.components = components;
        this.alpha = alpha;
        color = fromComponentsWithAlpha(components, alpha);
    }

    public static Color fromComponents(float[] components) {
        return fromComponentsWithAlpha(components, 1.0f);
    }

    public Color withSaturation(float saturation) {
        return hslToColor(components[0], saturation, components[2], alpha);
    }

    public HslColor(float hue, float saturation, float lightness) {
        this(hue, saturation, lightness, 1.0f);
    }

    public float getHue() {
        return components[0];
    }

    public Color getColor() {
        return color;
    }

    @Override
    public String toString() {
        String result = "" + components[0] + "" + components[1] + "" +
                components[2] + "" + alpha + "";

        return result;
    }

    /**
     * For pure red (1, 0, 0), max is r, so hue is 0, lightness is 0.5 and saturation is 1 / 1 = 1,
     * returned as {0, 100, 50}. Adding 360 before the modulo keeps hue non-negative when g is
     * below b.
     */
    public static float[] rgbToHsl(Color color) {
        float[] rgb = color.getRGBColorComponents(null);

        float r = rgb[0];
        float g = rgb[1];
        float b = rgb[2];

        float min = Math.min(r, Math.min(g, b));
        float max = Math.max(r, Math.max(g, b));

        // Hue
        float hue = 0.0f;

        if (max == min) {
            hue = 0.0f;
        }
        else {
            if (max == r) {
                hue = (60.0f * (g - b) / (max - min) + 360.0f) % 360.0f;
            }
            else if (max == g) {
                hue = 60.0f * (b - r) / (max - min) + 120.0f;
            }
            else if (max == b) {
                hue = 60.0f * (r - g) / (max - min) + 240.0f;
            }
        }

        // Lightness
        float lightness = (max + min) / 2.0f;

System.out.println(max + "" + min + "" + lightness);

        // Saturation
        float saturation = 0.0f;

        if (max == min) {
            saturation = 0.0f;
        }
        else {
            if (lightness <= 0.5f) {
                saturation = (max - min) / (max + min);
            }
            else {
                saturation = (max - min) / (2.0f - max - min);
            }
        }

        // Saturation and lightness are scaled to percent to match what hslToColor accepts; hue
        // stays in degrees.
        return new float[]{hue, saturation * 100.0f, lightness * 100.0f};
    }

    public float[] getComponents() {
        return components;
    }

    // XORs the characters from the end, alternating between two keys.
    public static String decode(Object input) {
        int unusedKey = (3 ^ 5) << 4 ^ (3 << 2 ^ 3);
        String text = (String) input;
        int length = text.length();
        char[] chars = new char[length];
        int evenKey = 3 << 3;
        int index = length - 1;
        int oddKey = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);
        // Each pass handles two characters from the end: the last uses oddKey, the one before it
        // evenKey, and so on. The break stops when index runs past the start.
        while (index >= 0) {
            int current = index;
            char c = text.charAt(current);
            index--;
            chars[current] = (char) (c ^ oddKey);
            if (index < 0) {
                break;
            }
            int next = index;
            index--;
            chars[next] = (char) (text.charAt(next) ^ evenKey);
        }
        return new String(chars);
    }

    public HslColor(float[] components) {
        this(components, 1.0f);
    }

    public float getLightness() {
        return components[2];
    }

    public static Color hslToColor(float hue, float saturation, float lightness, float alpha) {
        // Hue is not range checked but wrapped with % below. The other three values must lie in
        // their ranges, or an IllegalArgumentException is thrown.
        if (saturation < 0.0f || saturation > 100.0f) {
            throw new IllegalArgumentException(StringCodec.decode(""));
        }
        if (lightness < 0.0f || lightness > 100.0f) {
            throw new IllegalArgumentException(com.drew.lang.prn.l(""));
        }
        if (alpha < 0.0f || alpha > 1.0f) {
            throw new IllegalArgumentException(StringCodec.decode(""));
        }

        hue = hue % 360.0f;
        hue /= 360.0f;
        saturation /= 100.0f;
        lightness /= 100.0f;

        float q = 0.0f;

        // For lightness 50 and saturation 100, q = 0.5 + 1 - 0.5 = 1 and p = 0, so hue 0 yields
        // red 1, green 0 and blue 0.
        if (lightness < 0.5) {
            q = lightness * (1.0f + saturation);
        }
        else {
            q = (lightness + saturation) - (saturation * lightness);
        }

        float p = 2.0f * lightness - q;
        float red = Math.max(0.0f, hueToChannel(p, q, hue + (1.0f / 3.0f)));
        float green = Math.max(0.0f, hueToChannel(p, q, hue));
        float blue = Math.max(0.0f, hueToChannel(p, q, hue - (1.0f / 3.0f)));

        red = Math.min(red, 1.0f);
        green = Math.min(green, 1.0f);
        blue = Math.min(blue, 1.0f);

        return new Color(red, green, blue, alpha);
    }

    public Color darken(float percent) {
        // Lightness 60 darkened by 25 percent becomes 45; Math.max stops percentages above 100
        // from giving a negative lightness.
        float factor = (100.0f - percent) / 100.0f;

        float lightness = Math.max(0.0f, components[2] * factor);

        return hslToColor(components[0], components[1], lightness, alpha);
    }

    public Color lighten(float percent) {
        float factor = (100.0f + percent) / 100.0f;

        // Lightness 60 lightened by 50 percent becomes 90; lightened by 100 percent it would be
        // 120, so it is capped at 100.
        float lightness = Math.min(100.0f, components[2] * factor);

        return hslToColor(components[0], components[1], lightness, alpha);
    }

    // Helper static method for hslToColor
    private static float hueToChannel(float p, float q, float t) {
        // One wrap brings t back into 0..1. The channel then rises from p to q below 1/6, stays at
        // q until 1/2, falls back to p by 2/3, and is p after that.
        if (t < 0) t += 1;
        if (t > 1) t -= 1;

        if ((6 * t) < 1) return p + (q - p) * 6 * t;
        if ((2 * t) < 1) return q;

        if ((3 * t) < 2) return p + (q - p) * 6 * (2.0f / 3.0f - t);

        return p;
    }

    public float getAlpha() {
        return alpha;
    }

    public static Color hslToOpaqueColor(float hue, float saturation, float lightness) {
        return hslToColor(hue, saturation, lightness, 1);
    }

    public Color complement() {
        // Rotates hue half a turn, for example 300 to 120; the result is always opaque, whatever
        // this color's alpha.
        float hue = (components[0] + 180.0f) % 360.0f;

        return hslToOpaqueColor(hue, components[1], components[2]);
    }

    public HslColor(Color color) {
        this.color = color;
        components = rgbToHsl(color);
        // The Color's alpha, from 0 to 255, is scaled to 0..1, so 255 gives 1.0. The given Color
        // itself is kept as the cached color.
        alpha = color.getAlpha() / 255.0f;
    }
}
