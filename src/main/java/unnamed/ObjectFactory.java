package unnamed;

import java.lang.reflect.Type;

/**
 * An {@link InstanceFactory} bound to one type: it makes the same kind of instance whatever it is asked.
 */
public interface ObjectFactory extends InstanceFactory<Object> {
    Object create();

    @Override
    default Object createInstance(Type type) {
        // The requested type is ignored, so every call goes to create().
        return create();
    }
}
