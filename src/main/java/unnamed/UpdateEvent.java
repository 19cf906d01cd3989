package unnamed;

import java.util.EventObject;

/**
 * A change in the state of a property for one source object: its value, or whether it can be read.
 */
public class UpdateEvent extends EventObject {
    // Stands for the value of a property that can't be read
    public static final Object NO_VALUE = new Object();

    private final Object sourceObject;
    private final boolean valueChanged;
    private final Object oldValue;
    private final Object newValue;
    private final boolean readableChanged;
    private final boolean readable;

    public UpdateEvent(Accessor accessor, Object sourceObject, boolean valueChanged, Object oldValue, Object newValue,
            boolean readableChanged, boolean readable) {
        super(accessor);
        this.sourceObject = sourceObject;
        this.valueChanged = valueChanged;
        this.oldValue = oldValue;
        this.newValue = newValue;
        this.readableChanged = readableChanged;
        this.readable = readable;
    }

    public Object getSourceObject() {
        return sourceObject;
    }

    public Object getOldValue() {
        return oldValue;
    }

    public Object getNewValue() {
        return newValue;
    }

    public boolean isValueChanged() {
        return valueChanged;
    }

    // True when the value or the readability changed
    public boolean isChanged() {
        return valueChanged || readableChanged;
    }

    // True when the property stopped being readable
    public boolean isClosing() {
        return readableChanged && !readable;
    }
}
