package unnamed;

/**
 * The target property of a table column's binding ({@link NodeBuilder}): while the column is bound for an edit, its
 * value is the value being written to the cell; its type is the column's type.
 */
public final class NodeCallback extends AbstractListenerMap<Object, Object> {

    private NodeBuilder column;

    public NodeCallback(TableBinder table, Object marker) {
        super(true);
    }

    public static NodeBuilder bind(NodeCallback callback, NodeBuilder column) {
        return callback.column = column;
    }

    @Override
    public Class<?> getValueType(Object source) {
        return column.getType();
    }

    @Override
    public Object getValue(Object source) {
        if (!column.isBound()) {
            throw new UnsupportedOperationException();
        }
        return NodeBuilder.getValueOf(column);
    }

    @Override
    public void setValue(Object source, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isReadable(Object source) {
        return column.isBound();
    }

    @Override
    public boolean isWritable(Object source) {
        return true;
    }
}
