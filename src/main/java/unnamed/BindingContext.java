/*
 * Exposes an expression as a readable and writable property of any source object, keyed by object
 * identity. For a source nobody listens to, reads, writes and type queries evaluate the expression
 * afresh on the object readValue gives. Once addListener brings the first observer for a source, a
 * BoundPropertyHandler is created for it, and those calls answer from the handler's cached state.
 * The handler calls back through the static methods to find the object to evaluate on, to register
 * with each bean property the evaluation resolved, and to report changes. removeListener disposes
 * of the handler when the last observer for its source leaves.
 */
package unnamed;

import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

/**
 * A property given by an expression: its value for a source object is the expression evaluated on that object, or
 * on the value a base property gives for it. While observers listen for a source, a {@link BoundPropertyHandler}
 * keeps the value and listens to every property the expression resolved, and the observers hear of each change.
 */
public final class BindingContext extends Accessor<Object, Object> {

    /**
     * Null means the expression is evaluated on the source object itself; otherwise it is
     * evaluated on this property's value for the source.
     */
    private final Accessor baseProperty;

    /**
     * One expression object serves every source; each use sets its context to the bean and then
     * clears it.
     */
    private final SourceExpression expression;

    private final EvalSentinel context;

    /**
     * Keyed by identity, so two equal but distinct sources get separate handlers; an entry here
     * exists exactly while observers holds a list for the same source.
     */
    private final Map<Object, BoundPropertyHandler> handlers = new IdentityHashMap<Object, BoundPropertyHandler>();

    private final Map<Object, List<ChangeObserver>> observers = new IdentityHashMap<Object, List<ChangeObserver>>();

    public BindingContext(Accessor baseProperty, SourceExpression expression, EvalSentinel context) {
        this.baseProperty = baseProperty;
        this.expression = expression;
        this.context = context;
    }

//----------------------------------------------------------------------------
// Reached from the property handlers
//----------------------------------------------------------------------------

    /** Tells the observers of the handler's bean of a change of its value or readability. */
    public static void notifyChanged(BindingContext owner, boolean oldDirty, Object oldSource,
            BoundPropertyHandler handler) {
        Object bean = BoundPropertyHandler.getBean(handler);
        List<ChangeObserver> list = owner.observers.get(bean);
        if (list == null) {
            return;
        }
        Object newSource = BoundPropertyHandler.getSource(handler);
        // Readability is judged by identity against the missingValue sentinel.
        boolean oldReadable = oldSource != missingValue();
        boolean newReadable = newSource != missingValue();
        // A value counts as changed when old and new are neither the same object nor equal: an old
        // "a" and a new, equal "a" give no event, while an old null and a new "x" give one.
        boolean valueChanged = oldSource != newSource && (oldSource == null || !oldSource.equals(newSource));
        boolean readableChanged = oldReadable != newReadable;
        if (!valueChanged && !readableChanged) {
            return;
        }
        UpdateEvent event = new UpdateEvent(owner, bean, valueChanged, oldSource, newSource, readableChanged,
                newReadable);
        // Observers are called on a copy of the list, so one may add or remove observers while it
        // is being notified.
        for (ChangeObserver observer : new ArrayList<ChangeObserver>(list)) {
            observer.onChange(event);
        }
    }

    /** The object the expression is evaluated on for the given source: the base property's value, if any. */
    public static Object readValue(BindingContext owner, Object source, boolean log) {
        if (owner.baseProperty == null) {
            return source;
        }
        // An unreadable base gives the sentinel instead of throwing; the fine-level log entry is
        // written only when the caller asks for it.
        if (!owner.baseProperty.isReadable(source)) {
            if (log) {
                report(owner.toString(), String.valueOf(source));
            }
            return missingValue();
        }
        return owner.baseProperty.getValue(source);
    }

    /** Stands for the value of a source the expression can't be evaluated on. */
    public static Object missingValue() {
        return UpdateEvent.NO_VALUE;
    }

