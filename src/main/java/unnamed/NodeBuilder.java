/*
 * A configurable node that extends PrioritizedTask and belongs to a TableBinder. It holds a label,
 * value, type and enabled flag. Setters return the builder so calls can be chained, and setLabel
 * and setType make sure the owning binder is initialised first. Static helpers give outside
 * callers access to the private operations: setting the priority index, adding items, setting the
 * value, finishing, resetting and building an Outcome. They also read the raw type and value
 * fields.
 */
package unnamed;

public final class NodeBuilder extends PrioritizedTask
{
    private String label;
    private Object value;
    private Class<?> type;
    private boolean enabled = true;
    
    public final TableBinder owner;
    
    private NodeBuilder(final TableBinder that, final int index, final Accessor parent, final String id)
    {
        // The callback is created before this object exists, with a null node. bind then links it
        // to this builder once super has returned.
        super(index, parent, new NodeCallback(that, null), id);
        this.owner = that;
        NodeCallback.bind ((NodeCallback) getCallback(), this);
    }
    
    /**
     * The marker argument is never read; it only gives this public constructor a signature
     * distinct from the private one.
     */
    public NodeBuilder(final TableBinder that, final int index, final Accessor parent, final String id, final ConstructorMarker marker)
    {
        this(that, index, parent, id);
    }
    
    public NodeBuilder setEnabled(final boolean b)
    {
        // Unlike setLabel and setType, this does not trigger owner initialisation.
        this.enabled = b;
        return this;
    }
    
    public NodeBuilder setLabel(final String s)
    {
        TableBinder.ensureInit(owner);
        this.label = s;
        return this;
    }
    
    public NodeBuilder setType(final Class<?> type)
    {
        TableBinder.ensureInit(owner);
        this.type = type;
        return this;
    }
    
    public boolean isEnabled()
    {
        return enabled;
    }
    
    public String getLabel()
    {
        // With no label set, the task key's string form is used instead.
        return label == null ? getKey().toString () : label;
    }
    
    private void setIndex(final int i)
    {
        setPriority (i);
    }

    public Class<?> getType()
    {
        // Falls back to Object.class when no type was set. getTypeOf, by contrast, returns the raw
        // field, which may be null.
        return type == null ? Object.class : type;
    }
    
    private void addElement(final Object val)
    {
        addItem(val);
    }
    
    private void setValue(final Object val)
    {
        this.value = val;
    }
    
    private void finish()
    {
        finishBuild();
    }
    
    private void reset()
    {
        resetState();
    }
    
    private Outcome buildNode()
    {
        return createOutcome ();
    }
    
    private boolean initialized;
    
    public static void applyIndex(final NodeBuilder nodeBuilder, final int i)
    {
        nodeBuilder.setIndex(i);
    }
    
    public static void addValue(final NodeBuilder nodeBuilder, final Object val)
    {
        nodeBuilder.addElement(val);
    }
    
    public static void setValueOf(final NodeBuilder nodeBuilder, final Object val)
    {
        nodeBuilder.setValue(val);
    }
    
    public static void complete(final NodeBuilder nodeBuilder)
    {
        nodeBuilder.finish();
    }
    
    public static void resetInstance(final NodeBuilder nodeBuilder)
    {
        nodeBuilder.reset();
    }
    
    public static Outcome build(final NodeBuilder nodeBuilder)
    {
        return nodeBuilder.buildNode ();
    }
    
    public static Class getTypeOf(final NodeBuilder nodeBuilder)
    {
        return nodeBuilder.type;
    }
    
    public static Object getValueOf(final NodeBuilder nodeBuilder)
    {
        return nodeBuilder.value;
    }
}
