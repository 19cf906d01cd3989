package unnamed;

/**
 * A formula token of an operator on values: its own operand class stays; it hands the wanted class on to its
 * operands.
 */
public interface LiteralItem {
}
