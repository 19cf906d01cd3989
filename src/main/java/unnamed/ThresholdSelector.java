package unnamed;

public class ThresholdSelector {

    public final SelectionTarget low;

    public final SelectionTarget high;

    public final int channel;

    public final int threshold;

    private final ThresholdOwner owner;

    public ThresholdSelector(ThresholdOwner owner, SelectionTarget low, SelectionTarget high, int channel, int threshold) {
        this.owner = owner;
        this.low = low;
        this.high = high;
        this.channel = channel;
        this.threshold = threshold;
    }

    public SelectionTarget select(int argb) {
        int component;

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

        if (component <= threshold) {
            return low;
        } else {
            return high;
        }
    }

}
