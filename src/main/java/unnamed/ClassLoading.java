/*
 * Maps class names to Class objects and back. loadClass checks the primitive names first, then
 * strips a trailing "[]" and recurses to build an array class, and otherwise asks the context
 * class loader. toClasses and toNames apply this to whole arrays.
 */
package unnamed;

/**
 * Turns class names into classes and back, primitive types included, for expressions written out and read back.
 */
public final class ClassLoading {

    private static final Class[] PRIMITIVES = { boolean.class, byte.class, char.class, double.class, float.class,
            int.class, long.class, short.class, void.class };

    private ClassLoading() {
    }

    public static Class loadClass(String name) throws ClassNotFoundException {
        // A null or empty name gives null instead of a class.
        if (name == null || name.length() == 0) {
            return null;
        }
        for (Class c : PRIMITIVES) {
            if (c.getName().equals(name)) {
                return c;
            }
        }
        if (name.endsWith("[]")) {
            // For example, "int[][]" strips to "int[]" and then "int", which matches the primitive
            // table; each return wraps one array level.
            Class component = loadClass(name.substring(0, name.length() - 2));
            return java.lang.reflect.Array.newInstance(component, 0).getClass();
        }
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        // Loads without initializing the class when a context loader exists; otherwise it uses the
        // one-argument Class.forName, which does initialize it.
        return loader != null ? Class.forName(name, false, loader) : Class.forName(name);
    }

    public static Class[] toClasses(String[] names) throws ClassNotFoundException {
        if (names == null) {
            return null;
        }
        Class[] classes = new Class[names.length];
        for (int i = 0; i < names.length; i++) {
            classes[i] = loadClass(names[i]);
        }
        return classes;
    }

    public static String[] toNames(Class[] classes) {
        if (classes == null) {
            return null;
        }
        String[] names = new String[classes.length];
        for (int i = 0; i < classes.length; i++) {
            // Class.getName gives the descriptor form for arrays, such as "[I", which loadClass
            // passes on to Class.forName.
            names[i] = classes[i].getName();
        }
        return names;
    }
}
