/*
 * Mutable float interval with a current value, bound to XML as the attributes min, max and
 * "default". randomize, clampValue and offsetValue compute a new value through FloatUtils helpers,
 * store it and return it. copy duplicates the bounds and value but shares the same Random object.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import javax.xml.bind.annotation.XmlAttribute;

public class FloatRange {

    @XmlAttribute
    public float min;

    @XmlAttribute
    public float max;

    @XmlAttribute(name="default")
    public float value;

    /**
     * Shared with every copy, so calling withSeed on a copy reseeds the original too.
     */
    public Random random = new Random();

    public FloatRange(float min, float max) {
        this.min = min;
        this.max = max;

        // The value starts at the lower bound.
        this.value = min;
    }

    public FloatRange() {
        this(0, 1);
    }

    public float getValue() {
        return this.value;
    }

    public float randomize() {
        // Draws the value through FloatUtils.l using this range's Random and its bounds, and keeps
        // the result as the current value.
        this.value = FloatUtils.l(this.random, this.min, this.max);
        return this.value;
    }

    public float clampValue(float d) {
        this.value = FloatUtils.F(d, this.min, this.max);
        return this.value;
    }

    public FloatRange withRandom(Random random) {
        this.random = random;
        return this;
    }

    public FloatRange withSeed(long seed) {
        this.random.setSeed(seed);
        return this;
    }

    public FloatRange copy() {
        FloatRange c = new FloatRange(this.min, this.max);
        c.value = this.value;
        c.random = this.random;

        return c;
    }

    /**
     * Adds delta to the current value and then passes the sum through clampValue, so the stored
     * value changes.
     */
    public float offsetValue(float delta) {
        return this.clampValue(this.value + delta);
    }

    public float midpoint() {
        return (this.min + this.max) * 0.5f;
    }

    public boolean inRange(float value) {
        return value >= this.min && value <= this.max;
    }

    public String toString() {
        return CheckedMath.l("") + this.min + com.drew.metadata.jpeg.nUl.l("") + this.max;
    }

    /**
     * Steps from min in double precision while below max, so max itself is excluded. For example,
     * 0 to 1 with step 0.25 gives 0, 0.25, 0.5 and 0.75. A step of zero or less never leaves the
     * loop.
     */
    public Float[] toStepArray(float step) {
        List<Float> list = new LinkedList<Float>();
        for (double n = this.min; n < this.max; n += step) {
            list.add((float) n);
        }
        return list.toArray(new Float[0]);
    }

    /**
     * An empty list returns min Float.MAX_VALUE and max -Float.MAX_VALUE. A null element throws
     * NullPointerException when it is unboxed.
     */
    public static FloatRange rangeOf(List<Float> l) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;

        for (Float f : l) {
            float d = (float) f;
            min = FloatUtils.I(min, d);
            max = FloatUtils.F(max, d);
        }

        return new FloatRange(min, max);
    }
}
