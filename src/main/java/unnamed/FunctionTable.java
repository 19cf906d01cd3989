package unnamed;

/**
 * The built-in worksheet functions, by their function number (the numbers of {@link TagTable}).
 */
public final class FunctionTable {

    /** Implementations by function number; null where the function is not implemented. */
    private static final CoordinateSelector[] functions = build();

    private FunctionTable() {
    }

    /**
     * Built once when the class loads; the table is never changed afterwards.
     */
    private static CoordinateSelector[] build() {
        // There are 368 slots indexed by function number, and slots left null are the
        // unimplemented functions.
        CoordinateSelector[] f = new CoordinateSelector[368];
        f[0] = new RawCodec();                 // COUNT
        f[1] = new ConditionalOperator();      // IF
        f[4] = Codecs.NINTH;                   // SUM
        f[5] = Codecs.FIRST;                   // AVERAGE
        f[6] = Codecs.FIFTH;                   // MIN
        f[7] = Codecs.FOURTH;                  // MAX
        f[8] = new IndexSuccessor();           // ROW
        f[10] = new EmptyTokenFactory();       // NA
        f[12] = Codecs.SEVENTH;                // STDEV
        f[28] = new TransformOps();            // LOOKUP
        f[31] = new Substring();               // MID
        f[34] = new EmptyValue();              // TRUE
        f[36] = new Always();                  // AND
        f[37] = new OrOperator();              // OR
        f[64] = new FormulaFunction();         // MATCH
        f[65] = DateSerialFunction.INSTANCE;   // DATE
        f[100] = new FunctionSelector();       // CHOOSE
        f[101] = new Evaluator3();             // HLOOKUP
        f[105] = new ColorResolver();          // ISREF
        f[117] = new EqualsOperator();         // EXACT
        f[169] = new DeltaCodec();             // COUNTA
        f[183] = Codecs.SIXTH;                 // PRODUCT
        f[276] = new IntegerBinaryOp();        // COMBIN
        f[300] = new PoissonDistribution();    // POISSON
        f[303] = new DefaultProvider();        // SUMXMY2
        f[330] = new ModeFunction();           // MODE
        f[337] = new BinaryPowerFunction();    // POWER
        f[344] = new StageDispatcher();        // SUBTOTAL
        f[346] = new FormulaValueParser();     // COUNTIF
        f[347] = new ScalarTransform();        // COUNTBLANK
        return f;
    }

    /**
     * Returns the implementation of the function with the number given.
     *
     * @throws UnsupportedException if the function is not implemented
     */
    public static CoordinateSelector lookup(int functionIndex) {
        // Numbers past the end of the table and empty slots are treated alike: both throw below.
        CoordinateSelector result = functionIndex < functions.length ? functions[functionIndex] : null;
        if (result == null) {
            EntryInfo info = TagTable.tagAt(functionIndex);
            // The message is the function's name from TagTable when it is known, otherwise the
            // bare number.
            throw new UnsupportedException(info == null ? String.valueOf(functionIndex) : info.getName());
        }
        return result;
    }
}
