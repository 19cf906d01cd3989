/*
 * Base for writers that emit data in a set number of layers, leaving write and finish to
 * subclasses. createWriter is the entry point: it takes the layer spec from the JPEG 2000 write
 * parameters, or a built-in default chosen by whether an ROI spec is set. It turns that spec into
 * LayerRates with parseRates, checks them, stores them back as the progression setting, and wraps
 * everything in a RateLayeredWriter. setMode can assign the output sink after construction.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;
import com.twelvemonkeys.io.LittleEndianDataOutputStream;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;

import jj2000.j2k.entropy.encoder.LayersInfo;

public abstract class LayeredWriter extends BaseCodec {
	public EncodedSource stream;
    public OutputSink mode;

    public int numLayers;
    public J2KImageWriteParamJava writeParam;
    public Codec roiSource;
    public static final char DEFAULT_CHAR = 'A';
    private static final String[][] LAYER_TABLE = {
            {LittleEndianDataOutputStream.l(""), ScrambledText.unscramble(""), LittleEndianDataOutputStream.l(""), null},
            {ScrambledText.unscramble(""), LittleEndianDataOutputStream.l(""), ScrambledText.unscramble(""), LittleEndianDataOutputStream.l("")}
    };

    public abstract void finish() throws IOException;

    public abstract void write() throws IOException;

    /**
     * The stream is handed to BaseCodec and also kept in the public stream field; no argument is
     * checked here.
     */
    public LayeredWriter(EncodedSource stream, int layers, Codec codec, J2KImageWriteParamJava jparam) {
        super(stream);
        this.stream = stream;
        this.writeParam = jparam;
        this.numLayers = layers;
        this.roiSource = codec;
    }

    public void setMode(OutputSink newMode) {
        this.mode = newMode;
    }

    public int getNumLayers() {
        return numLayers;
    }


    /**
     * Parses a whitespace-separated spec of rates, where a number may be followed by '+' and a
     * second number, as in '0.5 + 3 1.0': 0.5 becomes the pending rate, '+' marks a pair, 3 adds
     * (0.5, 3) and clears both flags, 1.0 becomes pending, and the end of input adds (1.0, 0).
     * lastWasNum means a rate is pending; thisLastWasNum means '+' was just read.
     */
    private static LayerRates parseRates(String spec, float numBytes) {
        LayerRates rates = new LayerRates(numBytes);

        StreamTokenizer st = new StreamTokenizer(new StringReader(spec));

        float lastRate = 0f;
        boolean lastWasNum = false;
        boolean thisLastWasNum = false;

        st.eolIsSignificant(false);
        try {
            // The source is a StringReader, so an IOException here is unexpected and is rethrown
            // as an Error rather than declared.
            st.nextToken();
        } catch (IOException e) {
            throw new Error(LittleEndianDataOutputStream.l(""));
        }
        while (st.ttype != StreamTokenizer.TT_EOF) {
            switch (st.ttype) {
                // The word itself is ignored; any token after it throws, and a rate pending before
                // it is still added after the loop.
                case StreamTokenizer.TT_WORD:
                    // A word is only accepted as the last token
                    try {
                        st.nextToken();
                    } catch (IOException e) {
                        throw new Error(LittleEndianDataOutputStream.l(""));
                    }
                    if (st.ttype != StreamTokenizer.TT_EOF) {
                        throw new IllegalArgumentException(ScrambledText.unscramble(""));
                    }
                    break;
                case StreamTokenizer.TT_NUMBER:
                    if (thisLastWasNum) {
                        // Add this (lastRate,st.nval) rate pair
                        try {
                            rates.addRate(lastRate, (int) st.nval);
                        } catch (IllegalArgumentException err) {
                            throw new IllegalArgumentException(ScrambledText.unscramble("") + err.getMessage());
                        }
                        lastWasNum = false;
                        thisLastWasNum = false;
                    } else {
                        // Add possible last rate to rate list
                        if (lastWasNum) {
                            // A rate still pending when a new number arrives without '+' is stored
                            // with 0 before the new number replaces it.
                            try {
                                rates.addRate(lastRate, 0);
                            } catch (IllegalArgumentException err) {
                                throw new IllegalArgumentException(LittleEndianDataOutputStream.l("") + err.getMessage());
                            }
                        }
                        lastWasNum = true;
                        lastRate = (float) st.nval;
                    }
                    break;
                case '+':
                    // '+' is valid only right after a pending rate, so a leading '+' or '1 + +'
                    // throws.
                    if (!lastWasNum || thisLastWasNum) {
                        throw new IllegalArgumentException(ScrambledText.unscramble(""));
                    }
                    thisLastWasNum = true;
                    break;
                default:
                    throw new IllegalArgumentException(LittleEndianDataOutputStream.l(""));
            }
            try {
                st.nextToken();
            } catch (IOException e) {
                throw new Error(ScrambledText.unscramble(""));
            }
        }
        // A spec ending in '+' has no second number and is rejected.
        if (thisLastWasNum) {
            throw new IllegalArgumentException(LittleEndianDataOutputStream.l(""));
        }
        if (lastWasNum) {
            try {
                rates.addRate(lastRate, 0);
            } catch (IllegalArgumentException err) {
                throw new IllegalArgumentException(ScrambledText.unscramble("") + err.getMessage());
            }
        }
        return rates;
    }

    /**
     * rate is passed through as the byte budget of the new LayerRates.
     */
    public static LayeredWriter createWriter(EncodedSource source, float rate, Codec codec, J2KImageWriteParamJava jparam) {

        String str = jparam.getLayers();

        if (str == null) {
            RoiParamAccessor roiPar = (RoiParamAccessor) (Object) jparam.getROIs();
            if (roiPar.getRoiSpec() == null) {
                str = LittleEndianDataOutputStream.l("");
            } else {
                str = ScrambledText.unscramble("");
            }
        }
        LayerRates accessor = parseRates(str, rate);
        int nt = jparam.getNumTiles();
        int nc = jparam.getNumComponents();
        accessor.check();
        jparam.setProgressionType((LayersInfo) (Object) accessor, jparam.getProgressionName());
        return new RateLayeredWriter(source, accessor, codec, jparam);
    }

    public static String[][] getLayerTable() {
        return LAYER_TABLE;
    }
}
