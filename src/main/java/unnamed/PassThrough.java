package unnamed;

/**
 * The call of SUM with one argument that an attribute token of the sum kind stands for.
 */
final class PassThrough {

    private static final int SUM_INDEX = 4;

    /**
     * One argument and function index 4 (SUM), built once and shared.
     */
    public static final Item2 INSTANCE = RoItem.create(1, SUM_INDEX);

    private PassThrough() {
    }
}
