/*
 * Maps FileSource tag codes to values: code 3 yields the shared DSC constant, and any other code
 * gets a new value described as unknown.
 */
package unnamed;

/** The values of the TIFF/EXIF FileSource tag. */
public class FileSource extends BaseType {

    private FileSource(int code, String description) {
        super(code, description);
    }

    public static final FileSource DSC = new FileSource(3, "Digital still camera");

    public static FileSource fromCode(int code) {
        switch (code) {
        case 3:
            return DSC;
        default:
            // For example, fromCode(7) builds a new object described "Unknown (7)" on each call.
            return new FileSource(code, "Unknown (" + code + ")");
        }
    }
}
