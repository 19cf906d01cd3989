package unnamed;

public class ExtensionBase extends ExtensionTagBase {
    private static final long SERIAL_VERSION_UID = 2304803943960118907L;
}
