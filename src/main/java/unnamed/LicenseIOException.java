package unnamed;

import java.io.IOException;

/**
 * An I/O exception with an optional message
 */
public class LicenseIOException extends IOException {

	public LicenseIOException( String message ) {
		super( message );
	}

	public LicenseIOException() {

	}
}
