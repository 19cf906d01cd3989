package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * After the superclass handles the same arguments, reads sizeX and sizeY with readIntField and
 * sizeZ with readLengthField from arg5.
 */
public class ParsedHeader extends BitFlagsRecord {
    public final int sizeX;
    public final int sizeY;
    public final int sizeZ;

    public ParsedHeader(int arg0, int arg1, int arg2, byte[] arg5) throws ConfigException, IOException {
        super(arg0, arg1, arg2, arg5);

        // The stream starts at arg5's first byte, and all three reads share it, so each read sees
        // only what the earlier ones left.
        ByteArrayInputStream header = new ByteArrayInputStream(arg5);
        sizeX = readIntField(IndentingXmlWriter.decodeString(""), header,
                ChoiceLabel.decodeString(""));
        sizeY = readIntField(IndentingXmlWriter.decodeString(""), header,
                ChoiceLabel.decodeString(""));
        sizeZ = readLengthField(IndentingXmlWriter.decodeString(""), header,
                ChoiceLabel.decodeString(""));
    }
}
