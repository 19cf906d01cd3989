package unnamed;

/**
 * A named entry of a workbook model as formulas see it: its name, its flags, the token that refers to it
 * and the tokens of its definition.
 */
public interface Identifiable {

    boolean isReady();

    String getName();

    boolean isHidden();

    boolean isLocked();

    /**
     * See Identity: it stores the name's index plus one.
     */
    Identity getIdentity();

    Item2[] getItems();
}
