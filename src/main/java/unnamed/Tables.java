package unnamed;

public class Tables {

    private static final double columnTable[] = TableSource.createColumnTable();
    private static final double rowTable[] = TableSource.createRowTable();

	/**
	 * Return buffer to access row table 
	 *
	 * @return row table buffer
	 */
	public static double [] getRowTable() {
		return rowTable;
    }

	/**
	 * Return buffer to access column table 
	 *
	 * @return column table buffer
	 */
	public static double [] getColumnTable() {
		return columnTable;
	}

	private Tables(){
    }
}
