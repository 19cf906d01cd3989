/*
 * Wraps a DataBlock together with an owner that may be absent; with no owner the entry counts as
 * detached, and then isClosed and matches both return false. isValid and isReady always return
 * false, and getName reads the wrapped block's name.
 */
package unnamed;

public abstract class AbstractNamedEntry implements Source2 {
    private Source3 owner;

    private DataBlock source;

    public AbstractNamedEntry(DataBlock source, Source3 owner) {
        this.source = source;
        this.owner = owner;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public boolean isClosed() {
        // Checked first so owner.accepts is never reached with a null owner.
        if (isDetached()) return false;
        if (!check()) return false;
        return owner.accepts(this);
    }

    public abstract boolean check();

    public DataBlock getEntry() {
        return source;
    }

    public boolean isDetached() {
        return owner == null;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    public boolean matches(String idx) {
        if (isDetached()) return false;
        return owner.accepts(getName(), idx);
    }

    @Override
    public String getName() {
        return source.getName();
    }

    public Archive getOwner() {
        return owner;
    }
}
