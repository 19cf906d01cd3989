package unnamed;

import javax.annotation.Nonnull;

/**
 * The colour-balance setting of a Nikon maker note ({@link DetailedPathData}): whether it is on, its colour value,
 * its four raw components and the red, green and blue multipliers taken from them.
 */
public class PathStyle {

    private final boolean enabled;
    private final int colorValue;
    @Nonnull
    private final int[] components;
    private final double first;
    private final double second;
    private final double third;

    /**
     * components must not be null, because clone throws NullPointerException on it. Its length is
     * not checked against four.
     */
    public PathStyle(boolean enabled, int colorValue, @Nonnull int[] components, double first, double second,
            double third) {
        this.enabled = enabled;
        this.colorValue = colorValue;
        // The array is copied here and on each read, so neither the caller's array nor a returned
        // one can change this setting.
        this.components = components.clone();
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getColorValue() {
        return colorValue;
    }

    /** @return the four raw components of the setting. */
    @Nonnull
    public int[] getComponents() {
        return components.clone();
    }

    /** @return the red multiplier. */
    public double getFirst() {
        return first;
    }

    /** @return the green multiplier. */
    public double getSecond() {
        return second;
    }

    /** @return the blue multiplier. */
    public double getThird() {
        return third;
    }
}
