/*
 * Supplies key store parameters to the license library. On every call it reads the alias, the key
 * store stream and the store password from the holder's listener, and it returns null for the key
 * password.
 */
package unnamed;

import de.schlichtherle.license.KeyStoreParam;

import java.io.IOException;
import java.io.InputStream;

public class LicenseInfoAdapter implements KeyStoreParam {
	public final LicenseChecker holder;

	@Override
	public String getAlias() {
		return holder.listener.getDisplayName();
	}

	@Override
	public InputStream getStream() throws IOException {
		return holder.listener.openStream();
	}

	@Override
	public String getKeyPwd() {
		return null;
	}

	@Override
	public String getStorePwd() {
		return holder.listener.getName2();
	}
	
	public LicenseInfoAdapter(LicenseChecker holder) {
		this.holder = holder;
	}

}
