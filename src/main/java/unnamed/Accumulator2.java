/*
 * Sums the lengths of every visited serializable block into a running total that starts at zero
 * and is read with getTotal.
 */
package unnamed;

public final class Accumulator2 implements BoxVisitor
{
    private int total;
    
    public int getTotal() {
        return this.total;
    }
    
    public void visit(final SerializableBlock serializableBlock) {
        this.total += serializableBlock.getLength();
    }
    
    public Accumulator2() {
        this.total = 0;
    }
}
