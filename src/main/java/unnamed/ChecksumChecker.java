package unnamed;

import de.schlichtherle.license.CipherParam;

/**
 * Cipher parameters of the licence key: the password it is encrypted and checked with.
 */
public class ChecksumChecker implements CipherParam {
	public final LicenseChecker holder;

	@Override
	public String getKeyPwd() {
		// Read from the holder's listener on every call, so the password is never kept here.
		return holder.listener.getSourcePath();
	}

	public ChecksumChecker(LicenseChecker holder) {
		this.holder = holder;
	}

}
