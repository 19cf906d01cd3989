package unnamed;

/**
 * Plain mutable singly linked node carrying an int value, an index and a TreeNode2 reference.
 */
public final class ListNode
{
	public int value;
	public ListNode next;
	public int index;
	public TreeNode2 node;
}
