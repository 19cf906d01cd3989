package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * A directory of tags, kept by key, with its child directories. A key is a tag's code or its name in the
 * directory's tag set. The typed getters read the value of a tag the directory holds.
 */
public class TagDirectory implements Serializable {

    private static final long serialVersionUID = 4183805638960118907L;

    @CheckForNull
    private final SymbolTable2 tagSet;

    private final Map<Object, TagEntry> entries = new LinkedHashMap<Object, TagEntry>();

    private final List<TagDirectory> children = new ArrayList<TagDirectory>();

    public TagDirectory() {
        this(null);
    }

    public TagDirectory(@CheckForNull SymbolTable2 tagSet) {
        this.tagSet = tagSet;
    }

    /** @return the key as a tag code: a name is looked up in the tag set. */
    private Object codeOf(Object key) {
        if (key instanceof String && tagSet != null) {
            int code = tagSet.idOf((String) key);
            // A name unknown to the tag set (negative id) stays a String key and is looked up as
            // the name itself.
            return code < 0 ? key : new Integer(code);
        }
        return key;
    }

    public void addTag(@Nonnull TagEntry entry) {
        // A second entry with the same key replaces the first but keeps the first one's place in
        // iteration order.
        entries.put(entry.getKey(), entry);
    }

    @Nonnull
    public Collection<TagDirectory> getChildren() {
        // The live list: children are added or removed through it.
        return children;
    }

    @CheckForNull
    public TagEntry getEntry(Object key) {
        return entries.get(codeOf(key));
    }

    public boolean containsKey(Object key) {
        return entries.containsKey(codeOf(key));
    }

    /** @return whether the directory holds no tag. */
    public boolean isEmpty() {
        return entries.isEmpty();
    }

    public boolean has(Object key) {
        return containsKey(key);
    }

    public boolean contains(Object key) {
        return containsKey(key);
    }

    @Nonnull
    private TagEntry entry(Object key) {
        TagEntry entry = getEntry(key);
        if (entry == null) {
            // A missing key throws NoSuchElementException with the key as message, so the typed
            // getters never return null for it.
            throw new NoSuchElementException(String.valueOf(key));
        }
        return entry;
    }

    public int[] getInts(Object key) {
        return entry(key).getValues();
    }

    public int getInt(Object key) {
        // Takes the first value; null values throw NullPointerException, an empty array throws
        // ArrayIndexOutOfBoundsException.
        return entry(key).getValues()[0];
    }

    public String getString(Object key) {
        return entry(key).getString();
    }

    public byte[] getBytes(Object key) {
        return entry(key).getBytes();
    }

    public Fraction2[] getRationals(Object key) {
        return entry(key).getRationals();
    }

    public Fraction2 getRational(Object key) {
        return entry(key).getRationals()[0];
    }

    public float[] getFloats(Object key) {
        return entry(key).getFloats();
    }

    public double[] getDoubles(Object key) {
        // Widened from float, so the precision stays that of a float: 0.1 becomes about
        // 0.10000000149.
        float[] floats = entry(key).getFloats();
        double[] doubles = new double[floats.length];
        for (int i = 0; i < floats.length; i++) {
            doubles[i] = floats[i];
        }
        return doubles;
    }
}
