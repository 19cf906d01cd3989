package unnamed;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

public final class PropertyAccessor {

    private Class beanClass;
    private PropertyDescriptor descriptor;
    private Method readMethod;
    private Method writeMethod;

    /**
     * Initializes a new PropertyAccessor instance.
     *
     * @param  beanClass  the class declaring the property
     * @param  descriptor the <code>PropertyDescriptor</code> for the property
     */
    public PropertyAccessor(final Class<?> beanClass, final PropertyDescriptor descriptor) {
        this.beanClass = beanClass;
        this.descriptor = descriptor;
    }

    /**
     * Returns the get method for this property.
     *
     * @return  the <code>Method</code> for reading the property
     */
    public Method getReadMethod() {
        if (readMethod == null) {
            readMethod = MethodAccess.findAccessibleMethod(beanClass, descriptor.getReadMethod());
        }
        return readMethod;
    }

    /**
     * Returns the set method for this property.
     *
     * @return  the <code>Method</code> for writing the property,
     *          or <code>null</code> if it is read only
     */
    public Method getWriteMethod() {
        if (writeMethod == null) {
            writeMethod = MethodAccess.findAccessibleMethod(beanClass, descriptor.getWriteMethod());
        }
        return writeMethod;
    }

    /**
     * Returns whether this property is read only or not.
     *
     * @return  <code>true</code> if this is a read only property,
     *          <code>false</code> otherwise
     */
    public boolean isReadOnly() {
        return getWriteMethod() == null;
    }

    /**
     * Returns the type of this property.
     *
     * @return  the type of this property
     */
    public Class getPropertyType() {
        return descriptor.getPropertyType();
    }

}
