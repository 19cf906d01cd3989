package unnamed;

/**
 * A sequence of one item, returned for every index.
 *
 */
public final class SingleTable extends IndexedSequence {
	private final Pixel table;

	/**
	 * Constructor for the <code>SingleTable</code>.
	 *
	 * @param table  the item
	 */
	public SingleTable(Pixel table) {
		super(1);
        this.table = table;
    }

	@Override
	public Pixel createItem(int index) {
		return table;
	}
}
