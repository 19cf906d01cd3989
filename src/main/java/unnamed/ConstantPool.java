package unnamed;

/**
 * The records of a sheet ({@link ClassContext}): here the table of its formatting rule blocks.
 */
public class ConstantPool {

    /**
     * Made once with the pool; getPoolTable always gives this same table.
     */
    private final PoolTable poolTable = new PoolTable();

    public PoolTable getPoolTable() {
        return poolTable;
    }
}
