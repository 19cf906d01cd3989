package unnamed;

import solvazo.StringCipher;

public final class NullSafeString {

    private final ClassContext context;
    private final PoolTable pool;

    /**
     * Decodes a string by XOR-ing its characters, from the last one backwards,
     * alternately with two keys
     *
     * @param obj an encoded string
     * @return the decoded text
     */
    public static String unscramble(Object obj) {
        int i;
        final int SECONDARY_KEY = 5 << 3;
        String x = (String) obj;
        char[] y = new char[x.length()];
        int j = y.length - 1;
        final int PRIMARY_KEY = 3 << 3 ^ 5;
        for (i = j; i >= 0; ) {
            y[i] = (char) (x.charAt(i--) ^ SECONDARY_KEY);
            if (i >= 0) {
                y[i] = (char) (x.charAt(i--) ^ PRIMARY_KEY);
            } else {
                break;
            }
        }
        return new String(y);
    }

    /**
     * Given a pool entry, get the pool index of its signature
     */
    public int indexOf(PoolEntry entry) {
        return pool.indexOf(entry.getRef().getSignature());
    }

    /**
     * Get a pool entry from its index, or null if there is none
     */
    public PoolEntry getEntry(int index) {
        MethodSignature3 ti = pool.get(index);
        if (ti == null)
            return null;
        return new PoolEntry(context.getClassKey(), ti);
    }

    /**
     * Create a member reference from a kind byte, a name and a signature
     */
    public KeyedMemberRef createRefFull(byte nameAndType, String name, String signature) {
        FieldKey mk = context.getClassKey();
        MemberRef2 mr = MemberRef2.create(context, nameAndType, name, signature);
        return new KeyedMemberRef(mk, mr);
    }

    /**
     * Register a signature with two references
     */
    public int invokeWithPair(Span[] p, KeyedMemberRef arg1, KeyedMemberRef arg2) {
        return invoke(p, new KeyedMemberRef[]{arg1, arg2});
    }

    /**
     * Get the number of entries in the pool
     */
    public int size() {
        return pool.size();
    }

    /**
     * Convert the arguments to spans and register the signature
     */
    public int invokeMl(ArgumentArray[] p, KeyedMemberRef[] args) {
        return invoke(ArgumentArray.toSpans(p), args);
    }

    /**
     * Register a signature built from the spans and one to three references,
     * returning its pool index
     */
    public int invoke(Span[] p, KeyedMemberRef[] args) {
        if (p == null)
            throw new IllegalArgumentException(StringCipher.decode(""));
        for (Span t : p)
            t.setFlags(AccessFlags.DEFAULT);
        if (args == null)
            throw new IllegalArgumentException(StringScrambler.decode((Object) ""));
        if (args.length == 0)
            throw new IllegalArgumentException(StringCipher.decode(""));
        if (args.length > 3)
            throw new IllegalArgumentException(StringScrambler.decode((Object) ""));
        MemberRef2[] results = new MemberRef2[args.length];
        for (int i = 0; i != args.length; i++)
            results[i] = args[i].getMemberRef();
        MethodSignature3 pi = new MethodSignature3(p, results);
        return pool.indexOf(pi);
    }

    /**
     * Create a named member reference
     */
    public KeyedMemberRef createNamedRef(String named) {
        FieldKey ck1 = context.getClassKey();
        MemberRef2 mr = MemberRef2.create(context, named);
        return new KeyedMemberRef(ck1, mr);
    }

    /**
     * Release a pool entry
     */
    public void release(int entryIndex) {
        pool.release(entryIndex);
    }

    /**
     * Register a signature with one reference
     */
    public int invokeWithOne(Span[] p, KeyedMemberRef arg) {
        return invoke(p, new KeyedMemberRef[]{arg});
    }

    /**
     * Creates a new NullSafeString
     */
    public NullSafeString(ClassContext context) {
        this.context = context;
        this.pool = context.getConstantPool().getPoolTable();
    }
}
