/*
 * A SubsetNode over Direction that is never terminal and reports a threshold of 0. Its split
 * classifies this node's plane point by its signed distance to another namespace, using a 1e-10
 * tolerance.
 */
package unnamed;

public class ThresholdNode extends SubsetNode<Direction, Direction>
{
	public ThresholdNode(Orientable<Direction> namespace, Scalar<Direction> scalar)
	{
		super(namespace, scalar);
	}

	@Override
	public boolean isTerminal()
	{
		return false;
	}

	@Override
	public SubsetNode<Direction, Direction> create(Orientable<Direction> nameSpace_,
			Scalar<Direction> scalar_)
	{
		return new ThresholdNode(nameSpace_, scalar_);
	}

	@Override
	public SplitResult<Direction> split(Orientable<Direction> namespace_)
	{
		// getPlane must return a DirectedOffset, or the cast throws ClassCastException.
		double res = namespace_.computeSignedDistance(((DirectedOffset) getPlane()).getPoint());
		// A distance below -1e-10 puts this node in the second SplitResult slot, and a distance
		// above 1e-10 puts it in the first. Anything in between, such as 5e-11, leaves both slots
		// null.
		return res < -1.0E-10 ? 
				new SplitResult<>(null, this) : 
			(res > 1.0E-10 ? 
					new SplitResult<>(this, null) : new SplitResult<>(null, null));
	}
	
	@Override
	public double getThreshold()
	{
		return 0.0D;
	}
}
