package unnamed;

public final class Accumulator2 implements BoxVisitor
{
    private int total;
    
    public int getTotal() {
        return this.total;
    }
    
    public void add(final SerializableBlock serializableBlock) {
        this.total += serializableBlock.getSize();
    }
    
    public Accumulator2() {
        this.total = 0;
    }
}