    /** Listens, for the handler, to the property the entry names on its object; maps are not listened to. */
    public static void bind(BindingContext owner, ResolvedEntry entry, BoundPropertyHandler handler) {
        Object source = entry.getSource();
        // Only named properties of non-null objects are observed; a plain Map is skipped, while a
        // KeyedSource is observed through its own observer list.
        if (source == null || !(entry.getProperty() instanceof String)
                || (source instanceof Map && !(source instanceof KeyedSource))) {
            return;
        }
        BindingListener listener = new BindingListener(source, (String) entry.getProperty());
        Set listeners = BoundPropertyHandler.getListeners(handler);
        // An equal listener already in the active set means nothing more is done.
        if (listeners.contains(listener)) {
            return;
        }
        // A listener still in the pending set goes back into the active set without registering
        // the handler with its object again; otherwise the handler registers directly with a
        // KeyedSource, or with any other bean through its property change event set.
        if (!BoundPropertyHandler.getPendingListeners(handler).remove(listener)) {
            if (source instanceof KeyedSource) {
                ((KeyedSource) source).addObserver(handler);
            } else {
                invokeListenerMethod(source, handler, true);
            }
        }
        listeners.add(listener);
    }

    /** Stops listening, for the handler, to the property the listener names. */
    public static void unbind(BindingContext owner, BindingListener listener, BoundPropertyHandler handler) {
        Object source = listener.getSource();
        // Mirrors bind: a KeyedSource drops the handler, a plain Map was never registered, and any
        // other bean is unregistered through its event set.
        if (source instanceof KeyedSource) {
            ((KeyedSource) source).removeObserver(handler);
        } else if (!(source instanceof Map)) {
            invokeListenerMethod(source, handler, false);
        }
    }

    /** The property whose value the expression is evaluated on, or null. */
    public static Accessor getObserver(BindingContext owner) {
        return owner.baseProperty;
    }

    public static SourceExpression getAccessor(BindingContext owner) {
        return owner.expression;
    }

    public static EvalSentinel getKey(BindingContext owner) {
        return owner.context;
    }

    public static void report(String message, String detail) {
        Logger.getLogger(BindingContext.class.getName()).fine(message + detail);
    }

    // Adds or removes the listener through the bean's property change event set, if it has one.
    private static void invokeListenerMethod(Object bean, PropertyChangeListener listener, boolean add) {
        try {
            BeanInfo info = Introspector.getBeanInfo(bean.getClass());
            for (EventSetDescriptor set : info.getEventSetDescriptors()) {
                // Only the first event set whose listener type is PropertyChangeListener is used;
                // a bean without one is left untouched and raises no error.
                if (set.getListenerType() == PropertyChangeListener.class) {
                    Method m = add ? set.getAddListenerMethod() : set.getRemoveListenerMethod();
                    m.invoke(bean, listener);
                    return;
                }
            }
        } catch (IntrospectionException e) {
            // Introspection and invocation failures, including an exception thrown by the add or
            // remove method itself, are only logged at fine level, so binding goes on without that
            // listener.
            report(String.valueOf(bean), e.toString());
        } catch (ReflectiveOperationException e) {
            report(String.valueOf(bean), e.toString());
        }
    }

//----------------------------------------------------------------------------
// The property
//----------------------------------------------------------------------------

    private ExpressionResult evaluate(Object source) {
        Object bean = readValue(this, source, false);
        // A missing base gives an EMPTY result with no resolved entries rather than an exception.
        if (bean == missingValue()) {
            return new ExpressionResult(Status.EMPTY, null, new ArrayList<ResolvedEntry>());
        }
        expression.setContext(bean);
        try {
            return expression.fetch(context, false);
        } finally {
            // Cleared even when fetch throws, so the shared expression never keeps a bean between
            // calls.
            expression.setContext(null);
        }
    }

    private boolean writable(Object source) {
        Object bean = readValue(this, source, false);
        // Not writable when the base is missing or the expression can't be evaluated; otherwise
        // writable exactly when hasValue gives false.
        if (bean == missingValue() || evaluate(source).getStatus() == Status.EMPTY) {
            return false;
        }
        expression.setContext(bean);
        try {
            return !expression.hasValue(context);
        } finally {
            expression.setContext(null);
        }
    }

