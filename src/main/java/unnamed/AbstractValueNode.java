/*
 * Base node holding one Pixel value and a list of Canvas children. setValue stores a new value and
 * reports whether it differs from the old one. accept and visitChildren walk the subtree depth
 * first: each child is painted with its depth and has its state reset before its own children are
 * visited. A null visitor instead resets the whole subtree without painting anything.
 */
package unnamed;

public abstract class AbstractValueNode implements CacheEntryNode {
    public static final AbstractValueNode[] EMPTY = {};
    private Pixel value;
    private final ChildList children = new ChildList();

    /**
     * The whole child array is painted first, then each child at depth start. Each child is reset
     * before recursing into its own children at start + 1. For example, accept passes 1, so direct
     * children paint at 1 and grandchildren at 2.
     */
    public final void visitChildren(Painter2 visitor, int start) {
        Canvas[] childArray = this.getChildren();
        visitor.paint(childArray);
        for (int i = 0; i < childArray.length; ++i) {
            Canvas child = childArray[i];
            visitor.paint(child, start);
            child.resetState();
            child.visitChildren(visitor, start + 1);
        }
    }

    /**
     * second is never null here because setValue rejects null. A null first means no value is set
     * yet, so that case counts as a change. Values of different classes always differ, and
     * BlankValue is compared by identity. The four listed classes are compared by content, and any
     * other Pixel class throws.
     */
    private static boolean sameValue(Pixel first, Pixel second) {
        if (first == null) {
            return false;
        }
        Class<? extends Pixel> valueClass = first.getClass();
        if (valueClass != second.getClass()) {
            return false;
        }
        if (first == BlankValue.INSTANCE) {
            return second == first;
        }
        if (valueClass == NumberValue.class) {
            return ((NumberValue) first).getValue() == ((NumberValue) second).getValue();
        }
        if (valueClass == NumericValue2.class) {
            return ((NumericValue2) first).getValue().equals(((NumericValue2) second).getValue());
        }
        if (valueClass == BooleanValue3.class) {
            return ((BooleanValue3) first).booleanValue() == ((BooleanValue3) second).booleanValue();
        }
        if (valueClass == ErrorValue.class) {
            return ((ErrorValue) first).getErrorCode() == ((ErrorValue) second).getErrorCode();
        }
        throw new IllegalStateException(PointSample.decode("") + valueClass.getName() + ValueText.decodeString((Object) ""));
    }

    public final boolean setValue(Pixel newValue) {
        if (newValue == null) {
            throw new IllegalArgumentException(ValueText.decodeString((Object) ""));
        }
        boolean result = !AbstractValueNode.sameValue(this.value, newValue);
        this.value = newValue;
        return result;
    }

    /**
     * Resets every descendant depth first without painting; accept uses this when its visitor is
     * null.
     */
    public final void releaseChildren() {
        Canvas[] childArray = this.getChildren();
        for (int i = 0; i < childArray.length; ++i) {
            Canvas child = childArray[i];
            child.resetState();
            child.releaseChildren();
        }
    }

    public final void accept(Painter2 visitor) {
        if (visitor == null) {
            this.releaseChildren();
        } else {
            visitor.paint(this);
            this.visitChildren(visitor, 1);
        }
    }
    /**
     * After clearing, the next setValue always returns true, because sameValue treats a null old
     * value as different.
     */
    public final void clearValue() {
        this.value = null;
    }
    public final Pixel getValue() {
        return this.value;
    }

    public final Canvas[] getChildren() {
        return this.children.toArray();
    }

    public final void removeChild(Canvas child) {
        this.children.remove(child);
    }
    public AbstractValueNode() {
    }

    /**
     * A child the list refuses, shown by add returning false, raises IllegalStateException instead
     * of being dropped quietly.
     */
    public final void addChild(Canvas child) {
        if (!this.children.add(child)) {
            throw new IllegalStateException(PointSample.decode(""));
        }
    }

}
