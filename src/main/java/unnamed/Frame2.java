package unnamed;

/**
 * A formula cell: its formula record, the record of a cached string result (or null) and, where the formula is
 * shared, the shared formula's key record, found through the sheet's resolver.
 */
public class Frame2 {
    private final MethodHeader owner;
    private SerializableBlock cachedText;
    private final Resolver2 resolver;
    private MethodKey sharedKey;

    public Frame2(MethodHeader owner, SerializableBlock cachedText, Resolver2 resolver) {
        // A null resolver is refused before any field is set.
        if (resolver == null)
            throw new IllegalArgumentException();
        this.owner = owner;
        this.cachedText = cachedText;
        this.resolver = resolver;
        // A shared formula without a first-cell signature is turned into an unshared one.
        if (owner.isShared()) {
            MethodSignature2 firstCell = owner.getLayout().getSignature();
            if (firstCell == null)
                owner.setShared(false);
            else
                sharedKey = resolver.register(firstCell, this);
        }
    }

    public MethodHeader getOwner() {
        return owner;
    }

    /** @return the row of the cell */
    public int getLog2h() {
        return owner.getOwner();
    }

    /** @return the column of the cell */
    public int getLog2v() {
        return owner.getDescriptor();
    }

    /** Called before the formula changes: the shared formula group gives its cells their own formulas. */
    public void finish() {
        // Only the group's key is removed from the resolver; sharedKey itself is not cleared here.
        if (sharedKey != null)
            resolver.remove(sharedKey);
    }

    /** Gives this cell its own copy of the shared formula and leaves the group. */
    public void unlinkSharedFormula() {
        // Only a cell that still belongs to a group may unlink.
        if (sharedKey == null)
            throw new IllegalStateException();
        // The cell's own formula is built from its row and column before the key is dropped.
        owner.setLayout(sharedKey.getFormula(getLog2h(), getLog2v()));
        owner.setShared(false);
        sharedKey = null;
    }
}
