/*
 * Converts byte arrays through Base64Utils and strings through encodeChars and decodeChars,
 * turning their checked failures into ProcessingException with the original as cause. Every encode
 * and decode overload returns null for null input before doing any work. The Object overloads
 * accept only String and pass it on to the String versions; any other type raises
 * ProcessingException built around the runtime class name. encode(String) uses the charset name
 * fixed at construction and read back through getCharset, while encode(String, String) takes the
 * name per call.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class CharsetCodec extends AbstractCodec implements BinaryEncoder, BinaryDecoder {

    private final String charsetName;

    public CharsetCodec() {
        // The default charset name is an empty string, and encode(String) passes it on to
        // encodeChars unchanged.
        this("");
    }

    public CharsetCodec(String charsetName) {
        this.charsetName = charsetName;
    }

    @Override
    public byte[] encode(byte[] src) {
        if (src == null) {
            return null;
        }
        return Base64Utils.encode(src);
    }

    public String encode(String src) throws ProcessingException {
        if (src == null) {
            return null;
        }
        try {
            return encodeChars(src, getCharset());
        } catch (UnsupportedEncodingException e) {
            // The UnsupportedEncodingException is kept as the cause, so callers only need to
            // handle ProcessingException.
            throw new ProcessingException(e.getMessage(), e);
        }
    }

    @Override
    public byte[] decode(byte[] src) {
        if (src == null) {
            return null;
        }
        return Base64Utils.decode(src);
    }

    @Override
    public String getEncoding() {
        return TaskQueue.decodeString((Object) "");
    }

    public Object encode(Object src) throws ProcessingException {
        if (src == null) {
            return null;
        }
        if (src instanceof String) {
            return encode((String) src);
        }
        throw new ProcessingException(MessageDecoder.decode("") + src.getClass().getName() + TaskQueue.decodeString((Object) ""));
    }

    /**
     * Ignores the stored charset name and uses the one given for this call only.
     */
    public String encode(String src, String name) throws ProcessingException {
        if (src == null) {
            return null;
        }
        try {
            return encodeChars(src, name);
        } catch (UnsupportedEncodingException e) {
            throw new ProcessingException(e.getMessage(), e);
        }
    }

    public Object decode(Object src) throws ProcessingException {
        if (src == null) {
            return null;
        }
        if (src instanceof String) {
            return decode((String) src);
        }
        throw new ProcessingException(MessageDecoder.decode("") + src.getClass().getName() + TaskQueue.decodeString((Object) ""));
    }

    public String getCharset() {
        return charsetName;
    }

    /**
     * Unlike encode(String), no charset name is passed, so getCharset plays no part in decoding.
     */
    public String decode(String src) throws ProcessingException {
        if (src == null) {
            return null;
        }
        try {
            return decodeChars(src);
        } catch (UnsupportedEncodingException | DecodeException e) {
            throw new ProcessingException(e.getMessage(), e);
        }
    }
}
