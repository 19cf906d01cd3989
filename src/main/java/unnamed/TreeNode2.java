package unnamed;

/** A labelled node with links to two other nodes.
 *
 */
public class TreeNode2 {

  public int index;

  public int height;

  public int depth;

  public int weight;

  public int count;

  /** A label associated with the node. */
  public String label;

  public TreeNode2 parent;

  public TreeNode2 firstChild;
  
  @Override
  public String toString()	{
  	return label;	
  }
  
  public static final TreeNode2 create(int type) {
  	switch(type) {
  		default: return new TreeNode2();
  	}
  }
}
