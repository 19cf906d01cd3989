package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Tracks a property of a bean and keeps its listeners bound to the current value.
 *
 */
public final class BoundPropertyHandler
implements PropertyChangeListener, ValueObserver, ChangeObserver {

    // The owner binding context.
    public final BindingContext owner;

    // The bean the value is read from.
    private Object bean;

    // The current source value.
    private Object source;

    // The value type, only known while dirty.
    private Class<?> valueType;

    // The current listeners.
    private Set<BindingListener> listeners;
    // The previous listeners while reloading.
    private Set<BindingListener> pendingListeners;

    // The cached value read from the bean.
    private Object currentValue;

    private boolean dirty;

    // While set, incoming events are ignored.
    private boolean suspended;


    /**
     * Gives access to the source of the given property handler.
     *
     * @param bph Property handler.
     * @return Source value of bph.
     */
    public static Object getSource(BoundPropertyHandler bph) {
        return bph.source;
    }

    /**
     * Gives access to the current listeners of the property handler.
     *
     * @param bph Property handler.
     * @return All listeners bound to bph.
     */
    public static Set getListeners(BoundPropertyHandler bph) {
        return bph.listeners;
    }


    /**
     * Gives access to the previous listeners of the property handler during a reload.
     *
     * @param bph Property handler.
     * @return The previous listeners of bph.
     */
    public static Set getPendingListeners(BoundPropertyHandler bph) {
        return bph.pendingListeners;
    }

    /**
     * Gives access to the value type of the given property handler.
     * 
     * @param bph Property handler.
     * @return Value type of bph, or null.
     */
    public static Class getValueType(BoundPropertyHandler bph) {
        return bph.valueType;
    }

    /**
     * Gives access to the dirty attribute of the property handler.
     * 
     * @param bph Property handler.
     * @return true, if the accessor reported no value for the key during the update.
     */
    public static boolean isDirty(BoundPropertyHandler bph) {
        return bph.dirty;
    }
    
    
    /**
     * Gives access to the bean object of the handler.
     * 
     * @param bph Property handler.
     * @return Bean object.
     */
    public static Object getBean(BoundPropertyHandler bph) {
        return bph.bean;
    }


    /**
     * Suspends or resumes the event handling of the given property handler.
     * 
     * @param bph Property handler.
     * @param s true to ignore events.
     * @return s.
     */
    public static boolean setSuspended(BoundPropertyHandler bph, boolean s) {
        bph.suspended = s;
        return s;
    }
        
        
    /**
     * Tells if the given property handler has a source value.
     * 
     * @param bph Property handler.
     * @return true, if the source is not the missing value.
     */
    public static boolean checkSource(BoundPropertyHandler bph) {
        return bph.hasSource();
    }
            
    /**
     * Gives access to the onState method of the given property handler.
     * 
     * @param bph Property handler.
     * @param x State.
     */
    public static void applyState(BoundPropertyHandler bph, int x) {
        bph.onState(x);
    }
    

    /**
     * Gives access to the dispose method of the given property handler.
     * 
     * @param bph Property handler.
     */
    public static void disposeOf(BoundPropertyHandler bph) {
        bph.dispose();
    }

    /**
     * Gives access to the reload method of the given property handler.
     * 
     * @param bph Property handler.
     */
    public static void refreshBinding(BoundPropertyHandler bph) {
        bph.reload();
    } 
        
        
//----------------------------------------------------------------------------
// Observer interfaces
//----------------------------------------------------------------------------

    @Override
    public void onChange(UpdateEvent change) {
        // If there's no actual change, get out.
        if (! change.isChanged()) return;

        onState(0);

        final Object oldSource = source;
        final boolean oldDirty = dirty;

        updateValue();

        reload();

        BindingContext.notifyChanged(owner, oldDirty, oldSource, this);
    }

    private void notifyChange() {
        onState(1);

        final boolean oldDirty = dirty;
        final Object oldSource = source;

        reload();

        BindingContext.notifyChanged(owner, oldDirty, oldSource, this);
    }

    private void updateValue() {
        currentValue = BindingContext.readValue(owner, bean, true);
    }


    private boolean hasSource() {
        return source != BindingContext.missingValue();
    }

    private void onState(int state) {
        // Hook without an effect.
    }


    /**
     * Changes with a string key are dispatched like property changes.
     */
    @Override
    public void onChange(KeyedSource root, Object property, Object detail) { 
        if (property instanceof String) {
            dispatchEvent(root, (String) property);

        }
    }


    @Override
    public void onInsert(KeyedSource root, Object property) {
        if (property instanceof String) {
            dispatchEvent(root, (String) property);

        }
    }


    @Override
    public void onReplace(KeyedSource root, Object property, Object detail) {
        if (property instanceof String) {
            dispatchEvent(root, (String) property);

        }
    }


//----------------------------------------------------------------------------
// Property change listener
//----------------------------------------------------------------------------

    @Override
    public void propertyChange(PropertyChangeEvent pce) {
        // First test that the source is the same, then restrict to the
        // template property (or all).
        this.dispatchEvent(pce.getSource(), pce.getPropertyName());
    }


    private void dispatchEvent(Object src, String p) {
                
        if (suspended) return;

        // Normalize strings (= intern)
        if (p != null)
            p = p.intern();
        

        // Are we interested?

        final Iterator i = listeners.iterator();
        
        while (i.hasNext()) {

            final BindingListener b = (BindingListener) i.next();                        
            if (b.getSource() != src)
                continue;
            final String n = b.getPropertyName();
            if (p == null || n == p) {
                notifyChange();
                break;
            }
            
        }
    }


//----------------------------------------------------------------------------
// Setup and dispose
//----------------------------------------------------------------------------

    // Arranges for disposal.
    private void dispose() {

        final Iterator i = listeners.iterator();
        while (i.hasNext()) {
            final BindingListener b = (BindingListener) i.next();
            BindingContext.unbind(owner, b, this);            
        }
        
        if (BindingContext.getObserver(owner) != null) {
            BindingContext.getObserver(owner).removeListener(bean, this);
            
        }
        currentValue = null;
        listeners = null;
        source = null;
    }


    // Constructor reachable from the binding context; the marker is unused.
    public BoundPropertyHandler(BindingContext owner, Object bean, AccessMarker marker) {
        this(owner, bean);
    }


    private BoundPropertyHandler(BindingContext owner, Object bean) {

        this.owner = owner;
        this.bean = bean;

        // Register to the observed template.
        if (BindingContext.getObserver(owner) != null) {
            BindingContext.getObserver(owner).addListener(bean, this);
                
        }

        // Initialize the listeners
        listeners = new HashSet<BindingListener>(1);

        // Initialize the value.
        updateValue();

        reload();
    }

    
    // Does the property setup again and binds the resulting entries,
    // putting them into the listeners.
    private void reload() {

        pendingListeners = listeners;
        listeners = new HashSet<BindingListener>(pendingListeners.size());

        List entries = null;
        try {

            BindingContext.getAccessor(owner).setContext(
                BindingContext.readValue(owner, bean, true));

            final ExpressionResult p = BindingContext.getAccessor(owner).fetch
                (BindingContext.getKey(owner), true);

            if (p.getStatus() == Status.EMPTY) {
                BindingContext.report(
                    de.schlichtherle.xml.aux.l(""), BindingText.decode(""));
                source = BindingContext.missingValue();
                dirty = false;
                this.valueType = null;
            } else {
                source = p.getValue();
                dirty = ! BindingContext.getAccessor(owner).hasValue(BindingContext.getKey(owner));
                this.valueType = dirty
                    ? BindingContext.getAccessor(owner).getType(BindingContext.getKey(owner))
                    : null;
            }

            entries = p.getEntries();

        } catch (EvalException x) {
            throw new DefaultChoiceLabel(
                de.schlichtherle.xml.aux.l("") +
                BindingContext.getAccessor(owner) +
                BindingText.decode("") +
                bean, x);

        } finally {
            BindingContext.getAccessor(owner).setContext(null);
        }

        // Perform a regular binding.
        final Iterator i = entries.iterator();
        while (i.hasNext()) {
            final ResolvedEntry entry = (ResolvedEntry) i.next();
            BindingContext.bind(owner, entry, this);
        }

        // Unbind the previous listeners.
        final Iterator j = pendingListeners.iterator();
        while (j.hasNext()) {
            final BindingListener b = (BindingListener) j.next();
            BindingContext.unbind(owner, b, this);
        }

        pendingListeners = null;
    }
}
