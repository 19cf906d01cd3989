/*
 * Walks a BspTree against an Operation and records whether the markedTrue and markedFalse
 * conditions are reached. track recurses into the side or sides that the operation's split
 * reports, and it stops as soon as both flags are set. A leaf ends the recursion and sets both
 * flags when its Boolean attribute is true. The Scalar test decides whether a sibling subtree
 * counts. The flags only ever change from false to true, so one tracker accumulates results across
 * calls.
 */
package unnamed;

public class BranchTracker<S extends Numeric>
{
	private boolean markedTrue;
	private boolean markedFalse;
	private final Scalar<S> scalar;

	public boolean isMarkedTrue()
	{
		return this.markedTrue;
	}

	public boolean isMarkedFalse()
	{
		return this.markedFalse;
	}

	public void track(BspTree<S> parent, Operation<S> operation)
	{
		if (parent.getCut() == null)
		{
			// Leaf attributes must be Boolean; a null attribute throws NullPointerException when
			// it is unboxed.
			if ((Boolean) parent.getAttribute())
			{
				this.markedTrue = true;
				this.markedFalse = true;
			}
			return;
		}

		Orientable item = parent.getCut().getPlane();
		SplitResult tuple = operation.split(item);
		switch (tuple.getSide())
		{
		case PLUS:
			// Which flag the untested minus subtree sets depends on whether the cut, split by the
			// operation's plane, falls on the plus side.
			if (parent.getCut().split(operation.getPlane()).getSide() == Side.PLUS)
			{
				if (!this.scalar.test(parent.getMinus())) {
					this.markedTrue = true; }
			}
			else if (!this.scalar.test(parent.getMinus())) {
				this.markedFalse = true; }
			if ((this.markedTrue) && (this.markedFalse)) {
				return;
			}
			track(parent.getPlus(), operation);
			break;
		case MINUS:
			if (parent.getCut().split(operation.getPlane()).getSide() == Side.PLUS)
			{
				if (!this.scalar.test(parent.getPlus())) {
					this.markedTrue = true; }
			}
			else if (!this.scalar.test(parent.getPlus())) {
				this.markedFalse = true; }
			if ((this.markedTrue) && (this.markedFalse)) {
				return;
			}
			track(parent.getMinus(), operation);
			break;
		case BOTH:
			// A straddling operation is split in two, and each half follows its own subtree.
			track(parent.getPlus(), tuple.getPlus());
			if ((this.markedTrue) && (this.markedFalse)) {
				return;
			}
			track(parent.getMinus(), tuple.getMinus());
			break;
		default:
			// For any other side result, the relative direction of the two planes decides which
			// flag each child sets. A child counts when it has a cut or a true attribute.
			if (parent
					.getCut()
					.getPlane()
					.isSameDirection(operation.getPlane()))
			{
				if ((parent.getPlus().getCut() != null) || (Boolean) parent.getPlus().getAttribute()) {
					this.markedTrue = true; }
				if ((parent.getMinus().getCut() == null) && 
						!(Boolean) parent.getMinus().getAttribute()) {
					break; }
				this.markedFalse = true;
			}
			else
			{
				if ((parent.getPlus().getCut() != null) || (Boolean) parent.getPlus().getAttribute()) {
					this.markedFalse = true; }
				if ((parent.getMinus().getCut() == null) && 
						!(Boolean) parent.getMinus().getAttribute())
					break;
				this.markedTrue = true;
			}
		}
	}

	public BranchTracker(Scalar<S> scalar)
	{
		this.scalar = scalar;

		this.markedTrue = false;
		this.markedFalse = false;
	}
}
