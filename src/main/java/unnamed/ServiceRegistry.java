package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ServiceRegistry {
    private static String implClassName = null;
    private static Map instances = new HashMap();
    private static Logger defaultProvider = new NullLogger();
    private ServiceRegistry() {
    }

    /**
     * Returns an appropriate {@code Logger} for the specified class.
     *
     * @param clazz a {@code Class} object.
     *
     * @return a {@code Logger}.
     */
    public static Logger getInstanceForClass(Class clazz) {
        return getInstance(clazz.getName());
    }

    /**
     * Returns an appropriate {@code Logger} for the specified name.
     *
     * @param name the channel name.
     *
     * @return a {@code Logger}.
     */
    public static Logger getInstance(String name) {
        Logger logger = null;

        if (implClassName == null) {
            try {
                implClassName = System.getProperty("");
            }
            catch (Exception ignore) {
            }

            if (implClassName == null) {
                implClassName = defaultProvider.getClass().getName();
            }
        }

        if (implClassName.equals(defaultProvider.getClass().getName())) {
            return defaultProvider;
        }

        // Check if we have already looked up and instantiated this logger class and channel
        if (instances.containsKey(name)) {
            logger = (Logger) instances.get(name);
        }
        else {
            try {
                Class implClass     = Class.forName(implClassName);
                logger = (Logger) implClass.newInstance();
                logger.setPrefix(name);
            }
            catch (Exception ex) {
                logger = defaultProvider;
            }
            instances.put(name, logger);
        }

        return logger;
    }
}
