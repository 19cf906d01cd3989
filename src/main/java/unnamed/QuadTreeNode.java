/*
 * Region quadtree of square cells that store Intersection items. insertItem descends from the root
 * and creates child cells on demand by quadrant until a cell's half size is within capacity, then
 * stores the item there. findLeaf, removeItem and search walk the same structure, and prune clears
 * empty lists and unlinks childless slots upward through parent links. Children copy the parent's
 * capacity when they are created and take a depth one greater, so a capacity change reaches only
 * cells created afterwards.
 */
package unnamed;

import com.twelvemonkeys.imageio.metadata.exif.Rational;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class QuadTreeNode extends PlaneRect implements Geometry
{
    /**
     * insertItem creates this list lazily, only in cells whose halfSize is within capacity; it is
     * null otherwise and after clear.
     */
    public ArrayList<Intersection> items;
    /**
     * Four slots indexed by quadrant, with bit 0 for x and bit 1 for y; the array is created on
     * the first subdivision, and each slot stays null until it is used.
     */
    public QuadTreeNode[] children;
    /**
     * Subdivision stops once halfSize is at most this value; the root defaults to 4.
     */
    public float capacity = 4;
    public float halfSize;
    public QuadTreeNode parent;
    public final int depth;
    public int childCount;
    public float size;
    public boolean autoPrune = false; // this property will be disabled unless it's set to true at some point
    public Intersection bounds;

    public QuadTreeNode(Intersection start, float length)
    {
        this(null, start, length);
    }

    /**
     * Returns true only if the item was found in the leaf chosen by findLeaf and removed from it;
     * an emptied list is kept unless autoPrune is set.
     */
    public boolean removeItem(Bounded item)
    {
        boolean r = false;
        QuadTreeNode dest = findLeaf(item);

        if(dest != null)
        {
            if(dest.items.remove(item))
            {
                r = true;

                if(this.autoPrune && dest.items.size() == 0)
                {
                    dest.prune();
                }
            }
        }

        return r;
    }

    public float getWidth()
    {
        return this.size;
    }

    /**
     * The non-short-circuit &= keeps inserting after a failure; the result is true only if every
     * insert succeeded, and true for an empty collection.
     */
    public boolean insertAll(Collection<Intersection> items)
    {
        boolean r = true;

        for(Intersection item : items)
        {
            r &= insertItem(item);
        }

        return r;
    }

    /**
     * Returns a copy of this cell's items, or else the children's items merged depth-first in
     * quadrant order; it returns null rather than an empty list when no list exists below.
     */
    public List<Intersection> getItems()
    {
        List<Intersection> r = null;

        if(items != null)
        {
            r = new ArrayList<>(items);
        }
        else if(this.childCount > 0)
        {
            for(int i = 0; i < children.length; i++)
            {
                if(children[i] != null)
                {
                    List<Intersection> subTree = children[i].getItems();
                    if(subTree != null)
                    {
                        if(r == null)
                        {
                            r = new ArrayList<>();
                        }
                        r.addAll(subTree);
                    }
                }
            }
        }

        return r;
    }

    @Override
    public String toString()
    {
        return Separator2.xorString("") + super.toString() + Rational.l("") + size;
    }

    /**
     * Cells are squares: width and height both equal length, with the origin taken from bounds.
     */
    private QuadTreeNode(QuadTreeNode parent, Intersection bounds, float length)
    {
        super(bounds.x, bounds.y, length, length);
        this.parent = parent;
        this.size = length;
        this.halfSize = length / 2f;
        this.bounds = bounds;
        this.childCount = 0;

        if(this.parent != null)
        {
            this.depth = this.parent.depth + 1;
            this.capacity = this.parent.capacity;
        }
        else
        {
            this.depth = 0;
        }
    }

    public Bounded getBounds()
    {
        return this.bounds;
    }

    /**
     * Sets an empty item list to null and unlinks every child whose list is null, then repeats the
     * same work on the parent up to the root.
     */
    private void prune()
    {
        if(items != null && items.size() == 0)
        {
            items = null;
        }

        if(this.childCount > 0)
        {
            for(int i = 0; i < children.length; i++)
            {
                if(children[i] != null && children[i].items == null)
                {
                    children[i] = null;
                }
            }
        }

        if(this.parent != null)
        {
            parent.prune();
        }
    }

    /**
     * Returns matches only from cells that intersect region, keeping the items for which
     * item.contains(region) holds; returns null when nothing matches.
     */
    public ArrayList<Intersection> search(PlaneRect region)
    {
        ArrayList<Intersection> result = null;

        if(intersects(region))
        {
            if(items != null)
            {
                for(Intersection item : items)
                {
                    if(item.contains(region))
                    {
                        if(result == null)
                        {
                            result = new ArrayList<>();
                        }
                        result.add(item);
                    }
                }
            }
            else if(this.childCount > 0)
            {
                for( int i = 0; i < children.length; i++)
                {
                    QuadTreeNode childI = children[i];
                    if(childI != null)
                    {
                        ArrayList<Intersection> childItems = childI.search(region);
                        if(childItems != null)
                        {
                            if(result == null)
                            {
                                result = new ArrayList<>();
                            }
                            result.addAll(childItems);
                        }
                    }
                }
            }
        }

        return result;
    }

    public QuadTreeNode getParent()
    {
        return parent;
    }

    /**
     * Bit 0 is set when x exceeds halfSize and bit 1 when y does: with halfSize 8, the point (10,
     * 3) gives 1 and (10, 12) gives 3.
     */
    public final int getQuadrant(Intersection from)
    {
        return ((from.x > this.halfSize) ? 1 : 0) + ((from.y > this.halfSize) ? 2 : 0);
    }

    public int getDepth()
    {
        return this.depth;
    }

    public int getChildCount()
    {
        return this.childCount;
    }

    /**
     * Drops all children and items at once; size, capacity and the parent link are kept.
     */
    public void clear()
    {
        this.childCount = 0;
        this.children = null;
        this.items = null;
    }

    public QuadTreeNode[] getChildren()
    {
        QuadTreeNode[] r = new QuadTreeNode[4];
        System.arraycopy(children, 0, r, 0, 4);

        return r;
    }

    public void setAutoPrune(boolean prune)
    {
        autoPrune = prune;
    }

    public float getCapacity()
    {
        return capacity;
    }

    @Override
    public boolean fits(Bounded bounds)
    {
        // The test runs through the given bounds' own contains method, checking whether they
        // contain this cell.
        return bounds.contains(this);
    }

    /**
     * Descends by the quadrant of the item's point closest to bounds. It returns null when the
     * item does not contain this cell, when the needed child is missing, or when the cell holds no
     * list.
     */
    public QuadTreeNode findLeaf(Bounded item)
    {
        QuadTreeNode result = null;

        if(item.contains(this))
        {
            if(childCount > 0)
            {
                int quadrant = getQuadrant(item.closestPointTo(bounds));

                if (children[quadrant] != null)
                {
                    result = children[quadrant].findLeaf(item);
                }
            }
            else if(items != null)
            {
                result = this;
            }
        }

        return result;
    }

    public boolean insertItem(Intersection item)
    {
        boolean r = false;

        if(fits(item))
        {
            // With root length 32 and capacity 4, halfSize 16 and then 8 force subdivision, and
            // the size-8 cell at depth 2, with halfSize 4, stores the item.
            if (this.halfSize <= this.capacity)
            {
                if (items == null)
                {
                    items = new ArrayList<>();
                }

                r = items.add(item);
            }
            else
            {
                Intersection point = item.closestPointTo(bounds);

                if(children == null)
                {
                    children = new QuadTreeNode[4];
                }

                int quadrant = getQuadrant(point);

                if (children[quadrant] == null)
                {
                    // The child's origin comes from bounds.h, given an offset of halfSize on each
                    // axis whose quadrant bit is set and 0 otherwise.
                    Intersection center = bounds.h(new Intersection(((quadrant & 1) != 0) ? halfSize : 0f, ((quadrant & 2) != 0) ? halfSize : 0f));

                    children[quadrant] = new QuadTreeNode(this, center, halfSize);

                    childCount++;
                }

                // Insertion continues only in the chosen child, so the item lands in one cell, or
                // nowhere if it does not fit there.
                r = children[quadrant].insertItem(item);
            }
        }

        return r;
    }

    /**
     * Casts each element to Bounded and ignores whether each removal succeeded.
     */
    public void removeAll(Collection<Intersection> items)
    {
        for (Object item : items)
        {
            removeItem((Bounded) item);
        }
    }

    public float getSize()
    {
        return size;
    }

    public void setCapacity(float size)
    {
        // Stores half the argument, so setCapacity(8) sets 4, the same as the default; existing
        // children keep their own copies.
        capacity = (size * 0.5f);
    }
}
