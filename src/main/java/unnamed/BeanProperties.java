/*
 * Reads a class's bean properties once, through the JavaBeans Introspector, and hands out one
 * PropertyAccessor for each property name.
 */
package unnamed;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Map;

/** The bean properties of one class, by name, as ReflectiveUberspect caches them. */
public final class BeanProperties {

    private final Class type;

    private final Map<String, PropertyAccessor> properties = new HashMap<String, PropertyAccessor>();

    public BeanProperties(Class type) throws EvalException {
        this.type = type;
        try {
            BeanInfo info = Introspector.getBeanInfo(type);
            // An IntrospectionException surfaces as an EvalException, so a class that can't be
            // introspected gives no instance at all.
            for (PropertyDescriptor descriptor : info.getPropertyDescriptors()) {
                this.properties.put(descriptor.getName(), new PropertyAccessor(type, descriptor));
            }
        } catch (IntrospectionException e) {
            throw new EvalException(e);
        }
    }

    /** The named property; a class without it is an error. */
    public PropertyAccessor get(String name) throws EvalException {
        PropertyAccessor accessor = this.properties.get(name);
        // An unknown name throws rather than giving null; the message is the class name and the
        // property name joined by a dot, as in "java.lang.String.foo".
        if (accessor == null) {
            throw new EvalException(this.type.getName() + "." + name);
        }
        return accessor;
    }
}
