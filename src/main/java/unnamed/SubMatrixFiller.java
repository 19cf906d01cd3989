/*
 * Copies visited cells into a smaller array by subtracting the start row and column recorded in
 * start, which must run before any visit.
 */
package unnamed;

/**
 * Fill a matrix at an offset from a column/row stream.
 */
public class SubMatrixFiller extends NoOpCallback
{
	public final AbstractMatrix owner;
	private int rowOffset;
	private int colOffset;
	public final double[][] data;

	@Override
	public void visit(final int row, final int column, final double value)
	{
		// With startRow 2 and startColumn 1, cell (3, 4) lands in data[1][3].
		data[row - rowOffset][column - colOffset] = value;
	}

	public SubMatrixFiller(AbstractMatrix owner, double[][] sub)
	{
		super();
		this.owner = owner;
		this.data = sub;
	}

	@Override
	public void start(final int rows, final int columns,
			final int startRow, final int endRow,
			final int startColumn, final int endColumn)
	{
		this.rowOffset = startRow;
		this.colOffset = startColumn;
	}
}
