package unnamed;

/**
 * A name defined in another workbook, as the workbook model hands it to formula evaluation.
 */
public interface SlotInfo {
}
