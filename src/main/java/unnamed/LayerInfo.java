package unnamed;

/**
 * A sheet of another workbook that formulas refer to, as the workbook model hands it to formula evaluation.
 */
public interface LayerInfo {
}
