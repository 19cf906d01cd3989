/*
 * Lookup table of sine values at fixed degree steps, giving fast approximate sin and cos for
 * angles in radians. The constructor fills one full turn of 360/step entries. sin truncates the
 * angle to a table index, and cos reads a quarter turn further on. getInstance lazily creates one
 * shared table with the default step.
 */
package unnamed;

public final class SineTable {

    public static final float DEFAULT_STEP = 0.25f;
    private static SineTable instance;
    private final int tableSize;
    private final float step;
    private final float[] table;
    private final int quarter;
    private final float radiansPerStep;
    private final float stepsPerRadian;

    public int getTableSize() {
        return tableSize;
    }

    // Decodes an obfuscated string by XOR-ing its characters, walking from the end.
    public static String decodeString(Object o) {
        Object source = o;
        int spareKey = 5 << 3 ^ (3 ^ 5);
        String s;
        int length = (s = (String) source).length();
        char[] value = new char[length];
        int oddKey = 5 << 3 ^ (2 ^ 5);
        int pos;
        int cursor = pos = length - 1;
        int evenKey = 5 << 3 ^ (2 ^ 5);
        for (; cursor >= 0; cursor = pos) {
            int index = pos;
            char current = s.charAt(index);
            pos--;
            value[index] = (char) (current ^ evenKey);
            if (pos < 0) {
                break;
            }
            int next = pos;
            pos--;
            value[next] = (char) (s.charAt(next) ^ oddKey);
        }
        return new String(value);
    }

    public final float cos(float a) {
        // A negative angle is brought into range by taking the remainder and adding a full turn;
        // -1.0 becomes about 5.283.
        while (a < 0.0f) {
            a = a % 6.2831855f + 6.2831855f;
        }
        // Adding quarter shifts the lookup by 90 degrees, since cos(a) = sin(a + 90°). With the
        // default step, quarter is 360 entries.
        return table[((int) (a * stepsPerRadian) + quarter) % tableSize];
    }

    public static final SineTable getInstance() {
        return instance == null ? (instance = new SineTable()) : instance;
    }

    public SineTable() {
        this(DEFAULT_STEP);
    }

    public SineTable(float step) {
        this.step = step;
        // With step 0.25 this is 1440 entries. A step that does not divide 360 evenly truncates
        // the count.
        tableSize = (int)(360.0f / step);
        quarter = tableSize >> 2;
        radiansPerStep = step * 0.017453292f;
        stepsPerRadian = 57.29578f / step;
        table = new float[tableSize];
        for (int i = 0; i < tableSize; i++) {
            this.table[i] = (float) Math.sin(i * radiansPerStep);
        }
    }

    public final float sin(float a) {
        while (a < 0.0f) {
            a = a % 6.2831855f + 6.2831855f;
        }
        // Truncation picks the entry at or below the angle: with the default step, a = 1.0 gives
        // 229.18, which becomes index 229, the sine of 57.25 degrees. The modulo wraps angles of a
        // full turn or more.
        return table[(int) (a * stepsPerRadian) % tableSize];
    }

    public float[] getTable() {
        return table;
    }

    public float getStep() {
        return step;
    }
}
