/*
 * ProcessException for a null argument. The no-argument form uses ErrorMessages.NULL_ARGUMENT, and
 * the other form takes any localized pattern and arguments.
 */
package unnamed;

public class NullMatrixException
extends ProcessException {
    private static final long serialVersionUID = -6024911025449780478L;

    public NullMatrixException() {
        this(ErrorMessages.NULL_ARGUMENT);
    }

    public NullMatrixException(LocalizedName localizedName, Object ... objects) {
        super(localizedName, objects);
    }
}
