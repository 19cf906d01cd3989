/*
 * Resolves a dotted path for each source: lastBean walks every step but the last from the source
 * value, and the last step is read, written or typed on the bean it reaches. The static helpers
 * take the model as their first argument and deal with null, noValue() and Map objects before they
 * turn to bean introspection. Sources with listeners get a cursor in an identity map, created in
 * onFirstAdded and released in onLastRemoved. While a source has a cursor, getValue, isReadable
 * and isWritable answer from it instead of walking the path again, and setValue suspends the
 * cursor for the write, then refreshes it and notifies listeners.
 */
package unnamed;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A property reached from a source object through a dotted path of bean properties ("a.b.c"), each read through the
 * bean's getter (or through the adapter {@link ServiceRegistry2} gives for a Swing component), or as a key of a Map.
 * With a base property the path starts at the base property's value. While a source has listeners, a
 * {@link ChangeCursor} keeps the path's objects and listens to each, and the property tells of changes of its value
 * and of whether it can be written.
 */
public final class TreeModel<S, V> extends AbstractListenerMap<S, V> {

    /**
     * Introspection failures and missing listener methods are only logged at FINE level, so they
     * never throw.
     */
    private static final Logger LOG = Logger.getLogger(TreeModel.class.getName());

    private final Path path;

    private final Accessor<S, ?> baseProperty;

    /**
     * Created on the first listener. It is keyed by identity, so equal but distinct sources keep
     * separate cursors.
     */
    private IdentityHashMap<S, ChangeCursor> cursors;

    private TreeModel(Accessor<S, ?> baseProperty, String path) {
        // Path parsing throws IllegalArgumentException for a null, blank or empty-step path, so no
        // model is built with a bad path.
        this.path = new Path(path);
        this.baseProperty = baseProperty;
    }

    /** The value of a property that can't be read. */
    public static Object noValue() {
        // A sentinel compared by identity (==) throughout and kept apart from null, which counts
        // as a readable value.
        return UpdateEvent.NO_VALUE;
    }

    public static Path getPath(TreeModel model) {
        return model.path;
    }

    public static Accessor getSourceTracker(TreeModel model) {
        return model.baseProperty;
    }

    public static void log(String method, String message) {
        LOG.log(Level.FINE, method + ": " + message);
    }

    /** The bean the path starts at: the source, or the base property's value for it. */
    public static Object getSourceValue(TreeModel model, Object source) {
        // Without a base property the path starts at the source itself.
        if (model.baseProperty == null) {
            return source;
        }
        // An unreadable base gives noValue(), which every helper below treats as nothing to read,
        // write or listen to.
        if (!model.baseProperty.isReadable(source)) {
            return noValue();
        }
        return model.baseProperty.getValue(source);
    }

    /** The adapter for the object's property, or null when it has none. */
    public static Object adapterFor(TreeModel model, Object object, Object property) {
        // Maps and missing objects get no adapter. The property is cast to String only for the
        // registry lookup.
        if (object == null || object == noValue() || object instanceof Map) {
            return null;
        }
        return ServiceRegistry2.getValue(object, (String) property);
    }

    /** The property's value on the object, or noValue() when it can't be read. */
    public static Object getValue(TreeModel model, Object object, Object property) {
        if (object == null || object == noValue()) {
            return noValue();
        }
        // A Map step reads the key, and a missing key gives null rather than noValue(), so such a
        // property still counts as readable.
        if (object instanceof Map) {
            return ((Map) object).get(property);
        }
        // An adapter, when present, stands in for the object, so its descriptor and getter are
        // used.
        Object bean = beanFor(model, object, property);
        PropertyDescriptor descriptor = descriptor(bean, (String) property);
        // A property that doesn't exist, or has no getter, reads as noValue().
        if (descriptor == null || descriptor.getReadMethod() == null) {
            return noValue();
        }
        return invoke(descriptor.getReadMethod(), bean);
    }

    /** What writes the property on the object (the Map itself, or the setter), or null when it can't be written. */
    public static Object getAccessor(TreeModel model, Object object, Object property) {
        if (object == null || object == noValue()) {
            return null;
        }
        if (object instanceof Map) {
            // The Map itself is the writer; setValue and getValueType test for it with instanceof.
            return object;
        }
        PropertyDescriptor descriptor = descriptor(beanFor(model, object, property), (String) property);
        // A property without a setter has a null write method and so counts as not writable.
        return descriptor == null ? null : descriptor.getWriteMethod();
    }

