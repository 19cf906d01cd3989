/*
 * Keeps a directory record's children in a list beside a set of their names, so that no two
 * children share a name; adding, removing and renaming update both together. refresh() links the
 * children, sorted by name length and then case-insensitively by name, into two chains that start
 * at the middle child, whose index it stores with setCount. Adding, removing and renaming do not
 * call refresh(), so it must be called after the children change.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The record of a directory (or of the root) in a container's directory table: holds its child records.
 */
public class FolderRecord extends DataBlock {
    /**
     * childNames must hold exactly the names of the entries in children, and each method that
     * changes one also changes the other.
     */
    private final List children = new ArrayList();
    private final Set childNames = new HashSet();

    public FolderRecord(int index, byte[] data, int offset) {
        super(index, data, offset);
    }

    // A new, empty directory record
    public FolderRecord(String name) {
        setName(name);
        setAltValue(0);
        setCodeByte((byte) 1);
        setPrimary(0);
        setFlagByte(FLAG_ON);
    }

    public boolean removeChild(DataBlock child) {
        // The name is dropped only when the child was really in the list, so the set stays in step
        // with it.
        boolean removed = children.remove(child);
        if (removed)
            childNames.remove(child.getName());
        return removed;
    }

    // Renames a child; false when another child has the new name
    public boolean renameChild(DataBlock child, String newName) {
        String oldName = child.getName();
        // The name is read back after setName, so the clash check uses whatever form setName
        // stores; on a clash the old name is put back.
        child.setName(newName);
        String cleaned = child.getName();
        if (childNames.contains(cleaned)) {
            child.setName(oldName);
            return false;
        }
        childNames.add(cleaned);
        childNames.remove(oldName);
        return true;
    }

    @Override
    public boolean hasChildren() {
        return true;
    }

    public Iterator getChildren() {
        return children.iterator();
    }

    public void addChild(DataBlock child) throws IOException {
        String name = child.getName();
        // The set is checked first, so a duplicate name throws with that name as its message and
        // leaves the list untouched.
        if (!childNames.add(name))
            throw new IOException(name);
        children.add(child);
    }

    // Links the children as a tree: the middle one is the directory's child, the others hang off it
    @Override
    public void refresh() {
        if (children.size() > 0) {
            DataBlock[] sorted = (DataBlock[]) children.toArray(new DataBlock[0]);
            Arrays.sort(sorted, new Comparator<DataBlock>() {
                public int compare(DataBlock a, DataBlock b) {
                    int result = a.getName().length() - b.getName().length();
                    return result != 0 ? result : a.getName().compareToIgnoreCase(b.getName());
                }
            });
            // Example with five sorted children a to e: midpoint is 2, so c's index is stored; c's
            // parent link goes to b and b's to a, while c's next goes to d and d's to e.
            int midpoint = sorted.length / 2;
            setCount(sorted[midpoint].getIndex());
            sorted[0].setParentLink(null);
            sorted[0].setNextParent(null);
            for (int j = 1; j < midpoint; j++) {
                sorted[j].setParentLink(sorted[j - 1]);
                sorted[j].setNextParent(null);
            }
            if (midpoint != 0)
                sorted[midpoint].setParentLink(sorted[midpoint - 1]);
            if (midpoint != sorted.length - 1) {
                sorted[midpoint].setNextParent(sorted[midpoint + 1]);
                for (int j = midpoint + 1; j < sorted.length - 1; j++) {
                    sorted[j].setParentLink(null);
                    sorted[j].setNextParent(sorted[j + 1]);
                }
                sorted[sorted.length - 1].setParentLink(null);
                sorted[sorted.length - 1].setNextParent(null);
            } else {
                // This branch is taken with one child, or with two children where the middle one
                // is last.
                sorted[midpoint].setNextParent(null);
            }
        }
    }
}
