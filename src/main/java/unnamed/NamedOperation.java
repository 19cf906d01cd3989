package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class NamedOperation {
    // Enumeration of the different kinds of NamedOperation.
    private static final int KIND_EQUAL = 0;
    private static final int KIND_NOT_EQUAL = 1;
    private static final int KIND_LESS = 2;
    private static final int KIND_GREATER = 3;
    private static final int KIND_LESS_OR_EQUAL = 4;
    private static final int KIND_GREATER_OR_EQUAL = 5;

    /**
     * Instantiates a NamedOperation with the given name and parameterValue.
     *
     * @param name           Name of Operation.
     * @param parameterValue Value of parameter.
     * @return NamedOperation with given name and parameterValue.
     */
    public static NamedOperation create(String name, String parameterValue) {
        if (!KINDS_BY_NAME.containsKey(name))
            throw new IllegalArgumentException(TextCodec.decode("") + name);

        int kind = KINDS_BY_NAME.get(name);
        double parameter = Double.parseDouble(parameterValue);

        switch(kind) {
            case KIND_EQUAL:
                return new EqualOperation(parameter);
            case KIND_NOT_EQUAL:
                return new NotEqualOperation(parameter);
            case KIND_LESS:
                return new BelowThreshold(parameter);
            case KIND_GREATER:
                return new GreaterThanOperation(parameter);
            case KIND_LESS_OR_EQUAL:
                return new MaxBoundFilter(parameter);
            case KIND_GREATER_OR_EQUAL:
                return new MinThreshold(parameter);
            default:
                throw new IllegalArgumentException(com.drew.metadata.file.nuL.l("") + kind + TextCodec.decode("") + name + com.drew.metadata.file.nuL.l(""));
        }
    }

    /**
     * Returns whether the NamedOperation matches.
     *
     * @param value A value to match against.
     * @return Whether the operation matches.
     */
    public abstract boolean matches(double value);

    /**
     * Maps String -> Enumeration of different kinds of NamedOperation.
     */
    private static final Map<String, Integer> KINDS_BY_NAME = new HashMap<String, Integer>();

    static {
        KINDS_BY_NAME.put("", KIND_EQUAL);
        KINDS_BY_NAME.put(TextCodec.decode(""), KIND_NOT_EQUAL);
        KINDS_BY_NAME.put("", KIND_LESS);
        KINDS_BY_NAME.put(com.drew.metadata.file.nuL.l(""), KIND_GREATER);
        KINDS_BY_NAME.put(TextCodec.decode(""), KIND_LESS_OR_EQUAL);
        KINDS_BY_NAME.put(com.drew.metadata.file.nuL.l(""), KIND_LESS_OR_EQUAL);
        KINDS_BY_NAME.put(TextCodec.decode(""), KIND_GREATER_OR_EQUAL);
        KINDS_BY_NAME.put(com.drew.metadata.file.nuL.l(""), KIND_GREATER_OR_EQUAL);
    }

}
