package unnamed;

/**
 * A binding between a property of a source object and a property of a target object. While bound it listens to both
 * properties; a subclass says what binding and unbinding do (onUpdate, onReset) and what a change of either end does.
 * A managed binding (a column of a table or list binding) is bound and saved by its owner alone.
 */
public abstract class BaseTask {

    /**
     * Not final: addItem may replace it, but only while the binding is unbound.
     */
    private Object sourceObject;

    private final Accessor sourceProperty;

    private Object targetObject;

    private final Accessor targetProperty;

    private final String name;

    private boolean managed;

    private boolean bound;

    // While set, the changes that the binding itself writes are not reported back to it
    private boolean locked;

    /**
     * One listener serves both ends. It is set while bound and null otherwise, and removal needs
     * this same instance.
     */
    private FilterListener listener;

    protected BaseTask(Object sourceObject, Accessor sourceProperty, Object targetObject, Accessor targetProperty,
            String name) {
        // Both properties are required; either object may be null.
        if (sourceProperty == null || targetProperty == null) {
            throw new IllegalArgumentException();
        }
        this.sourceObject = sourceObject;
        this.sourceProperty = sourceProperty;
        this.targetObject = targetObject;
        this.targetProperty = targetProperty;
        this.name = name;
    }

    /** What binding does, after the binding has started listening. */
    public abstract void onUpdate();

    /** What unbinding does, before the binding stops listening. */
    public abstract void onReset();

    /** The source property. */
    public final Accessor getKey() {
        return sourceProperty;
    }

    /** The target property. */
    public final Accessor getCallback() {
        return targetProperty;
    }

    public final boolean isBound() {
        return bound;
    }

    protected final void setManaged(boolean managed) {
        this.managed = managed;
    }

    private void throwIfBound() {
        if (bound) {
            throw new IllegalStateException();
        }
    }

    private void throwIfUnbound() {
        if (!bound) {
            throw new IllegalStateException();
        }
    }

    /** Sets the source object of an unbound binding. */
    protected final void addItem(Object sourceObject) {
        // Changing the source while bound would leave the listener on the old object.
        throwIfBound();
        this.sourceObject = sourceObject;
    }

    /** Binds: starts listening to both ends, then lets the subclass bind. */
    protected final void finishBuild() {
        throwIfBound();
        // Marked bound before listening and before onUpdate, so onUpdate may call createOutcome,
        // which requires a bound binding.
        bound = true;
        listener = new FilterListener(this, null);
        sourceProperty.addListener(sourceObject, listener);
        targetProperty.addListener(targetObject, listener);
        onUpdate();
    }

    /** Unbinds: lets the subclass unbind, then stops listening to both ends. */
    protected final void resetState() {
        throwIfUnbound();
        // onReset runs while still bound and listening, so it can still write through
        // createOutcome.
        onReset();
        sourceProperty.removeListener(sourceObject, listener);
        targetProperty.removeListener(targetObject, listener);
        listener = null;
        bound = false;
    }

    /**
     * Writes the target's value to the source. Gives null when it was written, else the reason it could not be: the
     * target can't be read, the source can't be written, or the write threw.
     */
    protected final Outcome createOutcome() {
        // An unreadable target is reported before an unwritable source, and nothing is written in
        // either case.
        throwIfUnbound();
        Outcome4 value = getSourceValueFromTarget();
        if (value.isFailure()) {
            return value.getError();
        }
        if (!sourceProperty.isWritable(sourceObject)) {
            return Outcome.getSecond();
        }
        // Cleared in finally, so a throwing setter does not leave later source changes unreported.
        locked = true;
        try {
            sourceProperty.setValue(sourceObject, value.getValue());
        } catch (RuntimeException e) {
            return Outcome.wrapException(e);
        } finally {
            locked = false;
        }
        return null;
    }

    /** The target's value, or the failure when the target can't be read. */
    public final Outcome4 getSourceValueFromTarget() {
        if (!targetProperty.isReadable(targetObject)) {
            return new Outcome4(Outcome.getThird(), (PlaceholderMarker) null);
        }
        return new Outcome4(targetProperty.getValue(targetObject), (PlaceholderMarker) null);
    }

    /** The source's value, or the failure when the source can't be read. */
    public final Outcome4 getTargetValueForSource() {
        if (!sourceProperty.isReadable(sourceObject)) {
            return new Outcome4(Outcome.getNone(), (PlaceholderMarker) null);
        }
        return new Outcome4(sourceProperty.getValue(sourceObject), (PlaceholderMarker) null);
    }

    /** The source changed while bound. */
    protected void sourceChanged(UpdateEvent event) {
    }

    /** The target changed while bound. */
    protected void targetChanged(UpdateEvent event) {
    }

    /**
     * These static methods reach the binding's private state and change hooks from other classes.
     */
    public static boolean isLocked(BaseTask task) {
        return task.locked;
    }

    public static Accessor getSelectedSource(BaseTask task) {
        return task.sourceProperty;
    }

    /**
     * Gives the source object, not the target.
     */
    public static Object getSelectedTarget(BaseTask task) {
        return task.sourceObject;
    }

    public static void apply(BaseTask task, UpdateEvent event) {
        task.sourceChanged(event);
    }

    public static void store(BaseTask task, UpdateEvent event) {
        task.targetChanged(event);
    }

    @Override
    public String toString() {
        return getClass().getName() + " [" + name + ", bound=" + bound + "]";
    }
}
