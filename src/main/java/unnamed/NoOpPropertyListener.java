/*
 * A property change listener that ignores every event; its constructor takes a PreferencesPanel
 * but keeps nothing.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class NoOpPropertyListener implements PropertyChangeListener {
    public NoOpPropertyListener(PreferencesPanel preferencesPanel) { }

    @Override
    public void propertyChange(PropertyChangeEvent propertyChangeEvent) { }
}
