/*
 * Contract for a named settings item. It exposes descriptive text, switchable state flags, a lock
 * flag that is only queried, nested entries, an option and a count. It offers two ways to store
 * string key-value pairs, and implementations decide how put and setProperty differ.
 */
package unnamed;

public interface SettingsAccessor {

    public String getPath();

    public String getName();

    public String getTitle();

    public String getLabel();

    public void setLevel(int level);

    public boolean isEnabled();

    public void setEnabled(boolean enabled);

    public boolean isLocked();

    public boolean isActive();

    public void setActive(boolean active);

    public boolean isVisible();

    public void setVisible(boolean visible);

    public void setEditable(boolean editable) ;

    Setting getEntries();

    Option getOption();

    public int getCount();

    public void put(String key, String value);

    public void setProperty(String key, String value);
}
