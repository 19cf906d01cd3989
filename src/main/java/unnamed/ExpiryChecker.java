package unnamed;

import de.schlichtherle.license.KeyStoreParam;

import java.io.IOException;
import java.io.InputStream;

/**
 * Key store parameters of the free trial period: the entry of the program's key store that signs and checks the
 * licence that expires after the trial days.
 */
public class ExpiryChecker implements KeyStoreParam {
	public final LicenseChecker holder;

	@Override
	public InputStream getStream() throws IOException {
		return holder.listener.openStream();
	}

	@Override
	public String getAlias() {
		return holder.listener.getVersion();
	}

	@Override
	public String getStorePwd() {
		// The store password and the key password are the same value, both taken from the
		// listener's category.
		return holder.listener.getCategory();
	}

	@Override
	public String getKeyPwd() {
		return holder.listener.getCategory();
	}

	public ExpiryChecker(LicenseChecker holder) {
		this.holder = holder;
	}

}
