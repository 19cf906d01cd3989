package unnamed;

import java.lang.reflect.Type;

/**
 * A {@link TypeToken} as the field and collection adapter factories name it.
 */
public class TypeRef<T> extends TypeToken<T> {

    public TypeRef(Type type) {
        super(type);
    }

    public static TypeRef<?> of(Type type) {
        return new TypeRef<Object>(type);
    }
}
