/*
 * Holds an ordered list of child nodes with a left/top offset, a mask and an opacity. Each add
 * method builds the child with this container as parent, assigns the given style, appends it to
 * the end of the list and returns it for further setup. countNodes then walks the resulting tree
 * recursively.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Container2 extends Node implements Renderable
{
    public int leftOffset = 0;
    public int topOffset = 0;
    /**
     * These defaults stay until setBounds replaces all four values together.
     */
    public int mask = 1023;
    public int opacity = 255;
    /**
     * Kept in insertion order. getChildren returns this same list, so changes made through it
     * affect the container directly.
     */
    public List<Node> children = new ArrayList<Node>();

    public Container2(final Node parent, final Bounds bounds) {
        super(parent, bounds);
    }
    
    public int getLeftOffset() {
        return this.leftOffset;
    }
    
    public int getTopOffset() {
        return this.topOffset;
    }
    
    public void setBounds(final int left, final int top, final int mask, final int opacity) {
        this.leftOffset = left;
        this.topOffset = top;
        this.mask = mask;
        this.opacity = opacity;
    }
    
    public int getMask() {
        return this.mask;
    }
    
    public int getOpacity() {
        return this.opacity;
    }
    
    public List<Node> getChildren() {
        return this.children;
    }
    
    /**
     * Counts descendants but not this node: the number of direct children plus each child's own
     * count. For example, two children that each report 3 give 2 + 3 + 3 = 8.
     */
    @Override
    public int countNodes() {
        int nodes = this.children.size();
        for (final Node node : this.children) {
            nodes += node.countNodes();
        }
        return nodes;
    }
    
    public Leaf addLeaf(final Style style) {
        final Leaf leaf = new Leaf(this, style);
        leaf.style = style;
        this.children.add(leaf);
        return leaf;
    }
    
    public Container2 addContainer(final Style style) {
        final Container2 container = new Container2(this, style);
        container.style = style;
        this.children.add(container);
        return container;
    }
    
    public TextNode addText(final Style style) {
        final TextNode text = new TextNode(this, style);
        text.style = style;
        this.children.add(text);
        return text;
    }
    
    public ShapeNode addShape(final Style style) {
        final ShapeNode node = new ShapeNode(this, style);
        node.style = style;
        this.children.add(node);
        return node;
    }
    
    public ImageNode addImage(final Style style, final int id) {
        final ImageNode image = new ImageNode(this, style);
        image.style = style;
        // The id is set before the image is appended, so the image already carries its value when
        // it joins the list.
        image.setValue(id);
        this.children.add(image);
        return image;
    }
}
