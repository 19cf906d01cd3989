/*
 * Maps the tag's numeric codes 0 to 3 to four shared constants and wraps any other code in a new
 * instance marked unknown.
 */
package unnamed;

/** The values of the TIFF/EXIF ProfileEmbedPolicy tag. */
public class ProfileEmbedPolicy extends BaseType {

    /**
     * The constructor is private, so instances come only from the four constants and from
     * fromCode's fallback.
     */
    private ProfileEmbedPolicy(int code, String description) {
        super(code, description);
    }

    public static final ProfileEmbedPolicy ALLOW_COPYING = new ProfileEmbedPolicy(0, "Allow copying");
    public static final ProfileEmbedPolicy EMBED_IF_USED = new ProfileEmbedPolicy(1, "Embed if used");
    public static final ProfileEmbedPolicy NEVER_EMBED = new ProfileEmbedPolicy(2, "Never embed");
    public static final ProfileEmbedPolicy NO_RESTRICTIONS = new ProfileEmbedPolicy(3, "No restrictions");

    public static ProfileEmbedPolicy fromCode(int code) {
        switch (code) {
        case 0:
            return ALLOW_COPYING;
        case 1:
            return EMBED_IF_USED;
        case 2:
            return NEVER_EMBED;
        case 3:
            return NO_RESTRICTIONS;
        default:
            // A code outside 0 to 3 gets a fresh instance on each call: code 7 is described as
            // "Unknown (7)", and two calls with 7 return distinct objects.
            return new ProfileEmbedPolicy(code, "Unknown (" + code + ")");
        }
    }
}
