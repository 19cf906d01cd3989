package unnamed;

/**
 * A formula token that steers the formula rather than gives an operand: it has no operand class of its own.
 */
public interface RawItem {
}
