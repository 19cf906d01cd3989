/*
 * Wraps a component source and exposes one int per index through valueAt, read from selected. Each
 * reset or setSize first forwards to the wrapped source and refreshes tileIndex. It then sets
 * selected to the original values or to a DepthCalculator result with argument 1 or 2. reset takes
 * that choice straight from the decider, while setSize derives it from which components the filter
 * reports complete.
 */
package unnamed;

public abstract class ResolutionSelector extends ForwardingSource implements TileDataSource
{
    public ComponentSource source2;
    private NonZeroOption decider;
    private CodeBlockGrid filter;
    /**
     * Holds one entry per component of source2, as the constructor checks.
     */
    public int[] original = null;
    /**
     * Stays null until reset or setSize runs, so valueAt called before either throws
     * NullPointerException.
     */
    public int[] selected = null;
    public static final char TYPE_CODE = 'Q';
    private static final String[][] tableSets;

    static {
        // getTableSets therefore always returns null.
        tableSets = null;
    }

    public TileBlock getTile(final int x11, final int x2) {
        return this.source2.getTile(x11, x2);
    }

    @Override
    public void reset() {
        this.source2.reset();
        // Refreshed only after the wrapped source is reset, and the choice below is made for this
        // index.
        this.tileIndex = this.getTileIndex();
        // The decider's result must be an Integer of 0, 1 or 2, and other values throw
        // IllegalArgumentException naming the tile index.
        switch ((Integer) this.decider.l(this.tileIndex)) {
            case 0:
                this.selected = this.original;
                break;
            case 1:
                this.selected = DepthCalculator.calculate(this.original, 1, null);
                break;
            case 2:
                this.selected = DepthCalculator.calculate(this.original, 2, null);
                break;
            default:
                throw new IllegalArgumentException(new StringBuffer()
                        .append(TileMessages.decode(""))
                        .append(this.tileIndex).toString());
        }
    }

    @Override
    public void setSize(final int n, final int n2) {
        this.source2.setSize(n, n2);
        this.tileIndex = this.getTileIndex();
        int mode;
        // A decider result of 0 keeps the original values, whatever the filter reports.
        if (((Integer) this.decider.l(this.tileIndex)).intValue() == 0) {
            mode = 0;
        } else {
            // only the first three components decide the mode
            final int count = this.source2.getComponentCount() > 3 ? 3 : this.source2.getComponentCount();
            int enabled = 0;
            for (int c = 0; c < count; ++c) {
                enabled += this.filter.isComplete(this.tileIndex, c) ? 1 : 0;
            }
            // All three complete chooses argument 1, none chooses 2 and a mix throws. With fewer
            // than three components the count cannot reach 3, so such tiles get mode 2 or the
            // exception.
            if (enabled == 3) {
                mode = 1;
            } else {
                if (enabled != 0) {
                    throw new IllegalArgumentException(new StringBuffer()
                            .append(TileMessages.decode(""))
                            .append(this.tileIndex).toString());
                }
                mode = 2;
            }
        }
        switch (mode) {
            case 0:
                this.selected = this.original;
                break;
            case 1:
                this.selected = DepthCalculator.calculate(this.original, 1, null);
                break;
            case 2:
                this.selected = DepthCalculator.calculate(this.original, 2, null);
                break;
            default:
                throw new IllegalArgumentException(new StringBuffer()
                        .append(com.drew.metadata.bmp.nuL.l(""))
                        .append(this.tileIndex).toString());
        }
    }

    public static String[][] getTableSets() {
        return ResolutionSelector.tableSets;
    }

    @Override
    public int valueAt(final int n) {
        return this.selected[n];
    }

    public ResolutionSelector(final ComponentSource source2, final int[] original, final EncoderSettings encoderSettings) {
        super(source2);
        // Fails without a message when the number of values differs from the source's component
        // count.
        if (original.length != source2.getComponentCount()) {
            throw new IllegalArgumentException();
        }
        this.source2 = source2;
        this.original = original;
        this.decider = encoderSettings.synthesis;
        this.filter = encoderSettings.sampleConverter;
    }

    public int getWidth2() {
        return this.source2.getWidth2();
    }

    public int getHeight2() {
        return this.source2.getHeight2();
    }
}
