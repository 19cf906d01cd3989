/*
 * Subclass of HeaderReader2 that adds only a serialization identifier.
 */
package unnamed;

public class ExtensionBase extends HeaderReader2 {
    private static final long SERIAL_VERSION_UID = 2304803943960118907L;
}
