/*
 * Pairs a numeric code with a name; ofCode makes an entry named Unknown for any code, and toString
 * joins the name and the code.
 */
package unnamed;

public class ErrorCode implements CodeDescriptor, NamedEntry {
    public final int code;
    public final String name;

    public String toString() {
        return name + CodecNotYetSupported.decodeString("") + code + IntRect.decode("");
    }

    public ErrorCode(int code, String str) {
        this.code = code;
        name = str;
    }

    public static ErrorCode ofCode(int code) {
        ErrorCode error = new ErrorCode(code, "Unknown");
        return error;
    }
}
