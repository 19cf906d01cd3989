package unnamed;

/**
 * A workbook: the key its sheets ({@link ClassContext}) and their rules are created under.
 */
public class FieldKey {
}
