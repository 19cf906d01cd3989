package unnamed;

public class EncoderSettings implements Cloneable {
    public NonZeroOption synthesis;
    public PresetParser analysis;
    public ChoiceMap waveletFilter;
    public QualityLayerSpec dwtCoder;
    public CodeBlockGrid sampleConverter;
    public RoiParamAccessor progression;
    public jj2000.j2k.NuL encoder;
    public jj2000.j2k.nuL preprocessor;
    public jj2000.j2k.nuL imageTransform;
    public jj2000.j2k.nuL colorTransform;
    public RoiShifter roiShifter;
    public TileSpecParser tileEncoder;
    public jj2000.j2k.nuL quantization;
    public jj2000.j2k.NuL entropyCoder;
    public jj2000.j2k.nuL dequantizer;
    public jj2000.j2k.NuL postProcessor;
    public jj2000.j2k.nuL decoder;
    public jj2000.j2k.nuL reader;

    public EncoderSettings(int encoderFlag, int baseIndex) {

        this.waveletFilter = new ChoiceMap(encoderFlag, baseIndex, (byte) 2);
        this.analysis = new PresetParser(encoderFlag, baseIndex, (byte) 2);
        this.dwtCoder = new QualityLayerSpec(encoderFlag, baseIndex, (byte) 2);
        this.sampleConverter = new CodeBlockGrid(encoderFlag, baseIndex, (byte) 2);
        this.encoder = new jj2000.j2k.NuL(encoderFlag, baseIndex, (byte) 2);
        this.synthesis = new NonZeroOption(encoderFlag, baseIndex, (byte) 2);

        this.preprocessor = new jj2000.j2k.nuL(encoderFlag, baseIndex, (byte) 2);
        this.colorTransform = new jj2000.j2k.nuL(encoderFlag, baseIndex, (byte) 2);
        this.roiShifter = new RoiShifter(encoderFlag, baseIndex, (byte) 2);
        this.tileEncoder = new TileSpecParser(encoderFlag, baseIndex, (byte) 2, this.encoder);

        this.entropyCoder = new jj2000.j2k.NuL(encoderFlag, baseIndex, (byte) 1);
        this.postProcessor = new jj2000.j2k.NuL(encoderFlag, baseIndex, (byte) 1);
        this.reader = new jj2000.j2k.nuL(encoderFlag, baseIndex, (byte) 1);
        this.decoder = new jj2000.j2k.nuL(encoderFlag, baseIndex, (byte) 1);
        this.dequantizer = new jj2000.j2k.nuL(encoderFlag, baseIndex, (byte) 1);

        this.quantization = new jj2000.j2k.nuL(encoderFlag, baseIndex, (byte) 1);
        this.imageTransform = new jj2000.j2k.nuL(encoderFlag, baseIndex, (byte) 1);
        this.quantization.l_3(new Boolean(false));
    }

    public EncoderSettings copy() {
        EncoderSettings copy;
        try {
            copy = (EncoderSettings) this.clone();
        } catch (CloneNotSupportedException e) {
            throw new Error(com.drew.lang.prn.l(""));
        }

        copy.waveletFilter = (ChoiceMap) this.waveletFilter.l();
        copy.analysis = (PresetParser) this.analysis.l();
        copy.dwtCoder = (QualityLayerSpec) this.dwtCoder.l();
        copy.sampleConverter = (CodeBlockGrid) this.sampleConverter.l();
        copy.encoder = (jj2000.j2k.NuL) this.encoder.l();
        copy.synthesis = (NonZeroOption) this.synthesis.l();
        if (this.progression != null) {
            copy.progression = (RoiParamAccessor) this.progression.l();
        }

        return copy;
    }

    public static String decodeString(Object unusedObject) {
        Object object = (String) unusedObject;
        int unusedKey = 4 << 4 ^ 3;
        int secondKey = (3 ^ 5) << 4;

        String input = (String) object;
        int length = input.length();
        char[] chars = new char[length];
        int index = -1 + length;
        int firstKey = 1 << 3 ^ (2 ^ 5);
        while (index >= 0) {
            int position = index;
            char original = input.charAt(position);
            char decoded = (char)(original ^ firstKey);
            chars[position] = decoded;
            index--;
            if (index < 0)
                break;
            int nextPosition = index;
            char nextOriginal = input.charAt(nextPosition);
            char nextDecoded = (char)(nextOriginal ^ secondKey);
            chars[nextPosition] = nextDecoded;
            index--;
        }
        String result = new String(chars);
        String decodedString = (result);
        return decodedString;
    }

    public static String decode(String text) {
        return text;
    }
}
