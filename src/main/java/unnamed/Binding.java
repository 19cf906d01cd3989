/*
 * Keeps a property of one object in step with a property of another. bind copies the source value
 * to the target once. When a strategy is given, it then listens to the source, and under
 * Context3.UNSUPPORTED to the target as well, copying each value change it hears across in the
 * matching direction. unbind only stops listening and writes nothing.
 */
package unnamed;

/**
 * Binds a property of a source object to a property of a target object: binding copies the source value to the
 * target, then keeps the target in step; under {@link Context3#UNSUPPORTED} target changes go back to the source.
 */
public class Binding<SS, SV, TS, TV> {
    private final Context3 strategy;
    private final SS source;
    private final Accessor<SS, SV> sourceProperty;
    private final TS target;
    private final Accessor<TS, TV> targetProperty;
    private final String name;
    private boolean bound;
    /**
     * Set while one copy writes, so the change that write causes on the other end is not copied
     * back again.
     */
    private boolean updating;

    private final ChangeObserver sourceObserver = new ChangeObserver() {
        public void onChange(UpdateEvent event) {
            // Only value changes copy; an event that reports only a change of readability is
            // ignored.
            if (event.isValueChanged()) {
                copyToTarget();
            }
        }
    };

    private final ChangeObserver targetObserver = new ChangeObserver() {
        public void onChange(UpdateEvent event) {
            if (event.isValueChanged()) {
                copyToSource();
            }
        }
    };

    public Binding(Context3 strategy, SS source, Accessor<SS, SV> sourceProperty, TS target,
            Accessor<TS, TV> targetProperty, String name) {
        if (sourceProperty == null || targetProperty == null) {
            throw new IllegalArgumentException();
        }
        this.strategy = strategy;
        this.source = source;
        this.sourceProperty = sourceProperty;
        this.target = target;
        this.targetProperty = targetProperty;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Accessor<TS, TV> getTargetProperty() {
        return targetProperty;
    }

    public TS getTarget() {
        return target;
    }

    // Throws when bound: what can only be changed on an unbound binding
    protected final void checkState() {
        if (bound) {
            throw new IllegalStateException();
        }
    }

    @SuppressWarnings("unchecked")
    private void copyToTarget() {
        // The copy is skipped silently when the source can't be read or the target can't be
        // written.
        if (updating || !sourceProperty.isReadable(source) || !targetProperty.isWritable(target)) {
            return;
        }
        updating = true;
        try {
            // The cast is unchecked under erasure, so the source value reaches the target
            // unconverted.
            targetProperty.setValue(target, (TV) sourceProperty.getValue(source));
        } finally {
            // Cleared in finally, so a write that throws doesn't leave the binding ignoring every
            // later change.
            updating = false;
        }
    }

    @SuppressWarnings("unchecked")
    private void copyToSource() {
        if (updating || !targetProperty.isReadable(target) || !sourceProperty.isWritable(source)) {
            return;
        }
        updating = true;
        try {
            sourceProperty.setValue(source, (SV) targetProperty.getValue(target));
        } finally {
            updating = false;
        }
    }

    public void bind() {
        if (bound) {
            throw new IllegalStateException();
        }
        // The first copy runs before any listener is added; with a null strategy it is the only
        // copy.
        bound = true;
        copyToTarget();
        if (strategy != null) {
            sourceProperty.addListener(source, sourceObserver);
            if (strategy == Context3.UNSUPPORTED) {
                targetProperty.addListener(target, targetObserver);
            }
        }
    }

    public void unbind() {
        if (!bound) {
            throw new IllegalStateException();
        }
        bound = false;
        // Both observers are removed whatever the strategy.
        sourceProperty.removeListener(source, sourceObserver);
        targetProperty.removeListener(target, targetObserver);
    }
}
