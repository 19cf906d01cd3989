/*
 * Matcher that accepts a value only when it is a non-null instance of a given class, mapping
 * primitive class objects to their wrapper types so that, for example, int.class accepts an
 * Integer. Both static factories build the same validator and differ only in the generic type the
 * unchecked cast gives the result. matches writes to the mismatch description before it returns
 * false, and describeTo writes the declared class name.
 */
package unnamed;

public class ClassTypeValidator extends DiagnosingMatcher<Object> {
  	@MethodMarker
    public static <T> Matcher5<T> forClass(Class<T> c) {
        return (Matcher5<T>) new ClassTypeValidator(c);
    }
    
    @MethodMarker
    public static <T> Matcher5<T> forRawClass(Class<?> c) {
        return (Matcher5<T>) new ClassTypeValidator(c);
    }
    
    private final Class<?> wrapperType;
    private final Class<?> declaredType;
    
    public ClassTypeValidator(final Class<?> type) {
        this.declaredType = type;
        // wrapperType drives the isInstance test, while declaredType is kept so describeTo shows
        // the class as given, such as int rather than Integer.
        this.wrapperType = toWrapper(type);
    }
    
    @Override
    public boolean matches(final Object incoming,
                            final Description mismatch) {
        // Null is rejected here with its own message before isInstance is reached.
        if (null == incoming) {
            mismatch.writeText(LabelStrings.decode(""));
            return false;
        }
        if (!wrapperType.isInstance(incoming)) {
            // After the rejected value itself, the text names its runtime class.
            mismatch.writeValue(incoming).writeText(de.schlichtherle.license.Con.l("") + incoming.getClass().getName());
            return false;
        }
        return true;
    }
    
    public void describeTo(final Description description) {
        description.writeText(LabelStrings.decode("")).writeText(declaredType.getName());
    }
    
    /**
     * Return wrapper types for each primitive class.
     * <p>
     * The primitive class objects are invalid to pass to {@link Class#isInstance(Object)}.
     * <p>
     * Thus, we internally use the wrapper types. 
     */
    private static Class<?> toWrapper(Class<?> c) {
        if (boolean.class.equals(c)) {
            return Boolean.class;
        }
        if (byte.class.equals(c)) {
            return Byte.class;
        }
        if (char.class.equals(c)) {
            return Character.class;
        }
        if (double.class.equals(c)) {
            return Double.class;
        }
        if (float.class.equals(c)) {
            return Float.class;
        }
        if (int.class.equals(c)) {
            return Integer.class;
        }
        if (long.class.equals(c)) {
            return Long.class;
        }
        if (short.class.equals(c)) {
            return Short.class;
        }
        return c;
    }
}
