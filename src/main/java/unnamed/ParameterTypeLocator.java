/*
 * Finds, by reflection, the declared type of one parameter of a named method with a given
 * parameter count. The search covers a class first and then its superclasses.
 */
package unnamed;

import java.lang.reflect.Method;

public class ParameterTypeLocator {
    private final String methodName;
    private final int parameterCount;
    private final int parameterIndex;

    public ParameterTypeLocator(String methodName, int parameterCount, int parameterIndex) {
        this.methodName = methodName;
        this.parameterCount = parameterCount;
        this.parameterIndex = parameterIndex;
    }

    /**
     * Synthetic methods, such as compiler bridges, are excluded, so only methods with a real
     * declaration match.
     */
    public boolean matchesMethod(Method method) {
        return method.getName().equals(methodName)
                && method.getParameterTypes().length == parameterCount
                && !method.isSynthetic();
    }

    public Class<?> getParameterType(Method method) {
        // An index past the method's last parameter throws ArrayIndexOutOfBoundsException.
        return method.getParameterTypes()[parameterIndex];
    }
    
    public Class<?> findParameterType(Class<?> targetClass) {
        Class<?> currentClass = targetClass;
        // Subclass declarations are found before superclass ones. The search stops before Object,
        // so passing Object.class goes straight to the Error.
        while (currentClass != Object.class) {
            for (Method method : currentClass.getDeclaredMethods()) {
                if (matchesMethod(method)) {
                    return getParameterType(method);
                }
            }
            currentClass = currentClass.getSuperclass();
        }
        throw new Error(MethodErrors.text("") + methodName + LookupErrors.text(""));
    }
}
