/*
 * Resolves an int pair to a match from three sources, checked in this order: keyed entries,
 * fallback matchers and an ordered, mutable rule list. The pair is either a signature's method and
 * owner indexes or a frame's log2h and log2v. Entries live in a map built from parallel key and
 * signature arrays. A sorted array of them is built lazily, cached, and dropped when remove
 * changes the map. register updates the matching entry with a frame, and take consumes an exactly
 * matching rule.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Resolver2 {

  private final List<Rule> rules;
  private final Matcher3[] fallbackMatchers;
  private final Map<MethodKey, Entry> entries;
  private Entry[] sortedEntries;

  private static final Comparator<Entry> ordering = new KeyComparator();

  /**
   * Returns the first matching rule in list order, or null if none matches.
   */
  public Rule findRule(int major, int minor) {
    for (final Rule rule: rules) {
      if (rule.matches(major, minor))
        return rule;
    }

    return null;
  }

  private Resolver2(MethodKey[] keys, MethodSignature2[] signatures, Rule[] rulesArr, Matcher3[] fallbacks) {
    int count = keys.length;
    // keys[i] pairs with signatures[i], so both arrays must have the same length. A repeated key
    // keeps only its last signature.
    if (count != signatures.length)
      throw new IllegalArgumentException(Messages8.decode("") + count + SparseIntTable.decode("") + signatures.length + "");
    this.rules = toList(rulesArr);
    this.fallbackMatchers = fallbacks;
    // Sizing by 1.5 keeps the map below HashMap's default 0.75 load factor. For example, count 8
    // gives capacity 12, and 12 × 0.75 = 9 ≥ 8, so filling the map needs no resize.
    final Map<MethodKey, Entry> entries = new HashMap<MethodKey, Entry>(count * 3 / 2);
    for (int i = 0; i < count; i++) {
      MethodKey key = keys[i];
      entries.put(key, new Entry(key, signatures[i]));
    }
    this.entries = entries;
  }

  /**
   * Linear scan in sorted order that returns the first match. It throws when no entry matches, so
   * register never gets null.
   */
  private static Entry findEntry(Entry[] entries, MethodSignature2 signature) {
    int major = signature.getMethodIndex();
    int minor = signature.getOwnerIndex();
    for (int i = 0; i < entries.length; i++) {
      Entry entry = entries[i];
      if (entry.matches(major, minor))
        return entry;
    }
    throw new RuntimeException(Messages8.decode(""));
  }

  public void remove(MethodKey key) {
    Entry entry = entries.remove(key);
    if (entry == null)
      throw new IllegalStateException(SparseIntTable.decode(""));
    // Clearing the cache makes the next sortedEntries call re-sort without the removed entry.
    this.sortedEntries = null;
    entry.detach();
  }

  public static Resolver2 create(MethodKey[] keys, MethodSignature2[] signatures, Rule[] rules, Matcher3[] fallbackMatchers) {
    // The sum is below 1 only when all four arrays are empty.
    if (keys.length + signatures.length + rules.length + fallbackMatchers.length < 1)
      return empty();
    return new Resolver2(keys, signatures, rules, fallbackMatchers);
  }

  public ChunkHeader take(int loghVersion, int logvVersion) {
    for (final Rule rule: rules) {
      if (rule.matchesExactly(loghVersion, logvVersion)) {
        // Removing during the for-each is followed at once by return, so the iterator is never
        // advanced after the change.
        rules.remove(rule);
        return rule.getBounds();
      }
    }
    String name = new MethodSignature2(loghVersion, logvVersion, false, false).formatAsString();
    throw new IllegalArgumentException(Messages8.decode("") + name + SparseIntTable.decode(""));
  }

  private static <Z> List<Z> toList(Z[] array) {
    List<Z> result = new ArrayList<Z>(array.length);
    for (int i = 0; i < array.length; i++) {
      result.add(array[i]);
    }
    return result;
  }

  public void addRule(Rule rule) {
    this.rules.add(rule);
  }

  private Entry[] sortedEntries() {
    if (this.sortedEntries != null)
      return this.sortedEntries;

    Entry[] result = new Entry[entries.size()];
    this.entries.values().toArray(result);
    Arrays.sort(result, ordering);

    this.sortedEntries = result;

    return result;
  }

  public MethodKey register(MethodSignature2 signature, Frame2 frame) {
    Entry entry = findEntry(sortedEntries(), signature);
    entry.update(frame);
    return entry.getKey();
  }

  public BoundedShape lookup(Frame2 frame) {
    final MethodSignature2 signature = frame.getOwner().getLayout().getSignature();
    if (signature == null)
      return null;

    final int log2h = signature.getMethodIndex();
    final int log2v = signature.getOwnerIndex();

    // A frame whose log2h or log2v differs from its owner's signature indexes gets null without
    // any search.
    if (frame.getLog2h() == log2h && frame.getLog2v() == log2v) {
      Entry[] entries = sortedEntries();
      for (int i = 0; i < entries.length; i++) {
        Entry entry = entries[i];
        if (entry.matches(log2h, log2v))
          return entry.getKey();
      }

      for (final Matcher3 matcher : fallbackMatchers) {
        if (matcher.matches(log2h, log2v))
          return matcher;
      }

      for (final Rule rule: rules) {
        if (rule.matches(log2h, log2v)) {
          return rule;
        }
      }
    }

    return null;
  }

  public static Resolver2 empty() {
    return new Resolver2(new MethodKey[0], new MethodSignature2[0], new Rule[0], new Matcher3[0]);
  }

}
