/*
 * Name split into a prefix and a local name, either parsed from one string at its first colon or
 * given as two separate parts. hasPrefix reports whether the prefix is non-null and non-empty. The
 * class also carries a character-decoding routine.
 */
package unnamed;

public class QualifiedName {
    private String prefix;
    private String localName;

    public boolean hasPrefix() {
        return prefix!=null && prefix.length()>0;
    }

    public QualifiedName( String fullName) {
        // 58 is the colon character, and only the first colon splits. So "a:b:c" gives prefix "a"
        // and local name "b:c", and ":x" gives an empty prefix.
        int colonIdx = fullName.indexOf(58);
        if(colonIdx >= 0) {
            this.prefix = fullName.substring(0, colonIdx);
            this.localName = fullName.substring(colonIdx + 1);
        } else {
            // With no colon the prefix is the empty string, so hasPrefix returns false.
            this.prefix = "";
            this.localName = fullName;
        }

    }

    public String getLocalName() {
        return this.localName;
    }

    /**
     * Nothing is checked here: a null prefix is stored as is, and hasPrefix treats it as absent.
     */
    public QualifiedName( String nodePrefix, String value) {
        this.prefix = nodePrefix;
        this.localName = value;
    }

    public String getPrefix() {
        return this.prefix;
    }

    // walks the text from its end, XOR-ing the characters with two alternating keys
    public static String decodeString(Object encoded) {
        int unusedKey = 5 << 4 ^ 2 << 1;
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 5 << 3 ^ 1;
        int firstKey = 3 << 3 ^ (3 ^ 5);
        // For a 2-character string, index 1 uses firstKey and index 0 uses secondKey.
        int index = length - 1;
        while (index >= 0) {
            chars[index] = (char) (text.charAt(index) ^ firstKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (text.charAt(index) ^ secondKey);
            index--;
        }
        return new String(chars);
    }
}
