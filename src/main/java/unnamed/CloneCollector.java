package unnamed;

import java.util.List;

/**
 * A BoxVisitor which collects cloned blocks.
 * 
 *
 */
public final class CloneCollector implements BoxVisitor {
	private final List<ThreadMessages> blocks;

	/**
	 * Constructor for the CloneCollector.
	 * 
	 * @param blocks The list that receives the copies.
	 */
	public CloneCollector( List<ThreadMessages> blocks ) {
		this.blocks = blocks;
	}

	public void visit( SerializableBlock blk) {
		this.blocks.add( (ThreadMessages) blk.clone() );
	}
}
