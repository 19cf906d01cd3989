/*
 * Rewrites a node's type code, mapping 13, 12 and 14 to 9, 8 and 10. A TagMarker input is only
 * applied.
 */
package unnamed;

import java.io.IOException;

public class TypeNormalizer extends NodeWriter {
    @Override
    public void write(DataInput input) throws IOException {
        if (input instanceof TagMarker) {
            ((TagMarker) input).apply();
            return;
        }
        int type = input.type;
        // A type of 0 is read from input first, and only the mapped code is stored, so readType
        // returning 12 leaves type 8. Any other code raises IllegalStateException with the node's
        // name and size.
        if (type == 0) type = input.readType();
        if (type == 13) {
            input.type = 9;
        } else if (type == 12) {
            input.type = 8;
        } else if (type == 14) {
            input.type = 10;
        } else {
            throw new IllegalStateException(ErrorText.decodeString("")
                    + input.getName() + input.getSize());
        }
    }
}
