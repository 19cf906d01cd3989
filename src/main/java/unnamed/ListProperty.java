/*
 * Holds a List value that exists only while the property is active; reads, writes and type queries
 * throw UnsupportedOperationException when it is inactive. Each change is sent through dispatch as
 * a TaggedRecord carrying the old and new values. setActive switches the state and uses
 * UpdateEvent.NO_VALUE for the missing side of its event; deactivating also discards the value.
 */
package unnamed;

import java.util.List;

public class ListProperty<TS> extends AbstractListenerMap<TS, List> {

    private List value;
    private boolean active;

    @Override public boolean isReadable(TS source) { return active; }

    @Override
    public List getValue(TS source) {
        if (!active)
            throw new UnsupportedOperationException(TextDecoder.decode(""));
        return value;
    }

    @Override
    public Class<List> getValueType(TS source) {
        if (!active)
            throw new UnsupportedOperationException(solvazo.StringDecoder.decode(""));
        return List.class;
    }

    @Override public boolean isWritable(TS source) { return active; }

    /**
     * Same as setValue except that the event's userCallback flag is true rather than false.
     */
    public void setValueRaw(TS source, List value) {
        updateValue(source, value, true);
    }

    private void updateValue(TS source, List newValue, boolean userCallback) {
        if (!active)
            throw new UnsupportedOperationException(solvazo.StringDecoder.decode(""));
        // Compared by reference, so setting the same list again sends nothing, while a different
        // list with equal contents still sends an event.
        if (value == newValue) return;
        List old = value;

        value = newValue;

        dispatch(new TaggedRecord(
                this,
                this,
                null,
                true,
                old,
                newValue,
                false,
                true,
                userCallback));
    }

    public ListProperty() { super(true); }

    public void setActive(boolean val) {
        if (active == val) return;
        active = val;

        UpdateEvent ev;

        if (val) {
            ev = new TaggedRecord(this,
                    this,
                    null,
                    true,
                    UpdateEvent.NO_VALUE,
                    null,
                    true,
                    true,
                    true);
        } else {
            Object old = value;
            value = null;
            ev = new TaggedRecord(this,
                    this,
                    null,
                    true,
                    old,
                    UpdateEvent.NO_VALUE,
                    true,
                    false,
                    true);
        }

        dispatch(ev);
    }

    public boolean isActive() { return active; }
    public void setValue(TS source, List newValue) { updateValue(source, newValue, false); }
    public String toString() { return TextDecoder.decode(""); }

}
