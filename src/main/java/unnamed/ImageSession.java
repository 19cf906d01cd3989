package unnamed;

/**
 * Looks up cell values through a caching lookup and evaluates formula cells
 * through a dispatcher.
 */
public final class ImageSession {

    private CachingLookup engine;
    private TextDecoderB dispatcher;

    /**
     * Creates a session without a custom calculator.
     *
     * @param config      container of cell data
     * @param interpreter passed on to the dispatcher
     */
    public static ImageSession create(final CellSource config, final Matcher2 interpreter) {
        return create(config, interpreter, null);
    }


    private ImageSession(
            final ModelAccess config,
            final Matcher2 interpreter,
            final CustomCalculator calculator) {
        engine = new CachingLookup(config);
        dispatcher = new TextDecoderB(engine, interpreter, calculator);
    }


    /**
     * Passes a new cell container to the lookup cache.
     *
     * @param config a container of cells.
     */
    public void setConfig(final CellSource config) {
        engine.updateEntries(config);
    }

    /**
     * Returns the value of the requested cell, or <code>null</code> for a blank cell.
     *
     * @throws IllegalStateException if the cell type is not known
     */
    public Pixel lookup(final String row, final int col, final int h) {
        Cell cell = engine.getCell(row, col, h);
        Pixel rawResult;
        switch (cell.getType()) {
            case 0 :
                rawResult = new NumberValue(cell.getNumber());
                break;

            case 1 :
                rawResult = new NumericValue2(cell.getText());
                break;

            case 2 :
                rawResult = dispatcher.evaluate(cell);
                break;

            case 3 :
                rawResult = null;
                break;

            case 4 :
                rawResult = BooleanValue3.valueOf(cell.getBoolean());
                break;

            case 5 :
                rawResult = ErrorValue.valueOf(cell.getErrorCode());
                break;

            default :
                throw new IllegalStateException(Model.decode("") + cell.getType() + MathUtils.decodeString(""));
        }
        return rawResult;
    }

    /**
     * Decodes text by XOR with two alternating keys, working from the last character.
     *
     * @param path some coded text
     * @return the decoded text
     */
    public static String decodeText(Object path) {
        String codedText = (String) path;
        char[] decoded = new char[codedText.length()];
        int xoff = (2 ^ 5) << 4 ^ 1 << 1;
        int yoff = (2 ^ 5) << 3 ^ (3 ^ 5);
        for (int i = codedText.length() - 1; i >= 0; i--) {
            decoded[i] = (char) (codedText.charAt(i) ^ yoff);
            if (--i < 0) break;
            decoded[i] = (char) (codedText.charAt(i) ^ xoff);
        }
        return new String(decoded);
    }

    /**
     * Stores a value for the given cell and notifies the dispatcher.
     */
    public void bind(String key, int r, int c, Pixel resultB) {
        TaggedValue idVal = engine.getValueIn(key, r, c);
        idVal.setFrom(resultB);
        dispatcher.onValueChanged(idVal);
    }

    // == STATIC METHODS ====================================================================

    /* links the dispatchers of all given sessions under the given names */
    public static void initializeAll(String[] uids, ImageSession[] engines) {
        TextDecoderB[] cas = new TextDecoderB[engines.length];
        for (int i = 0; i < cas.length; i++) cas[i] = engines[i].dispatcher;
        EngineLinker.link(uids, cas);
    }

    // == UTILITY METHODS ===================================================================

    /**
     * Wraps a supported cell container.
     *
     * @param config cell container.
     * @throws IllegalArgumentException if the container type is not supported
     */
    private static ModelAccess buildConfig(CellSource config) {
        if (config instanceof FieldKey) return Session.wrap((FieldKey) config);
        throw new IllegalArgumentException(Model.decode("") + config.getClass().getName() + MathUtils.decodeString(""));
    }


    public static ImageSession create(final CellSource config, final Matcher2 interpreter, final CustomCalculator calculator) {
        ModelAccess ece = buildConfig(config);
        return new ImageSession(ece, interpreter, calculator);
    }


}
