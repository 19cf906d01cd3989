/*
 * Adapts a LicenseChecker to the LicenseHandler interface. The parameter getters hand back objects
 * held in the checker's fields, and the subject and preferences come from the checker's listener.
 * The remaining methods return fixed values or do nothing, and each getContent call builds new
 * content.
 */
package unnamed;

import de.schlichtherle.license.LicenseContent;

import java.util.prefs.Preferences;

public class ManagerHandler implements LicenseHandler
{
    /**
     * Source of every parameter object and of the subject; it is set once in the constructor and
     * never replaced.
     */
    public final LicenseChecker context;

    @Override
    public de.schlichtherle.license.KeyStoreParam getManager()
    {
        // Hands back the checker's expiryChecker field as the KeyStoreParam.
        return context.expiryChecker;
    }

    public ManagerHandler(LicenseChecker context)
    {
        this.context = context;
    }

    @Override
    public de.schlichtherle.license.KeyStoreParam getKeyStoreParam()
    {
        return context.scheduledChecker;
    }

    @Override
    public de.schlichtherle.license.CipherParam getCipherParam()
    {
        return context.checksumChecker;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public int getCount()
    {
        return 21;
    }

    @Override
    public void refresh()
    {
    }

    @Override
    public String getSubject()
    {
        return context.listener.getDescription();
    }

    @Override
    public LicenseContent getContent()
    {
        // Each call builds a fresh LicenseContent whose info is the string produced by a
        // StringDecoder2 over an empty long array.
        String info = new StringDecoder2(new long[]{}).toString();
        LicenseContent content = new LicenseContent();
        content.setInfo(info);
        return content;
    }

    @Override
    public Preferences getPreferences()
    {
        // The preferences node is chosen by the package of the class that listener.getType()
        // returns.
        return Preferences.userNodeForPackage(context.listener.getType());
    }

    @Override
    public void setContent(LicenseContent content)
    {
    }
}
