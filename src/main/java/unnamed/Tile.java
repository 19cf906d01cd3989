package unnamed;

public class Tile {

    public boolean isSimple;
    public PnmImageReader token = null;
    public int origin;
    public int start;
    public int end;
    public int last;
    public int offset;
    public int stride;
    public int limit;
    public int bound;
    public boolean isFull;

    public Tile(int origin, int offset, int stride, int limit, int bound) {
        this.isSimple = false;
        this.origin = origin;
        this.offset = offset;
        this.stride = stride;
        this.limit = limit;
        this.bound = bound;
        this.isFull = true;
    }

    public Tile(int origin, PnmImageReader token) {
        this.isSimple = true;
        this.isFull = false;
        this.origin = origin;
        this.token = token;
    }

    public Tile(int origin, int start, int end, int last) {
        this.isSimple = false;
        this.origin = origin;
        this.start = start;
        this.end = end;
        this.last = last;
    }

    public String toString() {
        return this.isSimple ? EvalException2.decryptString("") + this.token : (this.isFull ? IndentingXmlWriter.decodeString("") + this.origin + EvalException2.decryptString("") + this.offset + IndentingXmlWriter.decodeString("") + this.stride + EvalException2.decryptString("") + this.limit + IndentingXmlWriter.decodeString("") + this.bound : EvalException2.decryptString("") + this.origin + IndentingXmlWriter.decodeString("") + this.start + EvalException2.decryptString("") + this.end + IndentingXmlWriter.decodeString("") + this.last);
    }

    public static String decodeString(Object unusedObject) {
        Object object = (String) unusedObject;

        int unusedKey = 1 << 3 ^ 2;
        int secondKey = (2 ^ 5) << 4 ^ (2 << 2 ^ 3);

        String input = (String) object;
        int length = input.length();
        char[] chars = new char[length];
        int index = -1 + length;
        int firstKey = 4 << 4 ^ (2 << 2 ^ 1);
        while (index >= 0) {
            int position = index;
            char original = input.charAt(position);
            char decoded = (char)(original ^ firstKey);
            chars[position] = decoded;
            index--;
            if (index < 0)
                break;
            int nextPosition = index;
            char nextOriginal = input.charAt(nextPosition);
            char nextDecoded = (char)(nextOriginal ^ secondKey);
            chars[nextPosition] = nextDecoded;
            index--;
        }
        String result = new String(chars);
        String decodedString = (result);
        return decodedString;
    }

    /* Decoder for a hidden string: it stays hidden, the argument comes back unchanged. */
    public static String resolve(String text) {
        return text;
    }
}
