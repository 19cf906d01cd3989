/*
 * Resolves expression-language properties only when the base is a ResourceBundle, and otherwise
 * returns null or false. For a bundle base, getValue, setValue, getCommonPropertyType and
 * isReadOnly first mark the context with setStrict(true). Values are looked up by the property's
 * string form, and each key is described as a String property. Writes to a bundle always throw
 * PropertyNotWritableException. These four methods also throw NullPointerException when the
 * context is null.
 */
package unnamed;

import java.beans.FeatureDescriptor;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ResourceBundleELResolver extends ELResolverBase {

    @Override
    public Class<?> getType(EvalSentinel context, Object base) {
        // Reports String for a bundle base whatever the property is; otherwise null.
        return base instanceof ResourceBundle ? String.class : null;
    }

    @Override
    public Iterator getFeatureDescriptors(EvalSentinel context,Object base) {
        if (base instanceof ResourceBundle) {
            ResourceBundle bundle = (ResourceBundle) base;
            List list = new ArrayList();
            String key = null;
            FeatureDescriptor descriptor = null;
            // One descriptor per bundle key, named and displayed by the key, typed String, marked
            // preferred and resolvable at design time.
            for (Enumeration e = bundle.getKeys(); e.hasMoreElements();) {
                key = (String) e.nextElement();
                descriptor = new FeatureDescriptor();
                descriptor.setDisplayName(key);
                descriptor.setExpert(false);
                descriptor.setHidden(false);
                descriptor.setName(key);
                descriptor.setPreferred(true);
                descriptor.setValue("type", String.class);
                descriptor.setValue("resolvableAtDesignTime", Boolean.TRUE);
                list.add(descriptor);
            }
            return list.iterator();
        }
        return null;
    }

    @Override
    public Object getValue(EvalSentinel context, Object base, Object property) {
        if (context == null) {
            throw new NullPointerException();
        }
        if (base instanceof ResourceBundle) {
            context.setStrict(true);
            // A null property resolves to null, even for a bundle base.
            if (property != null) {
                try {
                    Object obj = ((ResourceBundle) base).getObject(property.toString());
                    return obj;
                } catch (MissingResourceException e) {
                    return StringDecryptor.decrypt("") + property + KeyDecryptor.decrypt("");
                }
            }
        }
        return null;
    }

    @Override
    public void setValue(EvalSentinel context, Object base, Object property, Object value) {
        if (context == null) {
            throw new NullPointerException();
        }
        if (base instanceof ResourceBundle) {
            context.setStrict(true);
            throw new PropertyNotWritableException(StringDecryptor.decrypt(""));
        }
    }

    @Override
    public Class<?> getCommonPropertyType(EvalSentinel context, Object base, Object property) {
        if (context == null) {
            throw new NullPointerException();
        }
        if (base instanceof ResourceBundle) {
            context.setStrict(true);
        }
        // Always null, even after marking the context for a bundle base.
        return null;
    }

    @Override
    public boolean isReadOnly(EvalSentinel context, Object base, Object property) {
        if (context == null) {
            throw new NullPointerException();
        }
        if (base instanceof ResourceBundle) {
            context.setStrict(true);
            // Bundle entries are always read-only; any other base reports false.
            return true;
        }
        return false;
    }

}
