package unnamed;

import de.schlichtherle.license.aUx;

import java.io.IOException;
import java.io.InputStream;

public class LicenseInfoAdapter implements aUx {
	public final LicenseChecker holder;

	@Override
	public String F() {
		return holder.licenseParams.getSubject();
	}

	@Override
	public InputStream l_3() throws IOException {
		return holder.licenseParams.openStream();
	}

	@Override
	public String I() {
		return null;
	}

	@Override
	public String l() {
		return holder.licenseParams.getContent();
	}
	
	public LicenseInfoAdapter(LicenseChecker holder) {
		this.holder = holder;
	}

}
