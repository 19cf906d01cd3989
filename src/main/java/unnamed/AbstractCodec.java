package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * Base of the codecs for RFC 1522 encoded words, {@code =?charset?encoding?encoded-text?=}: the subclass names its
 * encoding and encodes and decodes the bytes of the text.
 */
public abstract class AbstractCodec {

    private static final char SEP = '?';
    private static final String PREFIX = "=?";
    private static final String POSTFIX = "?=";

    public abstract String getEncoding();

    public abstract byte[] encode(byte[] bytes) throws EncodeException;

    public abstract byte[] decode(byte[] bytes) throws DecodeException;

    /** The text as an encoded word in the given charset. */
    public String encodeChars(String text, String charset) throws EncodeException, UnsupportedEncodingException {
        if (text == null) {
            return null;
        }
        byte[] encoded = encode(text.getBytes(charset));
        // The encoded bytes are read as US-ASCII. For example, charset UTF-8 with encoding B gives
        // =?UTF-8?B?...?=.
        return PREFIX + charset + SEP + getEncoding() + SEP + new String(encoded, "US-ASCII") + POSTFIX;
    }

    /** The text of an encoded word of this codec's encoding. */
    public String decodeChars(String text) throws DecodeException, UnsupportedEncodingException {
        if (text == null) {
            return null;
        }
        // The length check rejects "=?=", which has both the prefix and the postfix but is shorter
        // than the two together.
        if (!text.startsWith(PREFIX) || !text.endsWith(POSTFIX) || text.length() < PREFIX.length() + POSTFIX.length()) {
            throw new DecodeException(text);
        }
        int end = text.length() - POSTFIX.length();
        int from = PREFIX.length();
        int to = text.indexOf(SEP, from);
        // The charset name must not be empty.
        if (to < 0 || to == from) {
            throw new DecodeException(text);
        }
        String charset = text.substring(from, to);
        from = to + 1;
        to = text.indexOf(SEP, from);
        // The encoding name runs to the next separator, which must not lie past the postfix.
        if (to < 0 || to > end) {
            throw new DecodeException(text);
        }
        String encoding = text.substring(from, to);
        // Names match regardless of case, so "b" is accepted for a codec whose encoding is "B".
        if (!getEncoding().equalsIgnoreCase(encoding)) {
            throw new DecodeException(encoding);
        }
        byte[] data = decode(text.substring(to + 1, end).getBytes("US-ASCII"));
        // The charset named in the word decodes the bytes; an unknown name throws
        // UnsupportedEncodingException.
        return new String(data, charset);
    }
}