    /** Starts listening to the object's property for the cursor. */
    public static void addListener(TreeModel model, Object object, Object property, ChangeCursor cursor) {
        if (object == null || object == noValue()) {
            return;
        }
        // A KeyedSource takes the cursor as its observer. A plain Map gets no listener at all, so
        // changes to its keys go unobserved.
        if (object instanceof KeyedSource) {
            ((KeyedSource) object).addObserver(cursor);
        } else if (!(object instanceof Map)) {
            // The listener method is found by reflection; a bean without it is only logged, and
            // its changes go unobserved.
            callListenerMethod(beanFor(model, object, property), "addPropertyChangeListener", cursor);
        }
    }

    /** Stops listening to the object's property for the cursor. */
    public static void removeListener(TreeModel model, Object object, Object property, ChangeCursor cursor) {
        if (object == null || object == noValue()) {
            return;
        }
        if (object instanceof KeyedSource) {
            ((KeyedSource) object).removeObserver(cursor);
        } else if (!(object instanceof Map)) {
            callListenerMethod(beanFor(model, object, property), "removePropertyChangeListener", cursor);
        }
    }

    /** Tells the source's listeners when the cursor's value or writability changed. */
    public static void notifyListeners(TreeModel model, boolean wasWritable, Object oldValue, ChangeCursor cursor) {
        Object source = ChangeCursor.sourceOf(cursor);
        // No event is built when the source has no listeners.
        if (model.getListeners(source).length == 0) {
            return;
        }
        Object newValue = ChangeCursor.currentOf(cursor);
        boolean isWritable = ChangeCursor.hasValueOf(cursor);
        // Values are compared with equals, and null is handled. For example, if the value stays
        // "a" but writability goes from false to true, an event still fires with valueChanged
        // false.
        boolean valueChanged = oldValue == null ? newValue != null : !oldValue.equals(newValue);
        boolean writableChanged = wasWritable != isWritable;
        if (!valueChanged && !writableChanged) {
            return;
        }
        model.dispatch(new UpdateEvent(model, source, valueChanged, oldValue, newValue, writableChanged, isWritable));
    }

    /**
     * Reads, writes and listener calls all use this, so each of them reaches the same object: the
     * adapter when there is one.
     */
    private static Object beanFor(TreeModel model, Object object, Object property) {
        Object adapter = adapterFor(model, object, property);
        return adapter == null ? object : adapter;
    }

    private static PropertyDescriptor descriptor(Object bean, String property) {
        try {
            // The search matches the property name exactly, case included; the first descriptor
            // with that name wins.
            BeanInfo info = Introspector.getBeanInfo(bean.getClass());
            for (PropertyDescriptor descriptor : info.getPropertyDescriptors()) {
                if (descriptor.getName().equals(property)) {
                    return descriptor;
                }
            }
        } catch (IntrospectionException e) {
            log("descriptor", e.toString());
        }
        return null;
    }

