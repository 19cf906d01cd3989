package unnamed;

import java.util.Collection;
import java.util.Map;

/** True when its child is null, an empty string, array, collection or map (the parser's empty node). */
public final class NotNode extends BooleanTypeHandler {

    public NotNode(int id) {
        super(id);
    }

    @Override
    public Object getProperty(EvalContext context) throws EvalException {
        Object value = children[0].getProperty(context);
        if (value == EvalSentinel.SENTINEL) {
            return EvalSentinel.SENTINEL;
        }
        if (value == null) {
            return Boolean.TRUE;
        } else if (value instanceof String) {
            return ((String) value).length() == 0 ? Boolean.TRUE : Boolean.FALSE;
        } else if (value instanceof Object[]) {
            return ((Object[]) value).length == 0 ? Boolean.TRUE : Boolean.FALSE;
        } else if (value instanceof Collection) {
            return ((Collection) value).isEmpty() ? Boolean.TRUE : Boolean.FALSE;
        } else if (value instanceof Map) {
            return ((Map) value).isEmpty() ? Boolean.TRUE : Boolean.FALSE;
        }
        return Boolean.FALSE;
    }
}
