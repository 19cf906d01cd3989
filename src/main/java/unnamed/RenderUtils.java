package unnamed;

import java.util.Map;

/** The aspect ratios of the renders, by name. */
public class RenderUtils {

    public static final ScaleFactorTable aspectRatios = new ScaleFactorTable();

    /** The name of the aspect ratio given, or the ratio itself when it has none. */
    public static String aspectRatioName(float ratio) {
        for (Map.Entry<String, Float> entry : aspectRatios.entrySet()) {
            if (entry.getValue() == ratio) {
                return entry.getKey();
            }
        }
        return String.valueOf(ratio);
    }
}
