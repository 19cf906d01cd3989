/*
 * An Engine value tagged with a fixed index that also carries a second Engine, inner. The inner
 * methods clear it, normalize it or add a flow into it in place, and toString prints the index,
 * the value and inner together.
 */
package unnamed;

public class IndexedNode extends Engine
{
    public final int index;
    public final Engine inner = new Engine();

    public final void innerReset()
    {
        inner.clear();
    }

    public IndexedNode(Engine initialValue, int index1)
    {
        super(initialValue);
        this.index = index1;
    }

    public final void innerClear()
    {
        inner.normalize();
    }

    public String toString() {
        return index + com.drew.imaging.aUx.l("") + super.toString() + SuffixText.decode("") + inner.toString();
    }

    public final void innerAdd(Engine flow)
    {
        inner.addInPlace(flow);
    }
}
