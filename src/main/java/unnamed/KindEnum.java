package unnamed;

/**
 * The kinds of token a {@link DataInput} can stand on.
 */
public enum KindEnum {
    BEGIN_ARRAY,
    END_ARRAY,
    BEGIN_OBJECT,
    END_OBJECT,
    /**
     * The key of an object member; its value follows as a separate token.
     */
    NAME,
    STRING,
    NUMBER,
    BOOLEAN,
    NULL,
    END_DOCUMENT
}
