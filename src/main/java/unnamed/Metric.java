package unnamed;

import java.awt.Color;

/** One develop parameter of the {@link ParameterRegistry}: its setting key, label, value type, curve colour and range. */
public class Metric {

    public final ParameterRegistry registry;
    private final String key;
    private final String description;
    private final String label;
    private final String type;
    private final Color color;
    private final double min;
    private final double max;

    public Metric(ParameterRegistry registry, String key, String baseKey, String name, String scaledKey, Color color,
            double min, double max) {
        this.registry = registry;
        this.key = key;
        // The parameters map to fields under other names: baseKey becomes description, name
        // becomes label and scaledKey becomes type.
        this.description = baseKey;
        this.label = name;
        this.type = scaledKey;
        this.color = color;
        this.min = min;
        this.max = max;
    }

    /** The range is fixed when the registry makes the entry, so there is nothing to read again. */
    public void refresh() {
    }

    public String getKey() {
        return key;
    }

    /**
     * Gives the key, not the label.
     */
    public String getName() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public Color getColor() {
        return color;
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    /** The lower end of the range. */
    public double getBaseValue() {
        return min;
    }

    /** The upper end of the range. */
    public double getDefaultValue() {
        return max;
    }
}
