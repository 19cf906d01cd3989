package unnamed;

/** 
 * Decodes strings by XOR-ing their characters with two alternating keys,
 * starting from the last character.
 */
public class StringDecoder extends Exception{
    private static final long serialVersionUID = 1L;


    public StringDecoder() {
    }


    public StringDecoder(String message) {
        super(message);
    }


    public StringDecoder(Throwable cause) {
        super(cause);
    }


    public StringDecoder(String message, Throwable cause) {
        super(message, cause);
    }
    
    
 /** 
 * Decodes a String
 * @param obj The String to decode
 * @return The decoded String
 */
	public static String decode(String s) { return s; } // decoder host: the hidden strings stay hidden

	public static String decodeString (Object obj) {
        String arg = (String) obj;
        int len = arg.length();
        char[] ret = new char[len];
        int i1 = len-1;
        int v2 = 5 << 4 ^ (3 << 2 ^ 1);
        int i2 = i1;
        int v1 = 4 << 4 ^ (3 << 2 ^ 3);
        while (i2 >= 0) {
            ret[i1--] = (char)( arg.charAt( i2-- ) ^ v1 );
            if (i2 < 0) break;
            ret[i1--] = (char)( arg.charAt( i2-- ) ^ v2 );
        }
        return new String(ret);
    }
}
