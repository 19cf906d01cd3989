/*
 * Evaluates an object to a double by dispatching on its exact runtime class to a function
 * registered in a HashMap. Strings and numbers always go to the DefaultFunction fallback created
 * in the constructor. Functions are added and removed with put, remove and clear. Equality and
 * hashing take both the fallback and the registered functions into account.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class FunctionRegistry2 implements Function6, Serializable {

    
    private Function6 fallback = null;

    
    private Map<Class<?>, Function6> map = null;

    
    private static final long serialVersionUID = 4605318041528645258L;

    
    public boolean containsValue(Function6 function) {
        return map.containsValue(function);
    }

    
    /**
     * Returns the map's live view, so removing through it changes the registry.
     */
    public Collection<Function6> values() {
        return map.values();
    }

    
    public Set<Class<?>> classes() {
        return map.keySet();
    }

    
    public boolean containsClass(Class<?> clazz) {
        return map.containsKey(clazz);
    }

    
    @Override
    public boolean equals(Object object){
        if (this == object) {
            return true;
        }
        if (object instanceof FunctionRegistry2) {
            FunctionRegistry2 func = (FunctionRegistry2)object;
            
            if (!fallback.equals(func.fallback)) {
                return false;
            }
            
            if (map.size() != func.map.size()) {
                return false;
            }
            
            // Once the sizes match, checking that each own entry maps to an equal value in the
            // other map is enough to show equal contents.
            for (Map.Entry<Class<?>, Function6> entry : map.entrySet()) {
                if (!entry.getValue().equals(func.map.get(entry.getKey()))) {
                    return false;
                }
            }
            
            return true;
        }
        return false;
    }

    
    public double evaluate(Object object) throws LocalizedArgumentException {
        double value = Double.NaN;
        if (object instanceof String || object instanceof Number) {
            value = fallback.evaluate(object);
        } else {
            // Lookup is by exact class, so a subclass of a registered class finds nothing. An
            // unregistered class leaves the result NaN, and a null object fails here with
            // NullPointerException.
            Function6 func = getFunction(object.getClass());
            if (func != null) {
                value = func.evaluate(object);
            }
        }

        
        return value;
    }

    
    public FunctionRegistry2() {
        map = new HashMap<Class<?>, Function6>(); 
        fallback = new DefaultFunction(); 
    }

    
    public Function6 getFunction(final Class<?> clazz) {
        return map.get(clazz);
    }

    
    public void clear() {
        map.clear();
    }

    
    /**
     * Returns the function previously registered for clazz, or null if there was none.
     */
    public Function6 put(Class<?> clazz, Function6 function) {
        return map.put(clazz, function);
    }

    
    @Override
    public int hashCode() {
        int result = fallback.hashCode();
        for (Function6 function : map.values()) {
            result = result * 31 + function.hashCode();
        }
        return result;
    }

    
    public Function6 remove(final Class<?> clazz) {
        return map.remove(clazz);
    }
}
