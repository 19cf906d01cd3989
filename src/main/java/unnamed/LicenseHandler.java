package unnamed;

import de.schlichtherle.license.LicenseContent;

/**
 * License handler with access to the license content and a count.
 *
 */
public interface LicenseHandler extends de.schlichtherle.license.LicenseParam {

	int getCount();

	void setContent(LicenseContent content);

	LicenseContent getContent();

	de.schlichtherle.license.KeyStoreParam getManager();

	boolean isValid();

	void refresh();

}
