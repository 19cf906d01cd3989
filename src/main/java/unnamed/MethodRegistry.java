/*
 * Caches reflective Method objects under the composite key "referenceName:jsrName" in a HashMap
 * created lazily. Lookups rebuild the same key, and externalization writes and reads only that
 * map, so the map stays null until the first addMethod or readExternal.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class MethodRegistry extends BaseMethodTable implements Externalizable {
    public Map entries = null;
    private static final long serialVersionUID = 1L;

    public void addMethod(String referenceName, String jsrName, Method cachedMethod) {
        MethodRef mref;
        if (entries == null) {
            entries = new HashMap();
        }
        mref = new MethodRef(referenceName, jsrName, cachedMethod);
        synchronized (this) {
            // Adding the same name pair again replaces the earlier MethodRef.
            entries.put(referenceName + ":" + jsrName, mref);
        }
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeObject(entries);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        entries = (Map) in.readObject();
    }

    @Override
    public Method getMethod(String propertyName, String name) {
        // Returns null before any entry has been added or read.
        if (entries == null) return null;
        MethodRef m = (MethodRef) entries.get(propertyName + ":" + name);
        return m == null ? null : m.getMethod();
    }
}
