/*
 * Maps an integer code to a layout. Codes for which matchesCode(code, 6) holds share the DEFAULT
 * instance; every other code gets a new instance on each call.
 */
package unnamed;

public class PixelLayout2 extends BaseType {

    public static PixelLayout2 forCode(int code) {
        if (matchesCode(code,6)) {
            return PixelLayout2.DEFAULT;
        } else {
            return new PixelLayout2(code,SparseIntTable.decodeString(""));
        }
    }

    private PixelLayout2(int code,String desc) {
        super(code,desc);
    }

    public static final PixelLayout2
            DEFAULT = new PixelLayout2(6, CodecNotYetSupported.decodeString(""));
    private PixelLayout2(int[]codes,String desc) {
        super(codes,desc);
    }

}
