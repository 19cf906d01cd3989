package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The scalar dead-zone quantizer of the encoder: it takes the code-blocks of wavelet
 * coefficients from its source and gives them out as ints in sign-magnitude form, the sign in
 * bit 31 and the magnitude with its most significant bit at bit 30, with the number of
 * magnitude bits in {@link AbstractSettings#left}.
 *
 * <p>The quantization type, base step size and guard bits of each tile-component come from the
 * encoder's parameters. A reversibly coded tile-component keeps its integer coefficients
 * (step 1); a derived one takes the base step for the LL subband and doubles it for each
 * decomposition level above the subband's own; an expounded one takes the base step for every
 * subband. The step sizes are taken in the units of the coefficients: no stage before this one
 * tells the nominal range of the samples. The magnitude bits of a code-block are those its
 * largest quantized coefficient needs.</p>
 */
public class DefaultImageWriter extends ImageWriterBase {

    /** The quantization type of each tile-component */
    private ChoiceMap types;

    /** The base quantization step size of each tile-component (Float) */
    private PresetParser steps;

    /** The number of guard bits of each tile-component (Integer) */
    private QualityLayerSpec guardBits;

    /** The step size of each leaf subband whose parameters were computed */
    private Map<Scanline, Float> subbandSteps = new IdentityHashMap<Scanline, Float>();

    public DefaultImageWriter(TableWriter source, J2KImageWriteParamJava param) {
        super(source);
        types = (ChoiceMap) (Object) param.getQuantizationType();
        steps = (PresetParser) (Object) param.getQuantizationStep();
        guardBits = (QualityLayerSpec) (Object) param.getGuardBits();
    }

    /** Tells whether tile t, component c is quantized with derived step sizes. */
    public boolean isAllowed(int t, int c) {
        return types.isUnsetAt(t, c);
    }

    /** Tells whether tile t, component c is quantized reversibly. */
    public boolean isTileComponentSet(int t, int c) {
        return types.isDefaultAt(t, c);
    }

    /** The number of guard bits of tile t, component c. */
    public int compute(int t, int c) {
        return ((Integer) guardBits.l_6(t, c)).intValue();
    }

    /** Computes the step size of every leaf of the subband tree sb of component c. */
    public void adjust(TileComponentInfo sb, int c) {
        // Inner nodes only recurse; step sizes are stored for leaves alone, and only leaves are
        // looked up later.
        if (sb.isNode) {
            adjust((TileComponentInfo) sb.getLL(), c);
            adjust((TileComponentInfo) sb.getHL(), c);
            adjust((TileComponentInfo) sb.getLH(), c);
            adjust((TileComponentInfo) sb.getHH(), c);
            return;
        }
        // A leaf already computed is skipped, so calling adjust again on the same tree changes
        // nothing.
        if (subbandSteps.containsKey(sb)) {
            return;
        }
        float step;
        // Reversible coding keeps the integer coefficients, so the step is exactly 1 and its log2
        // is 0.
        if (isTileComponentSet(currentTile, c)) {
            step = 1f;
        } else {
            step = ((Float) steps.l_6(currentTile, c)).floatValue();
            if (isAllowed(currentTile, c)) {
                // The step doubles for each level above the subband's own: with 5 levels, a
                // level-5 subband keeps the base step and a level-3 one gets 4 times it.
                step *= (float) Math.pow(2, levels(sb) - sb.level);
            }
        }
        // Keyed by identity, so two distinct subband objects never share an entry.
        subbandSteps.put(sb, new Float(step));
    }

    /**
     * The largest number of magnitude bits of the quantized coefficients of component c in the
     * current tile: the guard bits, the analysis gain and the number of bits above the step
     * size, over all the subbands.
     */
    public int resolve(int c) {
        TileComponentInfo root = transform(currentTile, c);
        // The guard bits go in minus one: 2 guard bits start the count at 1.
        return maxMagBits(root, compute(currentTile, c) - 1, 0);
    }

    private int maxMagBits(Scanline sb, int g, int gain) {
        if (!sb.isNode) {
            float step = subbandSteps.get(sb).floatValue();
            // floor(log2 step) is the bits the step takes away: step 4 takes 2, step 0.5 adds 1.
            // Example: g 1, gain 2, step 0.5 gives 1 + 2 + 1 = 4.
            return g + gain - (int) Math.floor(Math.log(step) / Math.log(2));
        }
        // LL keeps the gain, HL and LH add one bit and HH adds two, added again at each level
        // down.
        int max = maxMagBits(sb.getLL(), g, gain);
        max = Math.max(max, maxMagBits(sb.getHL(), g, gain + 1));
        max = Math.max(max, maxMagBits(sb.getLH(), g, gain + 1));
        return Math.max(max, maxMagBits(sb.getHH(), g, gain + 2));
    }

    /** The number of decomposition levels of the tree sb belongs to. */
    private static int levels(Scanline sb) {
        // Climbs to the root first, so every subband of the tree gives the same count.
        while (sb.getParent() != null) {
            sb = sb.getParent();
        }
        int n = 0;
        // Each level splits LL again, so following LL down to a leaf counts the levels.
        while (sb.isNode) {
            sb = sb.getLL();
            n++;
        }
        return n;
    }

    /**
     * Returns the next code-block of component c in the current tile, quantized, in settings
     * when it is not null, or null when all have been given.
     */
    public AbstractSettings getTileData(int c, AbstractSettings settings) {
        // No block is offered to the source for reuse; only the output settings are reused.
        AbstractSettings in = source.nextCodeBlock(c, null);
        if (in == null) {
            return null;
        }
        if (settings == null) {
            settings = new IntBlockSettings();
        }
        int w = in.length;
        int h = in.index;
        int[] out = (int[]) settings.getValue();
        // A buffer that is large enough is kept, so it may hold more than w * h entries; only the
        // first w * h are written.
        if (out == null || out.length < w * h) {
            out = new int[w * h];
            settings.setValue(out);
        }
        TileComponentInfo sb = (TileComponentInfo) in.label;
        transform(currentTile, c);
        // A leaf that never went through adjust has no entry, and unboxing it throws
        // NullPointerException.
        float step = subbandSteps.get(sb).floatValue();
        Object data = in.getValue();
        double scale = 1.0 / step;
        if (data instanceof int[]) {
            // Integer data carries fixed-point fraction bits, and dividing by 2^bits as well gives
            // real units: 8 fraction bits and step 0.5 give a scale of 2 / 256.
            scale /= 1 << source.getFixedPointOf(c);
        }
        int max = 0;
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                // Input rows lie padding apart from offset count; output rows are packed w wide.
                int k = in.count + j * in.padding + i;
                double v = (data instanceof int[]) ? ((int[]) data)[k] : ((float[]) data)[k];
                // The cast truncates toward zero, which makes the dead zone: 1.9 becomes 1, -1.9
                // becomes -1 and anything within one step of 0 becomes 0.
                int q = (int) (v * scale);
                out[j * w + i] = q;
                // The OR of the magnitudes has the same top bit as the largest one, which is all
                // the bit count needs.
                max |= Math.abs(q);
            }
        }
        // At least 1 bit even when every value is zero; a max of 5 (binary 101) gives 3 bits.
        int magbits = Math.max(1, 32 - Integer.numberOfLeadingZeros(max));
        // Puts the top magnitude bit at bit 30: 3 bits shift left by 28.
        int shift = 31 - magbits;
        for (int k = w * h - 1; k >= 0; k--) {
            int q = out[k];
            // Negatives keep their magnitude and set bit 31: -5 with 3 bits becomes 0x80000000 |
            // (5 << 28).
            out[k] = (q < 0) ? (1 << 31) | ((-q) << shift) : q << shift;
        }
        settings.width = in.width;
        settings.top = in.top;
        settings.size = in.size;
        settings.height = in.height;
        settings.label = sb;
        settings.length = w;
        settings.index = h;
        // The output starts at offset 0 with a row stride of w, unlike the input block.
        settings.count = 0;
        settings.padding = w;
        settings.zoom = in.zoom;
        // The magnitude bit count is handed on in left.
        settings.left = magbits;
        return settings;
    }

    public int getTileCount() {
        return getWidth();
    }

    public int getLevels() {
        return getHeight();
    }

    public TileComponentInfo getBlockInfo(int t, int c) {
        return transform(t, c);
    }
}
