package unnamed;

import com.twelvemonkeys.io.LittleEndianDataOutputStream;

import java.util.ArrayList;
import java.util.List;

public class TreeNode3 extends IndexedNode
{
    /*
     * Edges to the child nodes.
     *
     */
    public List<Edge> children = new ArrayList<Edge> (4);

    /**
     * Instantiates a new tree node.
     *
     * @param cube the cube
     * @param index the index
     */
    public TreeNode3 (final Engine cube,
                     final int index)
    {
        super (cube, index);
    }

    /*
     * \see Object#toString()
     */
    @Override
    public String toString ()
    {
        return this.index + LittleEndianDataOutputStream.l ("") + this.x + "," + y + "," + z + "}";
    }

    /**
     * Gets the child nodes.
     *
     * @return the child nodes
     */
    public List<TreeNode3> getChildNodes ()
    {
        final List<TreeNode3> retlist = new ArrayList<TreeNode3> (this.children.size ());
        for (final Edge child : this.children)
        {
            retlist.add (child.getOtherNode (this));
        }

        return retlist;
    }

    /**
     * Removes the child.
     *
     * @param ref the ref
     */
    public void removeChild (final Edge ref)
    {
        this.children.remove (ref);
    }

    /**
     * Adds the child.
     *
     * @param ref the ref
     */
    public void addChild (final Edge ref)
    {
        this.children.add (ref);
    }

    /*
     * Find the appropriate child node for the given pattern based on <tt>epsilon</tt>. Returns <tt>null</tt>
     * if no such node is found.
     */
    public TreeNode3 findBestMatch (final Group vec,
                                    final float epsilon)
    {
        TreeNode3 bestChild = null;
        float maxangle = 1.0f - epsilon;

        // For every child node,
        for (final TreeNode3 child : this.getChildNodes ())
        {
            // Direction to the child, relative to this parent.
            final Group vec2child = child.proj (this).normalize ();

            // Pick the one with the largest value.
            final float angle = vec2child.sideOf (vec);
 
            if (angle > maxangle) 
            {
                maxangle = angle;
                bestChild = child;
            }
        }

        return bestChild;
    }

}
