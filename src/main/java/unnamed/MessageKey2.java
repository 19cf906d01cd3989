/*
 * Static helpers that cannot be instantiated: a text decoder, an identity decode, and four
 * createBinding overloads that each build a Binding from an update context, a source, a target and
 * its accessor. Overloads without a source accessor pass NullTarget.empty() and type the source
 * value as the source itself; overloads without a name pass null.
 */
package unnamed;

public class MessageKey2 {

    private MessageKey2() {
        /* disallow instantiation */ }

    // Decodes by XOR-ing characters from the end with two alternating keys.
    public static String decodeText(Object msg0) {
        String msg1 = (String) msg0;
        int unusedKey = 4 << 3 ^ (3 ^ 5);
        int lp1 = msg1.length();
        char[] cArray = new char[lp1];
        final int lim1 = 4 << 4 ^ 3 << 1;
        final int lim2 = (2 ^ 5) << 4 ^ 5;
        // Walks backwards from the last character, XOR-ing it with lim2, the one before with lim1,
        // and so on alternately; for an odd length index 0 takes lim2 and the break ends the loop.
        for (int i = lp1 - 1; i >= 0; ) {
            cArray[i] = (char) (msg1.charAt(i) ^ lim2);
            i--;
            if (i < 0) {
                break;
            }
            cArray[i] = (char) (msg1.charAt(i) ^ lim1);
            i--;
        }
        return new String(cArray);
    }

    public static <SS, SV, TS, TV> Binding<SS, SV, TS, TV> createBinding(
            Context3 updateContext,
            SS source,
            Accessor<SS, SV> sourceAccessor,
            TS target,
            Accessor<TS, TV> targetAccessor,
            String name)
    { return new Binding<>(updateContext, source, sourceAccessor, target, targetAccessor, name); }

    public static <SS, TS, TV> Binding<SS, SS, TS, TV> createBinding(
            Context3 updateContext,
            SS source,
            TS target,
            Accessor<TS, TV> targetAccessor,
            String name)
    { return new Binding<>(updateContext, source, NullTarget.empty(), target, targetAccessor, name); }

    public static <SS, SV, TS, TV> Binding<SS, SV, TS, TV> createBinding(
            Context3 updateContext,
            SS source,
            Accessor<SS, SV> sourceAccessor,
            TS target,
            Accessor<TS, TV> targetAccessor)
    { return new Binding<>(updateContext, source, sourceAccessor, target, targetAccessor, null); }

    public static <SS, TS, TV> Binding<SS, SS, TS, TV> createBinding(
            Context3 updateContext,
            SS source,
            TS target,
            Accessor<TS, TV> targetAccessor)
    { return new Binding<>(updateContext, source, NullTarget.empty(), target, targetAccessor, null); }

    /**
     * Returns its argument unchanged.
     */
    public static String decode(String text) {
        return text;
    }
}
