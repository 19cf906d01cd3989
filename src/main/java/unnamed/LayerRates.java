package unnamed;

/**
 * The quality layers to build: the overall target rate, and the rates at which the layers are
 * optimized, each with the number of extra layers to put before it between it and the one
 * below.
 */
public class LayerRates {

    /** The overall target rate */
    private float totalRate;

    /** The number of optimization points */
    private int count;

    /** The total number of layers */
    private int layers;

    /** The target rates of the optimization points, increasing */
    private float[] rates = new float[10];

    /** The number of extra layers of each optimization point */
    private int[] extraLayers = new int[10];

    public LayerRates(float totalRate) {
        // Zero is refused as well as negative rates.
        if (totalRate <= 0) {
            throw new IllegalArgumentException(TileProcessor.decode(""));
        }
        this.totalRate = totalRate;
    }

    /**
     * Adds an optimization point with its target rate and the number of extra layers before it;
     * the rate must be positive and above the one of the point before.
     */
    public void addRate(float rate, int extra) {
        if (rate <= 0) {
            throw new IllegalArgumentException(TileProcessor.decode(""));
        }
        if (extra < 0) {
            throw new IllegalArgumentException(TileProcessor.decode(""));
        }
        // Rates must strictly increase: a rate equal to the one before is refused too.
        if (count > 0 && rates[count - 1] >= rate) {
            throw new IllegalArgumentException(TileProcessor.decode(""));
        }
        // Both arrays grow together by five slots when full, so a rate and its extra-layer count
        // keep the same index.
        if (count == rates.length) {
            rates = java.util.Arrays.copyOf(rates, count + 5);
            extraLayers = java.util.Arrays.copyOf(extraLayers, count + 5);
        }
        rates[count] = rate;
        extraLayers[count] = extra;
        count++;
        // Each point adds its own layer plus its extra ones, e.g. addRate(0.5f, 2) adds 3 layers.
        layers += 1 + extra;
    }

    /** Returns the total number of layers. */
    public int check() {
        return layers;
    }
}
