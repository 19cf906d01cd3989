/*
 * Maps a short name to one of three shared chunk type constants. Any other name gets a fresh type,
 * so known names always yield the same instance.
 */
package unnamed;

public class ChunkType extends BaseType {

    private ChunkType(String[] shortNames, String description) {
        super(shortNames, description);
    }

    private ChunkType(String shortName, String description) {
        super(shortName, description);
    }

    public static ChunkType fromName(String shortName) {
        if (matches(shortName, com.drew.imaging.png.NuL.l(""))) {
            return FIRST_TYPE;
        }
        if (matches(shortName, solvazo.ControlPanel.xorDecode(""))) {
            return SECOND_TYPE;
        }
        if (matches(shortName, com.drew.imaging.png.NuL.l(""))) {
            return THIRD_TYPE;
        }
        // Unmatched names build a new instance on every call, so two lookups of the same unknown
        // name return distinct objects.
        return new ChunkType(shortName, solvazo.ControlPanel.xorDecode(""));
    }
    public static final ChunkType FIRST_TYPE = new ChunkType(com.drew.imaging.png.NuL.l(""), solvazo.ControlPanel.xorDecode(""));
    public static final ChunkType SECOND_TYPE = new ChunkType(com.drew.imaging.png.NuL.l(""), solvazo.ControlPanel.xorDecode(""));
    public static final ChunkType THIRD_TYPE = new ChunkType(com.drew.imaging.png.NuL.l(""), solvazo.ControlPanel.xorDecode(""));
}
