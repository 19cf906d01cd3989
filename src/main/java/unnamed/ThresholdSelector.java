/*
 * Sorts a packed 32-bit ARGB pixel into one of two ColorBounds by comparing one 8-bit channel with
 * a threshold; the owning SampleSet is stored but never read here.
 */
package unnamed;

public class ThresholdSelector {

    public final ColorBounds low;

    public final ColorBounds high;

    public final int channel;

    public final int threshold;

    private final SampleSet owner;

    public ThresholdSelector(SampleSet owner, ColorBounds low, ColorBounds high, int channel, int threshold) {
        this.owner = owner;
        this.low = low;
        this.high = high;
        this.channel = channel;
        this.threshold = threshold;
    }

    public ColorBounds select(int argb) {
        int component;

        // Channel 0 picks the top byte (alpha), 1 red, 2 green and 3 blue; any other channel
        // throws an Error on every call.
        switch (channel) {
            case 0:
                component = 0xFF & (argb >> 24);
                break;
            case 1:
                component = 0xFF & (argb >> 16);
                break;
            case 2:
                component = 0xFF & (argb >> 8);
                break;
            case 3:
                component = 0xFF & (argb >> 0);
                break;
            default:
                throw new Error(ErrorTextDecoder.decode(""));
        }

        // Ties go to low: with threshold 128, a component of 128 selects low and 129 selects high.
        if (component <= threshold) {
            return low;
        } else {
            return high;
        }
    }

}
