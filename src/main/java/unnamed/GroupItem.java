package unnamed;

/**
 * A formula token that puts its operand in parentheses: the formula's text shows the group it stands for.
 */
public interface GroupItem {
}