    @Override
    public Class<? extends Object> getValueType(Object source) {
        BoundPropertyHandler handler = handlers.get(source);
        if (handler != null) {
            // With a handler, a type is given only when the cached state counts as writable, the
            // same test isWritable makes, and it comes from the handler's cache.
            if (!BoundPropertyHandler.isDirty(handler)) {
                throw new UnsupportedOperationException();
            }
            return BoundPropertyHandler.getValueType(handler);
        }
        // Without a handler, a source that isn't writable throws, so a type is known only for
        // writable sources.
        if (!writable(source)) {
            throw new UnsupportedOperationException();
        }
        expression.setContext(readValue(this, source, false));
        try {
            return expression.getType(context);
        } finally {
            expression.setContext(null);
        }
    }

    @Override
    public Object getValue(Object source) {
        BoundPropertyHandler handler = handlers.get(source);
        if (handler != null) {
            // A source someone listens to answers from the handler's cached value, with no new
            // evaluation.
            if (!BoundPropertyHandler.checkSource(handler)) {
                throw new UnsupportedOperationException();
            }
            return BoundPropertyHandler.getSource(handler);
        }
        ExpressionResult result = evaluate(source);
        // EMPTY means the expression couldn't be evaluated; here that throws, where isReadable
        // would give false.
        if (result.getStatus() == Status.EMPTY) {
            throw new UnsupportedOperationException();
        }
        return result.getValue();
    }

    @Override
    public void setValue(Object source, Object value) {
        if (!isWritable(source)) {
            throw new UnsupportedOperationException();
        }
        BoundPropertyHandler handler = handlers.get(source);
        if (handler != null) {
            // The handler stays suspended while the expression writes; the finally block resumes
            // it even when the write throws.
            BoundPropertyHandler.setSuspended(handler, true);
        }
        expression.setContext(readValue(this, source, false));
        try {
            expression.setValue(context, value);
        } finally {
            expression.setContext(null);
            if (handler != null) {
                BoundPropertyHandler.setSuspended(handler, false);
                // The cached value is read before refreshBinding replaces it, so notifyChanged can
                // compare the values from before and after the write.
                Object oldSource = BoundPropertyHandler.getSource(handler);
                boolean oldDirty = BoundPropertyHandler.isDirty(handler);
                BoundPropertyHandler.refreshBinding(handler);
                notifyChanged(this, oldDirty, oldSource, handler);
            }
        }
    }

    @Override
    public boolean isWritable(Object source) {
        BoundPropertyHandler handler = handlers.get(source);
        // A source someone listens to answers from the handler's state; any other source is
        // evaluated again, twice, on each call.
        return handler != null ? BoundPropertyHandler.isDirty(handler) : writable(source);
    }

    @Override
    public boolean isReadable(Object source) {
        BoundPropertyHandler handler = handlers.get(source);
        return handler != null ? BoundPropertyHandler.checkSource(handler)
                : evaluate(source).getStatus() != Status.EMPTY;
    }

    @Override
    public void addListener(Object source, ChangeObserver observer) {
        List<ChangeObserver> list = observers.get(source);
        // The first observer for a source creates its handler; later observers only join the list,
        // and an observer added twice is kept twice.
        if (list == null) {
            list = new ArrayList<ChangeObserver>();
            observers.put(source, list);
            handlers.put(source, new BoundPropertyHandler(this, source, null));
        }
        list.add(observer);
    }

    @Override
    public void removeListener(Object source, ChangeObserver observer) {
        List<ChangeObserver> list = observers.get(source);
        // Removes one occurrence; the handler is disposed of only when the list becomes empty, and
        // an unknown source or observer changes nothing.
        if (list != null && list.remove(observer) && list.isEmpty()) {
            observers.remove(source);
            BoundPropertyHandler.disposeOf(handlers.remove(source));
        }
    }

    @Override
    public ChangeObserver[] getListeners(Object source) {
        List<ChangeObserver> list = observers.get(source);
        // A new array on each call; a source without observers gives an empty one.
        return list == null ? new ChangeObserver[0] : list.toArray(new ChangeObserver[list.size()]);
    }

    @Override
    public String toString() {
        // Also serves as the start of the message readValue logs for an unreadable base.
        return expression.toString();
    }
}
