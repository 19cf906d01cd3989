package unnamed;

/**
 * A differential system whose equations depend on named parameters that can be read and changed.
 */
public interface ParameterStore {

    /** Whether the named parameter can be read and changed. */
    boolean isSupported(String name);

    /** The names of the parameters. */
    java.util.Collection<String> getParameterNames();

    /**
     * A failure to read the named parameter comes as EvaluationException.
     */
    double getParameter(String name) throws EvaluationException;

    /**
     * A failure to set it comes the same way.
     */
    void setParameter(String name, double value) throws EvaluationException;
}
