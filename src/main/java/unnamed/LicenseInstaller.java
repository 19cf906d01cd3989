package unnamed;

import de.schlichtherle.license.CipherParam;
import de.schlichtherle.license.KeyStoreParam;
import de.schlichtherle.license.LicenseContent;
import de.schlichtherle.license.ftp.LicenseManager;
import de.schlichtherle.license.ftp.LicenseParam;

import java.io.File;
import java.util.prefs.Preferences;

/**
 * Installs, verifies and uninstalls the licence of a handler with the TrueLicense licence manager: the licence key is
 * kept in the handler's preferences, decrypted with its cipher parameter and checked against its key store. The
 * handler's free trial members are the manager's free trial period parameters.
 */
public class LicenseInstaller {

	private final LicenseHandler handler;

	public LicenseInstaller(LicenseHandler handler) {
		this.handler = handler;
	}

	public LicenseContent install(File file) throws Exception {
		// Installs the licence from the given file and returns the content the manager accepted.
		return getManager().install(file);
	}

	public LicenseContent load() throws Exception {
		// Verifies the licence key kept in the preferences; any failure reaches the caller as the
		// thrown exception.
		return getManager().verify();
	}

	public void uninstall() throws Exception {
		getManager().uninstall();
	}

	// made on each call: the manager checks the parameters when it is made, so a refused parameter ends in the caller's error path
	private LicenseManager getManager() {
		return new LicenseManager(new LicenseParam() {
			public String getSubject() {
				return handler.getSubject();
			}

			public Preferences getPreferences() {
				return handler.getPreferences();
			}

			public KeyStoreParam getKeyStoreParam() {
				return handler.getKeyStoreParam();
			}

			public CipherParam getCipherParam() {
				return handler.getCipherParam();
			}

			public KeyStoreParam getFTPKeyStoreParam() {
				return handler.getManager();
			}

			// The trial length in days is the handler's count.
			public int getFTPDays() {
				return handler.getCount();
			}

			public boolean isFTPEligible() {
				return handler.isValid();
			}

			public LicenseContent createFTPLicenseContent() {
				return handler.getContent();
			}

			public void removeFTPEligibility() {
				// The manager calls this to end trial eligibility; the handler's refresh does the
				// work.
				handler.refresh();
			}

			public void ftpGranted(LicenseContent content) {
				// Hands the content of a granted trial to the handler.
				handler.setContent(content);
			}
		});
	}
}