    private static Object invoke(Method method, Object bean, Object... args) {
        try {
            // An IllegalAccessException is rethrown as IllegalStateException. An exception thrown
            // by the getter or setter itself is unwrapped and rethrown as IllegalStateException of
            // its cause.
            return method.invoke(bean, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        }
    }

    private static void callListenerMethod(Object bean, String name, PropertyChangeListener listener) {
        try {
            // getMethod finds only a public method that takes exactly one PropertyChangeListener.
            Method method = bean.getClass().getMethod(name, PropertyChangeListener.class);
            invoke(method, bean, listener);
        } catch (NoSuchMethodException e) {
            log(name, bean.getClass().getName());
        }
    }

    /** The last bean of the path for the source, or noValue() when a step can't be read. */
    private Object lastBean(S source) {
        Object bean = getSourceValue(this, source);
        // For "a.b.c" the loop reads a, then b, and leaves c to the caller. A null step stops the
        // walk with noValue(), and a noValue() step stays noValue().
        for (int i = 0; i < path.length() - 1; i++) {
            if (bean == null) {
                return noValue();
            }
            bean = getValue(this, bean, path.get(i));
        }
        return bean == null ? noValue() : bean;
    }

    private ChangeCursor cursorFor(S source) {
        return cursors == null ? null : cursors.get(source);
    }

    @Override
    public Class<? extends V> getValueType(S source) {
        // The type is the setter's parameter type, or Object for a Map step. An unwritable
        // property throws instead.
        Object bean = lastBean(source);
        Object writer = getAccessor(this, bean, path.getLast());
        if (writer == null) {
            throw new UnsupportedOperationException();
        }
        if (writer instanceof Map) {
            return (Class<? extends V>) Object.class;
        }
        return (Class<? extends V>) ((Method) writer).getParameterTypes()[0];
    }

    @Override
    public V getValue(S source) {
        ChangeCursor cursor = cursorFor(source);
        // With a cursor the cached current value is used; without one the path is walked anew on
        // every call.
        Object value = cursor != null ? ChangeCursor.currentOf(cursor) : getValue(this, lastBean(source), path.getLast());
        // noValue() becomes UnsupportedOperationException, while a null value is returned as null.
        if (value == noValue()) {
            throw new UnsupportedOperationException();
        }
        return (V) value;
    }

    @Override
    public void setValue(S source, V value) {
        ChangeCursor cursor = cursorFor(source);
        Object bean = lastBean(source);
        Object writer = getAccessor(this, bean, path.getLast());
        if (writer == null) {
            throw new UnsupportedOperationException();
        }
        if (cursor != null) {
            // The cursor is suspended for the write and resumed in the finally block, even when
            // the setter or Map put throws.
            ChangeCursor.setSuspended(cursor, true);
        }
        try {
            if (writer instanceof Map) {
                ((Map) writer).put(path.getLast(), value);
            } else {
                invoke((Method) writer, beanFor(this, bean, path.getLast()), value);
            }
        } finally {
            if (cursor != null) {
                ChangeCursor.setSuspended(cursor, false);
            }
        }
        if (cursor != null) {
            // Writability is read after the refresh and passed as the earlier one, so this event
            // can only report a change of value.
            Object oldValue = ChangeCursor.currentOf(cursor);
            ChangeCursor.refreshCurrentOf(cursor);
            notifyListeners(this, ChangeCursor.hasValueOf(cursor), oldValue, cursor);
        }
    }

    @Override
    public boolean isReadable(S source) {
        ChangeCursor cursor = cursorFor(source);
        if (cursor != null) {
            // With a cursor, readability and writability come from its cached state, not from a
            // fresh walk.
            return ChangeCursor.isCurrentSetOf(cursor);
        }
        return getValue(this, lastBean(source), path.getLast()) != noValue();
    }

    @Override
    public boolean isWritable(S source) {
        ChangeCursor cursor = cursorFor(source);
        if (cursor != null) {
            return ChangeCursor.hasValueOf(cursor);
        }
        return getAccessor(this, lastBean(source), path.getLast()) != null;
    }

    @Override
    public void onFirstAdded(S source) {
        if (cursors == null) {
            cursors = new IdentityHashMap<S, ChangeCursor>();
        }
        // A fresh cursor replaces any earlier one kept for the identical source.
        cursors.put(source, new ChangeCursor(this, source, null));
    }

    @Override
    public void onLastRemoved(S source) {
        // A source with no cursor is ignored; a cursor that is found is released.
        ChangeCursor cursor = cursors.remove(source);
        if (cursor != null) {
            ChangeCursor.releaseOf(cursor);
        }
    }

    @Override
    public String toString() {
        // With a base property, its toString and a dot come before the path, e.g. path "a.b" gives
        // "...TreeModel[base.a.b]".
        return getClass().getName() + "[" + (baseProperty == null ? "" : baseProperty + ".") + path + "]";
    }

    /** The steps of a dotted property path. */
    public static final class Path {

        private final String[] steps;

        Path(String path) {
            // Null, empty and whitespace-only paths are rejected.
            if (path == null || path.trim().length() == 0) {
                throw new IllegalArgumentException();
            }
            List<String> parts = new ArrayList<String>();
            // The limit -1 keeps trailing empty parts, so "a." and "a..b" are rejected. Each step
            // is trimmed, so " a . b " gives a and b.
            for (String part : path.split("\\.", -1)) {
                part = part.trim();
                if (part.length() == 0) {
                    throw new IllegalArgumentException();
                }
                // Interning makes equal step names share one String instance.
                parts.add(part.intern());
            }
            steps = parts.toArray(new String[parts.size()]);
        }

        public int length() {
            return steps.length;
        }

        public String get(int index) {
            return steps[index];
        }

        public String getLast() {
            // The constructor guarantees at least one step, so this index is never negative.
            return steps[steps.length - 1];
        }

        @Override
        public String toString() {
            return String.join(".", steps);
        }
    }
}
