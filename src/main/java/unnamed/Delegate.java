package unnamed;

import java.util.List;

import javax.swing.JList;
import javax.swing.ListModel;

/**
 * Binds a list of elements (the source) to a JList (the target): while bound and while the list can be read, the JList
 * shows the elements through an {@link ItemListModel}; the detail binding says what is shown for each element (the
 * element itself unless a detail property is set).
 */
public final class Delegate<E, SS, TS> extends Binding<SS, List<E>, TS, List> {

    private final Accessor<TS, ? extends JList> listProperty;

    private final ListProperty<TS> elements;

    private final Handler handler = new Handler();

    private DelegateTask task;

    private JList list;

    private ItemListModel model;

    public Delegate(Context3 strategy, SS source, Accessor<SS, List<E>> sourceProperty, TS target,
            Accessor<TS, ? extends JList> listProperty, String name) {
        // UNSUPPORTED is replaced by FALLBACK before the superclass sees the strategy.
        super(strategy == Context3.UNSUPPORTED ? Context3.FALLBACK : strategy, source, sourceProperty, target,
                new ListProperty<TS>(), name);
        // A null list property is rejected only after the superclass constructor has run.
        if (listProperty == null) {
            throw new IllegalArgumentException();
        }
        this.listProperty = listProperty;
        this.elements = (ListProperty<TS>) getTargetProperty();
        // Starts with a detail binding that shows each element itself.
        setDetail(null);
    }

    /** A target property for a detail binding: it holds nothing, it only lets the binding bind. */
    public static Accessor identify(Delegate owner) {
        // Every method throws, so this accessor may only be bound, never read or written.
        return new AbstractListenerMap<Object, Object>(true) {
            public Class<?> getValueType(Object source) {
                throw new UnsupportedOperationException();
            }

            public Object getValue(Object source) {
                throw new UnsupportedOperationException();
            }

            public void setValue(Object source, Object value) {
                throw new UnsupportedOperationException();
            }

            public boolean isReadable(Object source) {
                throw new UnsupportedOperationException();
            }

            public boolean isWritable(Object source) {
                throw new UnsupportedOperationException();
            }
        };
    }

    /** Sets the property whose value is shown for each element; null shows the element itself. */
    public DelegateTask setDetail(Accessor<E, ?> detailProperty) {
        checkState();
        // Each call replaces the detail binding; a null property becomes NullTarget.empty().
        task = new DelegateTask(this, detailProperty == null ? NullTarget.empty() : detailProperty, null, null);
        return task;
    }

    /** The detail binding. */
    public DelegateTask getTask() {
        return task;
    }

    private boolean isListReadable() {
        // Readable means the property can be read and holds a JList rather than null.
        return listProperty.isReadable(getTarget()) && listProperty.getValue(getTarget()) != null;
    }

    @Override
    public void bind() {
        // The element property is active only while a JList is there to show it.
        elements.setActive(isListReadable());
        listProperty.addListener(getTarget(), handler);
        elements.addListener(null, handler);
        super.bind();
    }

    @Override
    public void unbind() {
        // Reverses bind: the listeners go first, so clearing the list sends no updates back in.
        elements.removeListener(null, handler);
        listProperty.removeListener(getTarget(), handler);
        elements.setActive(false);
        clearList();
        super.unbind();
    }

    private void clearList() {
        if (list == null) {
            return;
        }
        // The JList gets an empty model so it stops showing the bound elements; the item model is
        // emptied afterwards.
        ListModel empty = new javax.swing.DefaultListModel();
        list.setModel(empty);
        list = null;
        model.setItemList(null, true);
        model = null;
    }

    /** Follows the JList property and the elements written to the list. */
    private final class Handler implements ChangeObserver {

        public void onChange(UpdateEvent event) {
            // Events that change no value are ignored.
            if (!event.isValueChanged()) {
                return;
            }
            if (event.getSource() == listProperty) {
                clearList();
                // NO_VALUE counts as unreadable, just like null.
                boolean wasReadable = event.getOldValue() != null && event.getOldValue() != UpdateEvent.NO_VALUE;
                boolean isReadable = event.getNewValue() != null && event.getNewValue() != UpdateEvent.NO_VALUE;
                // Only a change of readability switches the element property; swapping one JList
                // for another keeps it active and resets its value to null.
                if (wasReadable != isReadable) {
                    elements.setActive(isReadable);
                } else if (elements.isActive()) {
                    elements.setValueRaw(null, null);
                }
            } else {
                // Every event not from the list property must be a TaggedRecord; enabled ones are
                // skipped.
                if (((TaggedRecord) event).isEnabled()) {
                    return;
                }
                // The model is created on the first element update after the list was cleared, so
                // a new JList always gets a fresh model.
                if (list == null) {
                    list = listProperty.getValue(getTarget());
                    model = new ItemListModel(Delegate.this);
                    list.setModel(model);
                }
                // The new value may be null; it is handed to the model as is.
                model.setItemList((List) event.getNewValue(), true);
            }
        }
    }
}
