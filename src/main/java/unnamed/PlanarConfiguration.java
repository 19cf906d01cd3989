/*
 * Maps PlanarConfiguration tag codes to shared constants: fromCode returns CHUNKY for 1 and PLANAR
 * for 2. Any other code, for example 0, becomes a new object described as "Unknown (0)".
 */
package unnamed;

/** The values of the TIFF/EXIF PlanarConfiguration tag. */
public class PlanarConfiguration extends BaseType {

    private PlanarConfiguration(int code, String description) {
        super(code, description);
    }

    public static final PlanarConfiguration CHUNKY = new PlanarConfiguration(1, "Chunky");
    public static final PlanarConfiguration PLANAR = new PlanarConfiguration(2, "Planar");

    public static PlanarConfiguration fromCode(int code) {
        switch (code) {
        case 1:
            return CHUNKY;
        case 2:
            return PLANAR;
        default:
            return new PlanarConfiguration(code, "Unknown (" + code + ")");
        }
    }
}
