/*
 * Parses a binary record and reads one integer version field from the same bytes. checkValue
 * returns 0 when the given actual version equals that stored version, and returns expectedVersion
 * otherwise.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import solvazo.settings.RenderPreset;

public class VersionedBytes
        extends BinaryRecord {

    public VersionedBytes(final byte[] bytes)
            throws ConfigException, IOException {
        super(bytes);
        final ByteArrayInputStream is = new ByteArrayInputStream(bytes);
        version = readIntField(
                KeyCipher.decode(""),
                is,
                RenderPreset.xorSwapChars((Object) ""));
    }

    public int checkValue(final int expectedVersion, final int actualVersion)
            throws ConfigException, IOException {
        if (actualVersion != version) {
        } else {
            return 0;
        }
        return expectedVersion;
    }

    private final int version;

}
