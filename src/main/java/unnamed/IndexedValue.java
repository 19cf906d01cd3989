/*
 * Counter over a ValueStore's data starting at the given index; its value is whatever the
 * superclass last returned.
 */
package unnamed;

public class IndexedValue extends AbstractCounter {
    public final ValueStore holder;

    public IndexedValue(ValueStore holder, int index) {
        super(holder.data, index);
        this.holder = holder;
    }

    @Override // unnamed.AbstractCounter
    public Object getValue() {
        return this.lastReturned;
    }
}
