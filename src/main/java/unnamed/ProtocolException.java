package unnamed;

import java.io.IOException;

/**
 * The data read does not have the form its reader expects.
 */
public class ProtocolException extends IOException {
}
