/*
 * Lays out visible components in a single row (orientation 0) or column (orientation 1) with a gap
 * between neighbours, stretching each one across the whole inner extent of the other axis. A
 * Holder stored per component picks its main-axis length: no constraint or the default one takes
 * the preferred size, a FixedConstraint takes a set pixel count, a FloatHolder takes a fraction of
 * the space those leave, and the fill constraint takes an equal share of what is still left.
 * Preferred and minimum sizes ignore constraints and only add up preferred sizes and gaps.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class ProportionalLayout implements LayoutManager2 {
    /**
     * Identity sentinel for preferred-size components; layoutContainer compares it with ==, and
     * the static block creates it.
     */
    private static final Holder DEFAULT_CONSTRAINT;
    private static final Holder FILL_CONSTRAINT = new Holder("");
    /**
     * Maps each component to its Holder; being a Hashtable it throws NullPointerException for a
     * null component, and addConstraint never stores a null value.
     */
    private Hashtable constraints;
    private int orientation;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private int gap;

    public Dimension minimumLayoutSize(Container target) {
        return preferredLayoutSize(target);
    }

    /**
     * Nothing is cached between calls, so there is nothing to drop.
     */
    public void invalidateLayout(Container target) {
    }

    public void addLayoutComponent(Component comp, Object constraints) {
        addConstraint(comp, constraints);
    }

    /**
     * Components added by name get no entry and are sized like unconstrained ones, by their
     * preferred size.
     */
    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
        this.constraints.remove(comp);
    }

    public ProportionalLayout() {
        this(0, 0);
    }

    /**
     * Recursion turns every accepted constraint into a Holder before it is stored; a Number
     * becomes a FixedConstraint through intValue, so 2.7 gives 2, and null becomes the default.
     */
    public void addConstraint(Component comp, Object constraint) {
        if ((constraint instanceof Holder)) {
            this.constraints.put(comp, constraint);
        }
        else if ((constraint instanceof Number)) {
            addConstraint(comp, new FixedConstraint(((Number) constraint).intValue()));
        }
        else if ("".equals(constraint))
            addConstraint(comp, FILL_CONSTRAINT);
        else if ("".equals(constraint))
            addConstraint(comp, DEFAULT_CONSTRAINT);
        else if ((constraint instanceof String)) {
            String str = (String) constraint;
            // percentage of the space left after fixed and preferred sizes
            if (str.endsWith("")) {
                // The last character is dropped and the rest parsed as a float, so text reading 40
                // before that character gives 0.4; text that does not parse throws
                // NumberFormatException.
                float val = Float.valueOf(str.substring(0, str.length() - 1)).floatValue() / 100.0F;
                if ((val > 1.0F) || (val < 0.0F)) {
                    throw new IllegalArgumentException(JsonElement.decode(""));
                }
                addConstraint(comp, new FloatHolder(val));
            } else {
                // Integer.valueOf throws NumberFormatException when the text is not a whole
                // number.
                addConstraint(comp, new FixedConstraint(Integer.valueOf(str)));
            }
        } else if (constraint == null) {
            addConstraint(comp, DEFAULT_CONSTRAINT);
        } else {
            throw new IllegalArgumentException(FieldTextPool.decode(""));
        }
    }

    public void setOrientation(int orientation) {
        // Only 0 and 1, the values of HORIZONTAL and VERTICAL, are accepted.
        if ((orientation != 0) && (orientation != 1)) {
            throw new IllegalArgumentException(FieldTextPool.decode(""));
        }
        this.orientation = orientation;
    }

    public Dimension maximumLayoutSize(Container target) {
        return new Dimension(2147483647, 2147483647);
    }

    public float getLayoutAlignmentX(Container target) {
        return 0.5F;
    }

    public float getLayoutAlignmentY(Container target) {
        return 0.5F;
    }

    public Holder getConstraint(Component comp) {
        return (Holder) this.constraints.get(comp);
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public int getGap() {
        return this.gap;
    }

    public ProportionalLayout(int orientation, int gap) {
        setOrientation(orientation);
        this.gap = gap;
        this.constraints = new Hashtable();
    }

    public Dimension preferredLayoutSize(Container parent) {
        Component[] components = parent.getComponents();
        Insets insets = parent.getInsets();
        int w = 0;
        int h = 0;
        boolean first = true;
        // The first flag adds a gap only between visible neighbours: horizontal widths 50 and 30
        // with gap 5 give 85, plus the left and right insets, and the tallest height.
        for (int i = 0; i < components.length; i++) {
            if (!components[i].isVisible())

                continue;
            Dimension componentSize = components[i].getPreferredSize();
            if (this.orientation == 0) {
                h = Math.max(h, componentSize.height);
                w += componentSize.width;
                if (first) first = false; else
                    w += this.gap;
            } else {
                w = Math.max(w, componentSize.width);
                h += componentSize.height;
                if (first) first = false; else
                    h += this.gap;
            }
        }
        return new Dimension(w + insets.right + insets.left, h + insets.top + insets.bottom);
    }

    public void layoutContainer(Container parent) {
        Insets insets = parent.getInsets();

        Dimension size = parent.getSize();
        size.width -= insets.left + insets.right;
        size.height -= insets.top + insets.bottom;

        Component[] components = parent.getComponents();
        int[] peers = new int[components.length];

        // fixed and preferred sizes first, then percentages of the rest, then fillers share what remains
        int space = (0 == this.orientation ? size.width : size.height) - (components.length - 1) * this.gap;
        // Gaps are subtracted for every component, so a 200-pixel row of three with gap 5 starts
        // from 190.
        int remainingSpace = space;
        for (int i = 0; i < components.length; i++)
        {
            if (components[i].isVisible()) {
                Holder constraint = (Holder) this.constraints.get(components[i]);
                if ((constraint == null) || (constraint == DEFAULT_CONSTRAINT)) {
                    peers[i] = (0 == this.orientation ? components[i].getPreferredSize().width : components[i].getPreferredSize().height);
                    remainingSpace -= peers[i];
                }
                else if ((constraint instanceof FixedConstraint)) {
                    peers[i] = ((FixedConstraint) constraint).getValue();
                    remainingSpace -= peers[i];
                }
            }
        }
        // Resetting space makes every fraction apply to the same base, not to a remainder already
        // cut by earlier fractions: with 190 and a fixed 40, 0.5 always gives 75.
        space = remainingSpace;
        for (int i = 0; i < components.length; i++)
        {
            if (components[i].isVisible()) {
                Holder constraint = (Holder) this.constraints.get(components[i]);
                if ((constraint instanceof FloatHolder)) {
                    // The cast truncates, so pixels lost to rounding stay in remainingSpace for
                    // the fillers.
                    peers[i] = ((int) (space * ((FloatHolder) constraint).getValue()));
                    remainingSpace -= peers[i];
                }
            }
        }
        ArrayList filler = new ArrayList();
        for (int i = 0; i < components.length; i++)
        {
            if (components[i].isVisible()) {
                Holder constraint = (Holder) this.constraints.get(components[i]);
                if (constraint == FILL_CONSTRAINT) {
                    filler.add(Integer.valueOf(i));
                    peers[i] = 0;
                }
            }

        }

        if (filler.size() > 0) {
            // Integer division: 75 left over three fillers gives 25 each, while 76 still gives 25
            // and leaves one pixel unassigned.
            int spaceToFill = remainingSpace / filler.size();
            Iterator fillerIterator = filler.iterator();
            while (fillerIterator.hasNext()) {
                peers[((Integer) fillerIterator.next()).intValue()] = spaceToFill;
            }
        }

        int offset = 0 == this.orientation ? insets.left : insets.top;

        for (int i = 0; i < components.length; i++) {
            if (components[i].isVisible()) {
                if (0 == this.orientation)
                    components[i].setBounds(offset, insets.top, peers[i], size.height);
                else {
                    components[i].setBounds(insets.left, offset, size.width, peers[i]);
                }
                // Invisible components are skipped entirely, so they neither take space nor add a
                // gap here.
                offset += this.gap + peers[i];
            }

        }

    }

    public int getOrientation()
    {
        return this.orientation;
    }

    static
    {
        DEFAULT_CONSTRAINT = new Holder("");
    }
}
