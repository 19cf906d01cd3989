/*
 * Wraps a canonicalized reflection Type together with its raw class and a hash computed once. The
 * type comes either from a given Type or from the type argument of an anonymous subclass, and
 * equality goes through TypeUtils.typesEqual. The deprecated assignability checks dispatch on the
 * kind of the wrapped type. A Class compares raw classes, a ParameterizedType walks the
 * candidate's generic interfaces and superclass while binding type variables by name, and a
 * GenericArrayType adds a component check.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

public class TypeToken<T> {
    public final Class<? super T> rawType;
    public final Type type;
    public final int hash;

    public TypeToken(Type type) {
        this.type = TypeUtils.canonicalize(Checks.checkNotNull(type));
        this.rawType = (Class<? super T>)TypeUtils.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    /**
     * Reads the type argument from the subclass, so new TypeToken<List<String>>(){} yields
     * List<String>. A direct new TypeToken() throws, since its superclass Object is a plain Class.
     */
    public TypeToken() {
        this.type = getTypeArgument(getClass());
        this.rawType = (Class<? super T>)TypeUtils.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    public final Type getType() {
        return this.type;
    }

    @Override
    public final String toString() {
        return TypeUtils.typeToString(this.type);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final boolean equals(Object o) {
        // Equality uses TypeUtils.typesEqual, while hashCode uses the canonical type's own
        // hashCode.
        return (o instanceof TypeToken) && (TypeUtils.typesEqual(this.type, ((TypeToken<?>) o).type));
    }

    @Deprecated
    public boolean isAssignableFromClass(Class<?> type) {
        return isAssignableFromType(type);
    }

    /**
     * Null is never assignable, and an equal type always is. Other kinds of this.type, such as
     * wildcards or type variables, throw an AssertionError. For example, with this Collection and
     * from List<String>, the raw List is compared against Collection and the result is true.
     */
    @Deprecated
    public boolean isAssignableFromType(Type fromType) {
        if (fromType == null) {
            return false;
        }
        if (this.type.equals(fromType)) {
            return true;
        }
        if (this.type instanceof Class) {
            return this.rawType.isAssignableFrom(TypeUtils.getRawType(fromType));
        }
        if (this.type instanceof ParameterizedType) {
            return isSubtypeOf(fromType, (ParameterizedType)this.type, new HashMap<String, Type>());
        }
        if (this.type instanceof GenericArrayType) {
            return (this.rawType.isAssignableFrom(TypeUtils.getRawType(fromType))) && (arrayComponentMatches(fromType, (GenericArrayType)this.type));
        }

        throw unsupportedType(this.type, Class.class, ParameterizedType.class, GenericArrayType.class);
    }

    @Deprecated
    public boolean isAssignableFromToken(TypeToken<?> token) {
        return isAssignableFromType(token.getType());
    }

    public final Class<? super T> getRawType() {
        return this.rawType;
    }

    public static TypeToken<?> of(Type type) {
        return new TypeToken<Object>(type);
    }

    public static <T> TypeToken<T> ofClass(Class<T> type) {
        return new TypeToken<T>(type);
    }

    /**
     * Wraps the given type in an array type built by TypeUtils.arrayOf rather than using it
     * directly.
     */
    public static TypeToken<?> fromType(Type typeLiteral) {
        return new TypeToken<Object>(TypeUtils.arrayOf(typeLiteral));
    }

    /**
     * Builds a parameterized type with no owner type from the raw type and the arguments.
     */
    public static TypeToken<?> fromTypeWithArgs(Type rawType, Type... typeArguments) {
        return new TypeToken<Object>(TypeUtils.newParameterizedType(null, rawType, typeArguments));
    }

    /**
     * Uses the first actual type argument of the direct generic superclass, and throws when that
     * superclass is not parameterized.
     */
    public static Type getTypeArgument(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if ((superclass instanceof Class)) {
            throw new RuntimeException(Formatter2.decode((Object) ""));
        }
        return TypeUtils.canonicalize(((ParameterizedType)superclass).getActualTypeArguments()[0]);
    }

    /**
     * Only a parameterized supertype component is checked, and anything else passes because the
     * caller has already compared raw classes. A Class subtype is stripped of every array level
     * (String[][] becomes String), while a GenericArrayType loses only one level.
     */
    private static boolean arrayComponentMatches(Type subtype, GenericArrayType supertype) {
        Type supertypeComponent = supertype.getGenericComponentType();
        if ((supertypeComponent instanceof ParameterizedType)) {
            Type subtypeComponent = subtype;
            if ((subtype instanceof GenericArrayType)) {
                subtypeComponent = ((GenericArrayType)subtype).getGenericComponentType();
            } else if ((subtype instanceof Class)) {
                Class<?> componentType = (Class<?>)subtype;
                while (componentType.isArray()) {
                    componentType = componentType.getComponentType();
                }
                subtypeComponent = componentType;
            }
            return isSubtypeOf(subtypeComponent, (ParameterizedType)supertypeComponent, new HashMap<String, Type>());
        }
        return true;
    }

    /**
     * Worked case: ArrayList<String> against List<String>. ArrayList's E binds to String, but the
     * raw types differ, so the interfaces are tried. There, List<E> resolves its argument E
     * through the map to String, binds List's E, and matches. Recursion ends at a null superclass,
     * which returns false.
     */
    private static boolean isSubtypeOf(Type subtype, ParameterizedType supertype, Map<String, Type> typeVarMap) {
        if (subtype == null) {
            return false;
        }
        if (supertype.equals(subtype)) {
            return true;
        }
        Class<?> subtypeRawType = TypeUtils.getRawType(subtype);

        ParameterizedType subtypeAsParameterizedType = null;
        if ((subtype instanceof ParameterizedType)) {
            subtypeAsParameterizedType = (ParameterizedType)subtype;
        }
        if (subtypeAsParameterizedType != null) {
            Type[] typeArguments = subtypeAsParameterizedType.getActualTypeArguments();
            TypeVariable<?>[] typeParameters = subtypeRawType.getTypeParameters();
            for (int i = 0; i < typeArguments.length; i++) {
                Type typeArgument = typeArguments[i];
                TypeVariable<?> typeParameter = typeParameters[i];

                // Follows variable-to-variable bindings by name, and an unbound name yields null
                // and ends the loop.
                while ((typeArgument instanceof TypeVariable)) {
                    TypeVariable<?> typeArgumentAsTypeVariable = (TypeVariable<?>)typeArgument;
                    typeArgument = (Type)typeVarMap.get(typeArgumentAsTypeVariable.getName());
                }
                typeVarMap.put(typeParameter.getName(), typeArgument);
            }
            if (argumentsMatch(subtypeAsParameterizedType, supertype, typeVarMap)) {
                return true;
            }
        }
        Type[] arrayOfType = subtypeRawType.getGenericInterfaces();
        for (Type interfaceType : arrayOfType) {
            // Each branch gets its own copy of the bindings, so bindings found on one path cannot
            // leak into another.
            if (isSubtypeOf(interfaceType, supertype, new HashMap<String, Type>(typeVarMap))) {
                return true;
            }
        }
        Type type = subtypeRawType.getGenericSuperclass();
        return isSubtypeOf(type, supertype, new HashMap<String, Type>(typeVarMap));
    }

    /**
     * The raw types must be equal, and each argument must either be equal or be a type variable
     * whose binding equals the supertype's argument.
     */
    private static boolean argumentsMatch(ParameterizedType subtype, ParameterizedType supertype, Map<String, Type> typeVarMap) {
        if (subtype.getRawType().equals(supertype.getRawType())) {
            Type[] typeArguments = subtype.getActualTypeArguments();
            Type[] supertypeArguments = supertype.getActualTypeArguments();
            for (int i = 0; i < typeArguments.length; i++) {
                if (!typeEquals(typeArguments[i], supertypeArguments[i], typeVarMap)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Builds the message from the expected class names and the actual type's class and text, and
     * callers throw the result.
     */
    private static AssertionError unsupportedType(Type type, Class<?>... expectedTypes) {
        StringBuilder sb = new StringBuilder(LabelText.decode((Object) ""));
        for (Class<?> expectedType : expectedTypes) {
            sb.append(expectedType.getName()).append(Formatter2.decode((Object) ""));
        }
        sb.append(LabelText.decode((Object) "")).append(type.getClass().getName()).append(Formatter2.decode((Object) "")).append(type.toString()).append('.');

        return new AssertionError(sb.toString());
    }

    private static boolean typeEquals(Type from, Type to, Map<String, Type> typeVarMap) {
        return (to.equals(from)) || ((from instanceof TypeVariable) && (to.equals(typeVarMap.get(((TypeVariable<?>)from).getName()))));
    }
}
