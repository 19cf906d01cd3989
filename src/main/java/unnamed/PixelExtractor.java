package unnamed;

/**
 * The value of a cell that holds no formula, as formula evaluation sees it.
 */
public final class PixelExtractor {

    private PixelExtractor() {
    }

    public static Pixel extract(Cell cell) {
        // Kind 2 has no case. Like any other unlisted kind, it throws IllegalStateException naming
        // the kind.
        switch (cell.getKind()) {
            case 0: return new NumberValue(cell.getWeight());
            case 1: return new NumericValue2(cell.getLabel());
            case 3: return BlankValue.INSTANCE;
            case 4: return BooleanValue3.valueOf(cell.isValid());
            case 5: return ErrorValue.valueOf(cell.getSize());
        }
        throw new IllegalStateException(String.valueOf(cell.getKind()));
    }
}
